/*
 * Binds the spinner_down_drop layout, whose root is itself a single CheckedTextView, so getRoot
 * and text1 return the same view. inflate creates the view and passes it to bind, which performs
 * no ID lookup and only checks and casts the root.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import free.translate.all.language.translator.R;

public final class SpinnerDownDropBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SpinnerDownDropBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDownDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDownDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the CheckedTextView itself; it is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.spinner_down_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDownDropBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object; the cast throws ClassCastException if the root is not a
    // CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerDownDropBinding((CheckedTextView) rootView, text1);
  }
}
