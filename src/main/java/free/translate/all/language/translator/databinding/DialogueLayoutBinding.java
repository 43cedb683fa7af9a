/*
 * Binds the dialogue_layout layout, a RelativeLayout root with an EditText and a TextView, to two
 * typed final fields. inflate defers to bind, which finds edit1 and then textView3. The binding is
 * constructed only if both exist; otherwise bind throws naming the first one absent.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class DialogueLayoutBinding implements ViewBinding {
  /**
   * Private, and read through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final TextView textView3;

  private DialogueLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit1,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the RelativeLayout root that bind casts, even when
    // the caller asks to attach to parent.
    View root = inflater.inflate(R.layout.dialogue_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogueLayoutBinding((RelativeLayout) rootView, edit1, textView3);
    }
    // If edit1 is found but textView3 is not, id is R.id.textView3 here and the message names it.
    // If edit1 is absent, textView3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
