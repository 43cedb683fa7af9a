/*
 * Binds the ocr_capture layout, exposing a back button, a title TextView, a TabLayout, an
 * AppCompatSpinner, and the app's CameraSourcePreview and GraphicOverlay views. inflate builds the
 * tree and calls bind, which finds eight children by ID and constructs the object only if all are
 * present. Unlike the other fields, topLayout is never searched for. It is the root itself, so
 * topLayout and getRoot return the same object.
 */
package free.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.ocrreader.ui.camera.CameraSourcePreview;
import free.translate.all.language.translator.ocrreader.ui.camera.GraphicOverlay;

public final class OcrCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final RelativeLayout ocrviewHolder;

  @NonNull
  public final AppCompatSpinner pSelectionSpinner;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  private OcrCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull GraphicOverlay graphicOverlay, @NonNull RelativeLayout ocrviewHolder,
      @NonNull AppCompatSpinner pSelectionSpinner, @NonNull CameraSourcePreview preview,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.graphicOverlay = graphicOverlay;
    this.ocrviewHolder = ocrviewHolder;
    this.pSelectionSpinner = pSelectionSpinner;
    this.preview = preview;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the screen's own RelativeLayout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ocr_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The lookups run in the order listed. For example, if preview and tvTitle were both missing,
    // only preview is named.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.ocrviewHolder;
      RelativeLayout ocrviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (ocrviewHolder == null) {
        break missingId;
      }

      id = R.id.pSelectionSpinner;
      AppCompatSpinner pSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below the root and would
      // not match the root's own ID. id is left unchanged, so this step is never the one reported
      // missing. The cast throws a ClassCastException here, before tvTitle is checked, if the root
      // is not a RelativeLayout.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as the private rootView and as topLayout.
      return new OcrCaptureBinding((RelativeLayout) rootView, btnBack, graphicOverlay,
          ocrviewHolder, pSelectionSpinner, preview, tabLayout, toolbar, topLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
