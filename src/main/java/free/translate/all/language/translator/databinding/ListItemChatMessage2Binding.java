/*
 * Binds the list_item_chat_message2 layout to typed fields. Its RelativeLayout root holds nested
 * layouts, two text areas, an info text and four image views. inflate builds the tree and
 * delegates to bind, and callers that already have a tree call bind directly. bind resolves all
 * twelve children by ID in a fixed order, stops at the first one it cannot find and throws an
 * exception naming it, so a built instance always has every field non-null. The private
 * constructor sets each final field once, and the root itself is reached only through getRoot.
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

public final class ListItemChatMessage2Binding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so this layout's root must be one, or bind
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind finds this by ID among the root's descendants. The root has no field of its own in this
   * class.
   */
  @NonNull
  public final RelativeLayout chatTxtHolder;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentWithBackground;

  /**
   * bind looks up the four image views separately, and each must exist under its own ID or bind
   * fails.
   */
  @NonNull
  public final ImageView imgF1;

  @NonNull
  public final ImageView imgF2;

  @NonNull
  public final ImageView imgF3;

  @NonNull
  public final ImageView imgF4;

  @NonNull
  public final TextView targetTrans;

  /**
   * targetTransH and txtMessageh are LinearLayouts looked up apart from the text views targetTrans
   * and txtMessage. Removing either container from the layout breaks bind, even if its text view
   * stays.
   */
  @NonNull
  public final LinearLayout targetTransH;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final LinearLayout txtMessageh;

  private ListItemChatMessage2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatTxtHolder, @NonNull LinearLayout content,
      @NonNull LinearLayout contentWithBackground, @NonNull ImageView imgF1,
      @NonNull ImageView imgF2, @NonNull ImageView imgF3, @NonNull ImageView imgF4,
      @NonNull TextView targetTrans, @NonNull LinearLayout targetTransH, @NonNull TextView txtInfo,
      @NonNull TextView txtMessage, @NonNull LinearLayout txtMessageh) {
    this.rootView = rootView;
    this.chatTxtHolder = chatTxtHolder;
    this.content = content;
    this.contentWithBackground = contentWithBackground;
    this.imgF1 = imgF1;
    this.imgF2 = imgF2;
    this.imgF3 = imgF3;
    this.imgF4 = imgF4;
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
  public static ListItemChatMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the tree gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chat_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMessage2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.chatTxtHolder;
      // Lookups search the root's descendants in field order. If both imgF2 and txtInfo are
      // absent, the exception names only imgF2.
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

      id = R.id.imgF1;
      ImageView imgF1 = ViewBindings.findChildViewById(rootView, id);
      if (imgF1 == null) {
        break missingId;
      }

      id = R.id.imgF2;
      ImageView imgF2 = ViewBindings.findChildViewById(rootView, id);
      if (imgF2 == null) {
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

      // This is reached only when all twelve lookups succeed. The root is cast here, so a root
      // that is not a RelativeLayout fails with ClassCastException only at this point, after every
      // lookup has run.
      return new ListItemChatMessage2Binding((RelativeLayout) rootView, chatTxtHolder, content,
          contentWithBackground, imgF1, imgF2, imgF3, imgF4, targetTrans, targetTransH, txtInfo,
          txtMessage, txtMessageh);
    }
    // getResourceName expands the stored ID to its full name, so a missing txtMessageh gives a
    // message ending in package:id/txtMessageh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
