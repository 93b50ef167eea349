/*
 * Wraps the crown_count layout, a ConstraintLayout root holding three ImageViews, so callers reach
 * those views through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves each child by id and either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class CrownCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCrown1;

  @NonNull
  public final ImageView imgCrown2;

  @NonNull
  public final ImageView imgCrown3;

  private CrownCountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCrown1,
      @NonNull ImageView imgCrown2, @NonNull ImageView imgCrown3) {
    this.rootView = rootView;
    this.imgCrown1 = imgCrown1;
    this.imgCrown2 = imgCrown2;
    this.imgCrown3 = imgCrown3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrownCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent only supplies layout parameters.
   * Attaching happens afterwards through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static CrownCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crown_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are absent the error names the earliest one
   * checked, starting with imgCrown1.
   */
  @NonNull
  public static CrownCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.imgCrown1;
      ImageView imgCrown1 = rootView.findViewById(id);
      if (imgCrown1 == null) {
        break missingId;
      }

      id = R.id.imgCrown2;
      ImageView imgCrown2 = rootView.findViewById(id);
      if (imgCrown2 == null) {
        break missingId;
      }

      id = R.id.imgCrown3;
      ImageView imgCrown3 = rootView.findViewById(id);
      if (imgCrown3 == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new CrownCountBinding((ConstraintLayout) rootView, imgCrown1, imgCrown2, imgCrown3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
