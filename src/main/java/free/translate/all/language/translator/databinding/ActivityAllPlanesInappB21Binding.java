/*
 * Binds the views of layout activity_all_planes_inapp_b21 to typed fields so callers never run
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child by id in a fixed order and, only when all are found, hands them to
 * the private constructor. A missing child ends in a NullPointerException naming its id; the
 * object keeps only final references and no other state.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

/**
 * Instances come only from bind, so any instance a caller holds has every public field non-null
 * and fixed for its lifetime.
 */
public final class ActivityAllPlanesInappB21Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView offer;

  @NonNull
  public final ConstraintLayout pkgsubs;

  @NonNull
  public final TextView pkr;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView thankstext;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView trail;

  /**
   * Arguments are positional and most share the type TextView, so a swapped pair at the call in
   * bind would still compile but wire the wrong views; keep the order in step with that call.
   */
  private ActivityAllPlanesInappB21Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView offer, @NonNull ConstraintLayout pkgsubs,
      @NonNull TextView pkr, @NonNull ProgressBar progressBar5,
      @NonNull FrameLayout progressContainer, @NonNull TextView save,
      @NonNull TextView subscription, @NonNull TextView textView10, @NonNull TextView textView30,
      @NonNull TextView textView35, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView thankstext, @NonNull ConstraintLayout topbar,
      @NonNull TextView trail) {
    this.rootView = rootView;
    this.close = close;
    this.offer = offer;
    this.pkgsubs = pkgsubs;
    this.pkr = pkr;
    this.progressBar5 = progressBar5;
    this.progressContainer = progressContainer;
    this.save = save;
    this.subscription = subscription;
    this.textView10 = textView10;
    this.textView30 = textView30;
    this.textView35 = textView35;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.thankstext = thankstext;
    this.topbar = topbar;
    this.trail = trail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlanesInappB21Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller places it, for instance as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlanesInappB21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params for the root; attaching is left to the
    // addView below, because inflating with attach set to true would return the parent rather than
    // this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_all_planes_inapp_b21, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlanesInappB21Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in this order and the first miss wins: if both offer and trail were absent, only
    // offer would be reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view message.
      return new ActivityAllPlanesInappB21Binding((ConstraintLayout) rootView, close, offer, pkgsubs,
          pkr, progressBar5, progressContainer, save, subscription, textView10, textView30,
          textView35, textView6, textView8, textView9, thankstext, topbar, trail);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing close view yields
    // a message ending in ":id/close", pointing at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception keeps bind free of throws clauses; callers that catch nothing crash
    // at bind time rather than on a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
