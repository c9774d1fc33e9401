/*
 * Gives typed access to the views of the activity_main layout. Every instance comes from bind,
 * called either directly on an existing view or through inflate, which inflates the layout and
 * then calls bind. bind looks up eleven child views by ID in a fixed order. It builds the binding
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first ID
 * that is missing.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.CameraMaskView;
import com.evtavo.vinscanner.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. bind casts it to ConstraintLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraMaskView cameraMask;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final Guideline guidelineScannerLeft;

  @NonNull
  public final Guideline guidelineScannerRight;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFlashLight;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final View vScannerBottom;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CameraMaskView cameraMask,
      @NonNull PreviewView cameraPreview, @NonNull Guideline guidelineScannerLeft,
      @NonNull Guideline guidelineScannerRight, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgTakePhoto, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFlashLight, @NonNull RecyclerView rvResult,
      @NonNull NestedScrollView scrollContent, @NonNull View vScannerBottom) {
    this.rootView = rootView;
    this.cameraMask = cameraMask;
    this.cameraPreview = cameraPreview;
    this.guidelineScannerLeft = guidelineScannerLeft;
    this.guidelineScannerRight = guidelineScannerRight;
    this.imgPreview = imgPreview;
    this.imgTakePhoto = imgTakePhoto;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.rvResult = rvResult;
    this.scrollContent = scrollContent;
    this.vScannerBottom = vScannerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it is not attached anywhere. The caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because with true LayoutInflater would return the parent instead
    // of the new root, and bind would search the wrong view. A given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Each step stores its ID before searching, and any null breaks to the throw below. For
    // example, if camera_mask and camera_preview exist but guideline_scanner_left does not, id is
    // left at R.id.guideline_scanner_left and the later IDs are never searched.
    missingId: {
      id = R.id.camera_mask;
      // The search covers only views under rootView. Because the result is cast to the variable's
      // type, a view of another class under this ID throws ClassCastException rather than
      // returning null.
      CameraMaskView cameraMask = ViewBindings.findChildViewById(rootView, id);
      if (cameraMask == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.guideline_scanner_left;
      Guideline guidelineScannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScannerLeft == null) {
        break missingId;
      }

      id = R.id.guideline_scanner_right;
      Guideline guidelineScannerRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScannerRight == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      AppCompatImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      AppCompatImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.v_scanner_bottom;
      View vScannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vScannerBottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, cameraMask, cameraPreview,
          guidelineScannerLeft, guidelineScannerRight, imgPreview, imgTakePhoto, ivBack,
          ivFlashLight, rvResult, scrollContent, vScannerBottom);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/guideline_scanner_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
