/*
 * Binds the token_type layout, both on its own and when nested: TileV2Binding and
 * TokenTypeDropdownItemBinding pass an included child view to bind here. bind finds three image
 * views and four text views under the root and treats the root itself as parentLayer. It throws
 * with the first missing id in lookup order.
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

public final class TokenTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFixPointsBadge;

  @NonNull
  public final ImageView imgVariable;

  @NonNull
  public final ImageView imgVariablePointsBadge;

  /**
   * Refers to the root view itself, so changes made through parentLayer and through getRoot() act
   * on one object.
   */
  @NonNull
  public final ConstraintLayout parentLayer;

  @NonNull
  public final TextView txtFixPoints;

  @NonNull
  public final TextView txtPlus;

  @NonNull
  public final TextView txtSep;

  @NonNull
  public final TextView txtVariablePoints;

  private TokenTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFixPointsBadge, @NonNull ImageView imgVariable,
      @NonNull ImageView imgVariablePointsBadge, @NonNull ConstraintLayout parentLayer,
      @NonNull TextView txtFixPoints, @NonNull TextView txtPlus, @NonNull TextView txtSep,
      @NonNull TextView txtVariablePoints) {
    this.rootView = rootView;
    this.imgFixPointsBadge = imgFixPointsBadge;
    this.imgVariable = imgVariable;
    this.imgVariablePointsBadge = imgVariablePointsBadge;
    this.parentLayer = parentLayer;
    this.txtFixPoints = txtFixPoints;
    this.txtPlus = txtPlus;
    this.txtSep = txtSep;
    this.txtVariablePoints = txtVariablePoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView and not by the inflater, so root is always the token_type
    // root and never the parent.
    View root = inflater.inflate(R.layout.token_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgFixPointsBadge;
      ImageView imgFixPointsBadge = rootView.findViewById(id);
      if (imgFixPointsBadge == null) {
        break missingId;
      }

      id = R.id.imgVariable;
      ImageView imgVariable = rootView.findViewById(id);
      if (imgVariable == null) {
        break missingId;
      }

      id = R.id.imgVariablePointsBadge;
      ImageView imgVariablePointsBadge = rootView.findViewById(id);
      if (imgVariablePointsBadge == null) {
        break missingId;
      }

      // This cast sits between the image and text lookups. It cannot fail on null, but a root that
      // is not a ConstraintLayout throws ClassCastException here, before txtFixPoints is checked.
      ConstraintLayout parentLayer = (ConstraintLayout) rootView;

      id = R.id.txtFixPoints;
      TextView txtFixPoints = rootView.findViewById(id);
      if (txtFixPoints == null) {
        break missingId;
      }

      id = R.id.txtPlus;
      TextView txtPlus = rootView.findViewById(id);
      if (txtPlus == null) {
        break missingId;
      }

      id = R.id.txtSep;
      TextView txtSep = rootView.findViewById(id);
      if (txtSep == null) {
        break missingId;
      }

      id = R.id.txtVariablePoints;
      TextView txtVariablePoints = rootView.findViewById(id);
      if (txtVariablePoints == null) {
        break missingId;
      }

      return new TokenTypeBinding((ConstraintLayout) rootView, imgFixPointsBadge, imgVariable,
          imgVariablePointsBadge, parentLayer, txtFixPoints, txtPlus, txtSep, txtVariablePoints);
    }
    // For a nested token_type, this message names the inner id, such as txtSep, rather than the id
    // of the including view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
