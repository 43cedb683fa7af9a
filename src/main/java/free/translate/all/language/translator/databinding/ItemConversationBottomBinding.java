/*
 * Binds the item_conversation_bottom layout, a RelativeLayout root holding two TextViews, langTxt1
 * and langTxt2. inflate creates the tree and passes it to bind. bind finds both text views by ID
 * and returns a binding, or throws naming whichever ID is missing first.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class ItemConversationBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView langTxt1;

  @NonNull
  public final TextView langTxt2;

  private ItemConversationBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView langTxt1, @NonNull TextView langTxt2) {
    this.rootView = rootView;
    this.langTxt1 = langTxt1;
    this.langTxt2 = langTxt2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so the parent only supplies layout params; the view is
    // attached below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // langTxt1 is checked before langTxt2, so if both are missing the error names langTxt1.
      id = R.id.langTxt1;
      TextView langTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (langTxt1 == null) {
        break missingId;
      }

      id = R.id.langTxt2;
      TextView langTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (langTxt2 == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new ItemConversationBottomBinding((RelativeLayout) rootView, langTxt1, langTxt2);
    }
    // Resolves the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
