/*
 * Binds the dialog_no_text_found layout to typed final fields. Its root is a RelativeLayout with a
 * Button, an ImageView, two TextViews and a plain View. inflate creates the layout and defers to
 * bind. bind resolves the five children in the order btnTryAgain, btncancel, etDeleteDescription,
 * labelHeaderDelete, viewSeperator, and only then calls the private constructor. A missing child
 * aborts with a NullPointerException naming the first one absent in that order.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class DialogNoTextFoundBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the RelativeLayout that the cast in bind guarantees.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * An ImageView, so the view with id btncancel in the layout must be an ImageView or a subclass
   * of it.
   */
  @NonNull
  public final ImageView btncancel;

  @NonNull
  public final TextView etDeleteDescription;

  @NonNull
  public final TextView labelHeaderDelete;

  @NonNull
  public final View viewSeperator;

  private DialogNoTextFoundBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull ImageView btncancel, @NonNull TextView etDeleteDescription,
      @NonNull TextView labelHeaderDelete, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.btncancel = btncancel;
    this.etDeleteDescription = etDeleteDescription;
    this.labelHeaderDelete = labelHeaderDelete;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTextFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTextFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the RelativeLayout root that bind casts. Attaching is done
    // separately below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_no_text_found, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoTextFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btncancel;
      ImageView btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.etDeleteDescription;
      // Looked up as a TextView. If the view with this id has an unrelated type, the cast fails at
      // this assignment instead of producing the missing-view message.
      TextView etDeleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDeleteDescription == null) {
        break missingId;
      }

      id = R.id.labelHeaderDelete;
      TextView labelHeaderDelete = ViewBindings.findChildViewById(rootView, id);
      if (labelHeaderDelete == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout.
      return new DialogNoTextFoundBinding((RelativeLayout) rootView, btnTryAgain, btncancel,
          etDeleteDescription, labelHeaderDelete, viewSeperator);
    }
    // id still holds the lookup that failed. For example, it is R.id.btncancel if only btnTryAgain
    // was found, so the message names btncancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
