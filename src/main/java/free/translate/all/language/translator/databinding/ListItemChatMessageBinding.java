/*
 * Holds typed references to the views of the list_item_chat_message layout so callers can reach
 * them without repeated lookups. Callers get an instance only through inflate or bind. inflate
 * builds the view tree and hands its root to bind, which finds each required child by ID and
 * passes them all to the private constructor. If any child is absent, bind throws instead of
 * returning a partial object, so every public field of a returned instance is non-null and never
 * reassigned. getRoot returns the same RelativeLayout that was bound.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ListItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatTxtHolder;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentWithBackground;

  @NonNull
  public final ImageView imgF3;

  @NonNull
  public final ImageView imgF4;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final TextView targetTrans;

  @NonNull
  public final LinearLayout targetTransH;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final LinearLayout txtMessageh;

  private ListItemChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatTxtHolder, @NonNull LinearLayout content,
      @NonNull LinearLayout contentWithBackground, @NonNull ImageView imgF3,
      @NonNull ImageView imgF4, @NonNull ImageView speak, @NonNull TextView targetTrans,
      @NonNull LinearLayout targetTransH, @NonNull TextView txtInfo, @NonNull TextView txtMessage,
      @NonNull LinearLayout txtMessageh) {
    this.rootView = rootView;
    this.chatTxtHolder = chatTxtHolder;
    this.content = content;
    this.contentWithBackground = contentWithBackground;
    this.imgF3 = imgF3;
    this.imgF4 = imgF4;
    this.speak = speak;
    this.targetTrans = targetTrans;
    this.targetTransH = targetTransH;
    this.txtInfo = txtInfo;
    this.txtMessage = txtMessage;
    this.txtMessageh = txtMessageh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters for the root's layout
    // attributes and the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // row's own root, which bind could not cast or search correctly. The parent is used only to
    // build layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_chat_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each lookup assigns id before searching, in the order listed, and the block stops at the
    // first miss. Only that view is reported, even if several are absent. For example, if both
    // txtInfo and txtMessage were missing, the message names R.id.txtInfo alone.
    missingId: {
      id = R.id.chatTxtHolder;
      RelativeLayout chatTxtHolder = ViewBindings.findChildViewById(rootView, id);
      if (chatTxtHolder == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentWithBackground;
      LinearLayout contentWithBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentWithBackground == null) {
        break missingId;
      }

      id = R.id.imgF3;
      ImageView imgF3 = ViewBindings.findChildViewById(rootView, id);
      if (imgF3 == null) {
        break missingId;
      }

      id = R.id.imgF4;
      ImageView imgF4 = ViewBindings.findChildViewById(rootView, id);
      if (imgF4 == null) {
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

      id = R.id.targetTransH;
      LinearLayout targetTransH = ViewBindings.findChildViewById(rootView, id);
      if (targetTransH == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessageh;
      LinearLayout txtMessageh = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageh == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout, and any other root type fails here with a ClassCastException.
      return new ListItemChatMessageBinding((RelativeLayout) rootView, chatTxtHolder, content,
          contentWithBackground, imgF3, imgF4, speak, targetTrans, targetTransH, txtInfo,
          txtMessage, txtMessageh);
    }
    // getResourceName turns the numeric ID back into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
