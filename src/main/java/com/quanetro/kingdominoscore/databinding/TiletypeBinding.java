/*
 * Binds the tiletype layout: inflate builds it from R.layout.tiletype, and bind collects its two
 * text views into final fields, throwing with the missing id if either is absent.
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

public final class TiletypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTerritoryColor;

  @NonNull
  public final TextView txtTerritoryName;

  private TiletypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTerritoryColor, @NonNull TextView txtTerritoryName) {
    this.rootView = rootView;
    this.txtTerritoryColor = txtTerritoryColor;
    this.txtTerritoryName = txtTerritoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiletypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the root unless attachToParent is true; in that case parent
   * must not be null.
   */
  @NonNull
  public static TiletypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiletype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiletypeBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported: if both views are missing, txtTerritoryColor
    // is named, since the break happens on the first null.
    int id;
    missingId: {
      id = R.id.txtTerritoryColor;
      TextView txtTerritoryColor = rootView.findViewById(id);
      if (txtTerritoryColor == null) {
        break missingId;
      }

      id = R.id.txtTerritoryName;
      TextView txtTerritoryName = rootView.findViewById(id);
      if (txtTerritoryName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new TiletypeBinding((ConstraintLayout) rootView, txtTerritoryColor, txtTerritoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
