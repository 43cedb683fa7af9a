/*
 * Gives typed access to the four child views of the tuto layout, whose root is a RelativeLayout.
 * inflate builds the layout without attaching it, optionally adds it to the parent, and passes the
 * root to bind. bind returns a binding only when every child is found, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

public final class TutoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final LinearLayout display;

  @NonNull
  public final TextView swipable;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and every field is then non-null.
   */
  private TutoBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull LinearLayout display, @NonNull TextView swipable, @NonNull TextView title) {
    this.rootView = rootView;
    this.about = about;
    this.display = display;
    this.swipable = swipable;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.tuto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in the order about, display, swipable, title. A break leaves id at the one
    // that failed.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.display;
      LinearLayout display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.swipable;
      TextView swipable = ViewBindings.findChildViewById(rootView, id);
      if (swipable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException.
      return new TutoBinding((RelativeLayout) rootView, about, display, swipable, title);
    }
    // Only reached through a break. The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
