/*
 * Gives typed access to the views of the activity_game_board_analysis layout: two action buttons,
 * a progress bar and a RecyclerView. Inflation always ends in bind, which resolves the four
 * children by id, and the private constructor only stores the results. Binding fails with a
 * NullPointerException naming the first id not found. The root must be a ConstraintLayout.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;

public final class ActivityGameBoardAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNext;

  @NonNull
  public final FloatingActionButton btnSaveTiles;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAnalyzedTiles;

  private ActivityGameBoardAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnNext, @NonNull FloatingActionButton btnSaveTiles,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerAnalyzedTiles) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSaveTiles = btnSaveTiles;
    this.progressBar = progressBar;
    this.recyclerAnalyzedTiles = recyclerAnalyzedTiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBoardAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the inflated view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBoardAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked, so the returned
    // root is the layout's own view. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_game_board_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBoardAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup jumps past the return to the exception, so at most one missing id is ever
    // reported per call.
    missingId: {
      id = R.id.btnNext;
      FloatingActionButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSaveTiles;
      FloatingActionButton btnSaveTiles = rootView.findViewById(id);
      if (btnSaveTiles == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerAnalyzedTiles;
      RecyclerView recyclerAnalyzedTiles = rootView.findViewById(id);
      if (recyclerAnalyzedTiles == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityGameBoardAnalysisBinding((ConstraintLayout) rootView, btnNext,
          btnSaveTiles, progressBar, recyclerAnalyzedTiles);
    }
    // The error names the id resource, such as one ending in id/progressBar, rather than printing
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
