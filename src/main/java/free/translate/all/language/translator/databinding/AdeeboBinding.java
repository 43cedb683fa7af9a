/*
 * Binds the views of the R.layout.adeebo layout into one object. The layout has a ConstraintLayout
 * root holding several ConstraintLayout bars, three ImageViews and a set of TextViews, and each
 * child gets a public final field. The inflate methods load the layout and pass its root to bind.
 * bind looks up every child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws an exception naming the first id it could not find. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

/**
 * A convenience class to access static binding data from its layout XML file. One of its purpose is
 * to facilitate interactions between code in Java/Kotlin and views within a particular layout.
 *
 * <p>Instances can be obtained using one of the {@code inflate(...)} or {@code bind(...)} methods.
 * The <em>inflate</em> methods take LayoutInflater to load the XML resource, assign generated
 * Binding instance to the inflated View, and return it. The <em>bind</em> methods take the View
 * that the layout has already been inflated to and return the Binding for that View without
 * re-inflating the layout.
 *
 * <p>The Binding instance contains fields corresponding to the Views in the layout file that have
 * an ID, and binding code requires these Views to present. The implementation does not attempt null
 * analysis, so all bound Views must be non-null in the layout XML. Binding will fail at runtime if
 * the layout and code do not agree.
 */
public final class AdeeboBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout. getRoot returns it so a caller can
   * place the whole tree on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adfreetext;

  @NonNull
  public final ConstraintLayout cambar;

  @NonNull
  public final TextView camtext;

  @NonNull
  public final ImageView imagadfree;

  @NonNull
  public final ImageView imagecam;

  @NonNull
  public final ImageView imagevoice;

  @NonNull
  public final TextView offer;

  @NonNull
  public final ConstraintLayout pkgsubs;

  @NonNull
  public final TextView pkr;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView thankstext;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView trail;

  @NonNull
  public final ConstraintLayout voicbar;

  @NonNull
  public final TextView voicetext;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument was found before any field is set.
   */
  private AdeeboBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adfreetext,
      @NonNull ConstraintLayout cambar, @NonNull TextView camtext, @NonNull ImageView imagadfree,
      @NonNull ImageView imagecam, @NonNull ImageView imagevoice, @NonNull TextView offer,
      @NonNull ConstraintLayout pkgsubs, @NonNull TextView pkr, @NonNull TextView save,
      @NonNull TextView subscription, @NonNull TextView textView30, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull TextView thankstext, @NonNull ConstraintLayout topbar, @NonNull TextView trail,
      @NonNull ConstraintLayout voicbar, @NonNull TextView voicetext) {
    this.rootView = rootView;
    this.adfreetext = adfreetext;
    this.cambar = cambar;
    this.camtext = camtext;
    this.imagadfree = imagadfree;
    this.imagecam = imagecam;
    this.imagevoice = imagevoice;
    this.offer = offer;
    this.pkgsubs = pkgsubs;
    this.pkr = pkr;
    this.save = save;
    this.subscription = subscription;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.thankstext = thankstext;
    this.topbar = topbar;
    this.trail = trail;
    this.voicbar = voicbar;
    this.voicetext = voicetext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With a null parent, LayoutInflater does not build layout
   * params for the root, so the caller must supply them or accept the defaults when adding the
   * view.
   */
  @NonNull
  public static AdeeboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdeeboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, while a non-null parent still supplies the root's layout params. Attaching is
    // then done by hand, so bind always receives the layout root. When attachToParent is true,
    // parent must be non-null for addView to be reached.
    View root = inflater.inflate(R.layout.adeebo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the view was already inflated from this layout elsewhere. Nothing is inflated
   * here; it only looks up and type-checks the children and wraps them.
   */
  @NonNull
  public static AdeeboBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id still holding the failing id;
    // success always leaves through the return at its end. For example, if adfreetext is found but
    // cambar is not, id is R.id.cambar at the break, the message names cambar, and the lookups
    // after it never run.
    missingId: {
      id = R.id.adfreetext;
      TextView adfreetext = ViewBindings.findChildViewById(rootView, id);
      if (adfreetext == null) {
        break missingId;
      }

      id = R.id.cambar;
      ConstraintLayout cambar = ViewBindings.findChildViewById(rootView, id);
      if (cambar == null) {
        break missingId;
      }

      id = R.id.camtext;
      TextView camtext = ViewBindings.findChildViewById(rootView, id);
      if (camtext == null) {
        break missingId;
      }

      id = R.id.imagadfree;
      ImageView imagadfree = ViewBindings.findChildViewById(rootView, id);
      if (imagadfree == null) {
        break missingId;
      }

      id = R.id.imagecam;
      ImageView imagecam = ViewBindings.findChildViewById(rootView, id);
      if (imagecam == null) {
        break missingId;
      }

      id = R.id.imagevoice;
      ImageView imagevoice = ViewBindings.findChildViewById(rootView, id);
      if (imagevoice == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.pkgsubs;
      ConstraintLayout pkgsubs = ViewBindings.findChildViewById(rootView, id);
      if (pkgsubs == null) {
        break missingId;
      }

      id = R.id.pkr;
      TextView pkr = ViewBindings.findChildViewById(rootView, id);
      if (pkr == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.thankstext;
      TextView thankstext = ViewBindings.findChildViewById(rootView, id);
      if (thankstext == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.trail;
      TextView trail = ViewBindings.findChildViewById(rootView, id);
      if (trail == null) {
        break missingId;
      }

      id = R.id.voicbar;
      ConstraintLayout voicbar = ViewBindings.findChildViewById(rootView, id);
      if (voicbar == null) {
        break missingId;
      }

      id = R.id.voicetext;
      TextView voicetext = ViewBindings.findChildViewById(rootView, id);
      if (voicetext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new AdeeboBinding((ConstraintLayout) rootView, adfreetext, cambar, camtext, imagadfree,
          imagecam, imagevoice, offer, pkgsubs, pkr, save, subscription, textView30, textView32,
          textView33, textView34, textView35, thankstext, topbar, trail, voicbar, voicetext);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the exception message shows the id's name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
