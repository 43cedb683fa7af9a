/*
 * Binds the spinner_item_position0 layout: a RelativeLayout root with a CardView, a circular flag
 * image and a language title text. Unlike SpinnerItemBinding, its flag field is a CircleImageView
 * and it also binds the card. inflate produces the root and defers to bind. bind resolves the
 * three children by ID in a fixed order and throws on the first one missing.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public final class SpinnerItemPosition0Binding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot exposes it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CircleImageView flag;

  @NonNull
  public final TextView textLangTitle;

  private SpinnerItemPosition0Binding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull CircleImageView flag, @NonNull TextView textLangTitle) {
    this.rootView = rootView;
    this.card = card;
    this.flag = flag;
    this.textLangTitle = textLangTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemPosition0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemPosition0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.spinner_item_position0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemPosition0Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookup order is card, flag, then textLangTitle. After a break, id holds the first of these
    // that was not found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.flag;
      // The view with ID flag must be a CircleImageView in this layout, not just an ImageView as
      // in spinner_item.
      CircleImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.textLangTitle;
      TextView textLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLangTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new SpinnerItemPosition0Binding((RelativeLayout) rootView, card, flag, textLangTitle);
    }
    // Example: a root containing card but lacking flag breaks on the second lookup, so the message
    // names flag even if textLangTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
