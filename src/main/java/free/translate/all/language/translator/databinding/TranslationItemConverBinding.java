/*
 * Gives typed access to the views of the translation_item_conver layout. It follows the same
 * inflate-then-bind path as the other item bindings, but has no language-name TextViews. bind
 * either returns a binding with all six views set or throws a NullPointerException naming the
 * first missing ID. itemHolder and the private rootView refer to the same root CardView.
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

public final class TranslationItemConverBinding implements ViewBinding {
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
  public final TextView outputlangTV;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private TranslationItemConverBinding(@NonNull CardView rootView, @NonNull ImageView fav,
      @NonNull ImageView historyIcon, @NonNull TextView inputlangTV,
      @NonNull CardView itemHolder, @NonNull RelativeLayout langHolder,
      @NonNull TextView outputlangTV) {
    this.rootView = rootView;
    this.fav = fav;
    this.historyIcon = historyIcon;
    this.inputlangTV = inputlangTV;
    this.itemHolder = itemHolder;
    this.langHolder = langHolder;
    this.outputlangTV = outputlangTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationItemConverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationItemConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.translation_item_conver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationItemConverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id set to the ID that was not found, which bypasses the
    // return.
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

      // Taken from the root by cast, not by lookup, so a non-CardView root throws
      // ClassCastException here.
      CardView itemHolder = (CardView) rootView;

      id = R.id.langHolder;
      RelativeLayout langHolder = ViewBindings.findChildViewById(rootView, id);
      if (langHolder == null) {
        break missingId;
      }

      id = R.id.outputlangTV;
      TextView outputlangTV = ViewBindings.findChildViewById(rootView, id);
      if (outputlangTV == null) {
        break missingId;
      }

      return new TranslationItemConverBinding((CardView) rootView, fav, historyIcon, inputlangTV,
          itemHolder, langHolder, outputlangTV);
    }
    // Only reached after a break. The numeric ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
