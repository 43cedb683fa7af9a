/*
 * Gives typed access to the views of the translation_item layout, whose root is a CardView. Both
 * inflate overloads build the layout and then hand the root to bind. bind looks up each child by
 * ID and returns a fully filled binding, or throws a NullPointerException naming the first ID it
 * could not find. Fields are set only in the private constructor, so every instance has all views
 * non-null. itemHolder and the private rootView are the same CardView object.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class TranslationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TextView inputlangTV;

  @NonNull
  public final CardView itemHolder;

  @NonNull
  public final RelativeLayout langHolder;

  @NonNull
  public final TextView langNameSource;

  @NonNull
  public final TextView langNamedest;

  @NonNull
  public final TextView outputlangTV;

  /**
   * Private, so bind is the only way to create an instance, which guarantees every required view
   * was found.
   */
  private TranslationItemBinding(@NonNull CardView rootView, @NonNull ImageView fav,
      @NonNull ImageView historyIcon, @NonNull TextView inputlangTV,
      @NonNull CardView itemHolder, @NonNull RelativeLayout langHolder,
      @NonNull TextView langNameSource, @NonNull TextView langNamedest,
      @NonNull TextView outputlangTV) {
    this.rootView = rootView;
    this.fav = fav;
    this.historyIcon = historyIcon;
    this.inputlangTV = inputlangTV;
    this.itemHolder = itemHolder;
    this.langHolder = langHolder;
    this.langNameSource = langNameSource;
    this.langNamedest = langNamedest;
    this.outputlangTV = outputlangTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so any layout_*
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the parent
    // only supplies layout params. Attaching is then done by addView, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.translation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, which skips the return and reaches the error path below.
    missingId: {
      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.inputlangTV;
      TextView inputlangTV = ViewBindings.findChildViewById(rootView, id);
      if (inputlangTV == null) {
        break missingId;
      }

      // itemHolder is the root itself, cast instead of looked up. A root that is not a CardView
      // fails here with a ClassCastException, not the missing-view error.
      CardView itemHolder = (CardView) rootView;

      id = R.id.langHolder;
      RelativeLayout langHolder = ViewBindings.findChildViewById(rootView, id);
      if (langHolder == null) {
        break missingId;
      }

      id = R.id.langNameSource;
      TextView langNameSource = ViewBindings.findChildViewById(rootView, id);
      if (langNameSource == null) {
        break missingId;
      }

      id = R.id.langNamedest;
      TextView langNamedest = ViewBindings.findChildViewById(rootView, id);
      if (langNamedest == null) {
        break missingId;
      }

      id = R.id.outputlangTV;
      TextView outputlangTV = ViewBindings.findChildViewById(rootView, id);
      if (outputlangTV == null) {
        break missingId;
      }

      return new TranslationItemBinding((CardView) rootView, fav, historyIcon, inputlangTV,
          itemHolder, langHolder, langNameSource, langNamedest, outputlangTV);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
