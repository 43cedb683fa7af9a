/*
 * Binds the views of the camera translation screen layout to typed fields, including a CameraX
 * PreviewView and several ImageView buttons. The inflate overloads build the tree and forward its
 * root to bind, which resolves each required child by id in a fixed order and passes them to the
 * private constructor. One field, topLayout, is the root itself rather than a looked-up child. A
 * missing child stops binding with a NullPointerException naming its id; nothing else is stored.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.translate.all.language.translator.R;

/**
 * Every public field is final and non-null, set once by bind through the private constructor.
 */
public final class ActivityCameraTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnOpenFileExplorer;

  @NonNull
  public final ImageView btnRecrop;

  @NonNull
  public final ImageView btnRefreshCamera;

  @NonNull
  public final ImageView btnSwitchLanguage;

  @NonNull
  public final ImageView btnTakeImage;

  /**
   * A CameraX PreviewView; binding only locates it, and attaching a camera preview to it is left
   * to callers.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clTopLanguages;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the same object as rootView, so topLayout and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDestLanguage;

  @NonNull
  public final TextView tvSourceLanguage;

  /**
   * Parameter order must match the constructor call at the end of bind; the many ImageView
   * parameters would let a swapped pair compile unnoticed.
   */
  private ActivityCameraTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnEdit, @NonNull ImageView btnFlash,
      @NonNull ImageView btnOpenFileExplorer, @NonNull ImageView btnRecrop,
      @NonNull ImageView btnRefreshCamera, @NonNull ImageView btnSwitchLanguage,
      @NonNull ImageView btnTakeImage, @NonNull PreviewView cameraView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout clTopLanguages, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvDestLanguage,
      @NonNull TextView tvSourceLanguage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFlash = btnFlash;
    this.btnOpenFileExplorer = btnOpenFileExplorer;
    this.btnRecrop = btnRecrop;
    this.btnRefreshCamera = btnRefreshCamera;
    this.btnSwitchLanguage = btnSwitchLanguage;
    this.btnTakeImage = btnTakeImage;
    this.cameraView = cameraView;
    this.clBottom = clBottom;
    this.clToolbar = clToolbar;
    this.clTopLanguages = clTopLanguages;
    this.fragmentContainer = fragmentContainer;
    this.topLayout = topLayout;
    this.tvDestLanguage = tvDestLanguage;
    this.tvSourceLanguage = tvSourceLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout instead of View.
    return rootView;
  }

  @NonNull
  public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_camera_translation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTranslationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each id is stored before its lookup so that, on a break, id still holds the one that was not
    // found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnOpenFileExplorer;
      ImageView btnOpenFileExplorer = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFileExplorer == null) {
        break missingId;
      }

      id = R.id.btnRecrop;
      ImageView btnRecrop = ViewBindings.findChildViewById(rootView, id);
      if (btnRecrop == null) {
        break missingId;
      }

      id = R.id.btnRefreshCamera;
      ImageView btnRefreshCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshCamera == null) {
        break missingId;
      }

      id = R.id.btnSwitchLanguage;
      ImageView btnSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.btnTakeImage;
      ImageView btnTakeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeImage == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.clTopLanguages;
      ConstraintLayout clTopLanguages = ViewBindings.findChildViewById(rootView, id);
      if (clTopLanguages == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // topLayout is the root cast directly, not searched for, so it can never trigger a
      // missing-view break; a root that is not a ConstraintLayout throws a ClassCastException
      // here, before tvDestLanguage and tvSourceLanguage are checked.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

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

      // The root cast repeats the one made for topLayout and always succeeds once that one has.
      return new ActivityCameraTranslationBinding((ConstraintLayout) rootView, btnBack, btnEdit,
          btnFlash, btnOpenFileExplorer, btnRecrop, btnRefreshCamera, btnSwitchLanguage,
          btnTakeImage, cameraView, clBottom, clToolbar, clTopLanguages, fragmentContainer,
          topLayout, tvDestLanguage, tvSourceLanguage);
    }
    // Converts the numeric id into its package:id/entry name, for example ending in
    // ":id/btnFlash", so the message names the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
