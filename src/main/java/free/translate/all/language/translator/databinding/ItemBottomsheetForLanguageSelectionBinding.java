/*
 * Binds the item_bottomsheet_for_language_selection layout: a ConstraintLayout root containing
 * three ImageViews, three inner ConstraintLayouts, a RecyclerView and two TextViews. bind resolves
 * all nine children in declaration order and returns an instance only when every one exists; the
 * first missing id ends the search and becomes a NullPointerException naming it. Nothing here sets
 * text, adapters or listeners; callers do that through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ItemBottomsheetForLanguageSelectionBinding implements ViewBinding {
  /**
   * Not searched for: bind casts the passed view to ConstraintLayout, so a root of another type
   * throws ClassCastException only after all nine lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDestination;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivTopIndicator;

  @NonNull
  public final ConstraintLayout rlDestination;

  @NonNull
  public final ConstraintLayout rlSource;

  /**
   * Handed over as found; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDestLanguage;

  @NonNull
  public final TextView tvSourceLanguage;

  private ItemBottomsheetForLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDestination, @NonNull ImageView ivSource,
      @NonNull ImageView ivTopIndicator, @NonNull ConstraintLayout rlDestination,
      @NonNull ConstraintLayout rlSource, @NonNull RecyclerView rvLanguages,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvDestLanguage,
      @NonNull TextView tvSourceLanguage) {
    this.rootView = rootView;
    this.ivDestination = ivDestination;
    this.ivSource = ivSource;
    this.ivTopIndicator = ivTopIndicator;
    this.rlDestination = rlDestination;
    this.rlSource = rlSource;
    this.rvLanguages = rvLanguages;
    this.topLayout = topLayout;
    this.tvDestLanguage = tvDestLanguage;
    this.tvSourceLanguage = tvSourceLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomsheetForLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Same as calling the three-argument overload with no parent and without attaching, so the
    // root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomsheetForLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the returned view is the layout's
    // own root; attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottomsheet_for_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomsheetForLanguageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If, say, ivDestination and ivSource exist but ivTopIndicator
    // does not, the break leaves id at R.id.ivTopIndicator and the remaining six views are never
    // searched.
    missingId: {
      id = R.id.ivDestination;
      ImageView ivDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivDestination == null) {
        break missingId;
      }

      id = R.id.ivSource;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ivTopIndicator;
      ImageView ivTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIndicator == null) {
        break missingId;
      }

      id = R.id.rlDestination;
      ConstraintLayout rlDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlDestination == null) {
        break missingId;
      }

      id = R.id.rlSource;
      ConstraintLayout rlSource = ViewBindings.findChildViewById(rootView, id);
      if (rlSource == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDestLanguage;
      TextView tvDestLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLanguage == null) {
        break missingId;
      }

      id = R.id.tvSourceLanguage;
      TextView tvSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLanguage == null) {
        break missingId;
      }

      return new ItemBottomsheetForLanguageSelectionBinding((ConstraintLayout) rootView,
          ivDestination, ivSource, ivTopIndicator, rlDestination, rlSource, rvLanguages, topLayout,
          tvDestLanguage, tvSourceLanguage);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
