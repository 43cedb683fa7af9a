/*
 * Binds the item_right_conversation layout to typed fields: a nested ConstraintLayout, a plain
 * view, an image view and two text views. inflate creates the view tree and hands it to bind, and
 * bind can also wrap a tree that already exists. bind looks up five child views by ID and throws,
 * naming the first one that is missing. Otherwise it builds an instance whose fields are all
 * non-null.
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

public final class ItemRightConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * This is the root view itself, not a child. bind assigns it by a cast, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * This is declared as a plain View, so a view of any class under this ID satisfies bind.
   */
  @NonNull
  public final View rlSeperator;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final TextView targetTrans;

  @NonNull
  public final TextView txtMessage;

  private ItemRightConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout rlRoot, @NonNull View rlSeperator,
      @NonNull ImageView speak, @NonNull TextView targetTrans, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.content = content;
    this.rlRoot = rlRoot;
    this.rlSeperator = rlSeperator;
    this.speak = speak;
    this.targetTrans = targetTrans;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing null with attachToParent false returns a
    // tree that is not attached to anything.
    View root = inflater.inflate(R.layout.item_right_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightConversationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This needs no lookup and cannot be missing. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rlSeperator;
      View rlSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rlSeperator == null) {
        break missingId;
      }

      id = R.id.speak;
      ImageView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.targetTrans;
      TextView targetTrans = ViewBindings.findChildViewById(rootView, id);
      if (targetTrans == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ItemRightConversationBinding((ConstraintLayout) rootView, content, rlRoot,
          rlSeperator, speak, targetTrans, txtMessage);
    }
    // After a break, id holds the absent view. For example, if speak is missing, the checks for
    // targetTrans and txtMessage never run and the message ends with package:id/speak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
