/*
 * Gives typed access to the views of the activity_camera2 layout. Both inflate overloads build the
 * view tree and end in bind, which looks up each of five required children by id before the
 * private constructor stores them. No instance exists unless every lookup succeeds. A missing
 * child stops construction with a NullPointerException naming its id, and getRoot returns the top
 * view, which must be a CoordinatorLayout.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.GameGrid;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnLoadPicture;

  @NonNull
  public final FloatingActionButton btnTakePicture;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final GameGrid previewGameGrid;

  @NonNull
  public final TextView txtPlayerName;

  private ActivityCamera2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnLoadPicture, @NonNull FloatingActionButton btnTakePicture,
      @NonNull CameraView camera, @NonNull GameGrid previewGameGrid,
      @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.btnLoadPicture = btnLoadPicture;
    this.btnTakePicture = btnTakePicture;
    this.camera = camera;
    this.previewGameGrid = previewGameGrid;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes attachToRoot false and attaches by hand, so the root inflate returns is the
    // layout's own top view and not the parent. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. Only the first missing
    // view, in lookup order, is reported.
    missingId: {
      id = R.id.btnLoadPicture;
      FloatingActionButton btnLoadPicture = rootView.findViewById(id);
      if (btnLoadPicture == null) {
        break missingId;
      }

      id = R.id.btnTakePicture;
      FloatingActionButton btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.previewGameGrid;
      GameGrid previewGameGrid = rootView.findViewById(id);
      if (previewGameGrid == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = rootView.findViewById(id);
      if (txtPlayerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout, even if all
      // children were found.
      return new ActivityCamera2Binding((CoordinatorLayout) rootView, btnLoadPicture,
          btnTakePicture, camera, previewGameGrid, txtPlayerName);
    }
    // The numeric id is turned into its full resource name, so a missing camera gives a message
    // ending in id/camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
