/*
 * Binds the construction_score layout: three image views, three text views, a TileFrame, and the
 * root ConstraintLayout, which is exposed twice, through getRoot and through parentLayer. inflate
 * hands the inflated root to bind. bind checks each child id in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.TileFrame;

public final class ConstructionScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgKnight;

  @NonNull
  public final ImageView imgTower;

  /**
   * Not looked up by id. bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayer;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSep;

  @NonNull
  public final TextView txtTerritoryColor;

  /**
   * Typed as the app's TileFrame view, so the element under this id must be a TileFrame or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TileFrame txtTerritoryColorBorder;

  private ConstructionScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBadge,
      @NonNull ImageView imgKnight, @NonNull ImageView imgTower,
      @NonNull ConstraintLayout parentLayer, @NonNull TextView txtName, @NonNull TextView txtSep,
      @NonNull TextView txtTerritoryColor, @NonNull TileFrame txtTerritoryColorBorder) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgKnight = imgKnight;
    this.imgTower = imgTower;
    this.parentLayer = parentLayer;
    this.txtName = txtName;
    this.txtSep = txtSep;
    this.txtTerritoryColor = txtTerritoryColor;
    this.txtTerritoryColorBorder = txtTerritoryColorBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, even when
    // it is attached next.
    View root = inflater.inflate(R.layout.construction_score, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionScoreBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.imgBadge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.imgKnight;
      ImageView imgKnight = rootView.findViewById(id);
      if (imgKnight == null) {
        break missingId;
      }

      id = R.id.imgTower;
      ImageView imgTower = rootView.findViewById(id);
      if (imgTower == null) {
        break missingId;
      }

      // Taken from the root instead of from an id, so it needs no null check and can never trigger
      // the missing-view error.
      ConstraintLayout parentLayer = (ConstraintLayout) rootView;

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSep;
      TextView txtSep = rootView.findViewById(id);
      if (txtSep == null) {
        break missingId;
      }

      id = R.id.txtTerritoryColor;
      TextView txtTerritoryColor = rootView.findViewById(id);
      if (txtTerritoryColor == null) {
        break missingId;
      }

      id = R.id.txtTerritoryColorBorder;
      TileFrame txtTerritoryColorBorder = rootView.findViewById(id);
      if (txtTerritoryColorBorder == null) {
        break missingId;
      }

      // rootView is passed as both the root and parentLayer, so the two fields share one object.
      return new ConstructionScoreBinding((ConstraintLayout) rootView, imgBadge, imgKnight, imgTower,
          parentLayer, txtName, txtSep, txtTerritoryColor, txtTerritoryColorBorder);
    }
    // Names the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
