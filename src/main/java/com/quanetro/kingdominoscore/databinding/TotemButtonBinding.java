/*
 * Binds the totem_button layout to a TileFrame and two TextViews, the same three ids TileV2Binding
 * also looks up. inflate builds the tree from R.layout.totem_button, and bind resolves the views
 * in order, throwing with the first missing id.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.TileFrame;

public final class TotemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a TileFrame or a subclass; the generic result of findViewById is
   * cast on assignment in bind, and any other type throws ClassCastException.
   */
  @NonNull
  public final TileFrame tileFrame;

  @NonNull
  public final TextView txtAreaScore;

  @NonNull
  public final TextView txtTerritoryColor;

  private TotemButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TileFrame tileFrame,
      @NonNull TextView txtAreaScore, @NonNull TextView txtTerritoryColor) {
    this.rootView = rootView;
    this.tileFrame = tileFrame;
    this.txtAreaScore = txtAreaScore;
    this.txtTerritoryColor = txtTerritoryColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout attributes are not turned into
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.totem_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tileFrame;
      TileFrame tileFrame = rootView.findViewById(id);
      if (tileFrame == null) {
        break missingId;
      }

      id = R.id.txtAreaScore;
      TextView txtAreaScore = rootView.findViewById(id);
      if (txtAreaScore == null) {
        break missingId;
      }

      id = R.id.txtTerritoryColor;
      TextView txtTerritoryColor = rootView.findViewById(id);
      if (txtTerritoryColor == null) {
        break missingId;
      }

      // Reached only with all three views found; the root cast here is the last step that can
      // fail.
      return new TotemButtonBinding((ConstraintLayout) rootView, tileFrame, txtAreaScore,
          txtTerritoryColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
