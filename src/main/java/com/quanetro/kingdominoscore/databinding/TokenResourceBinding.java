/*
 * Binds the token_resource layout: inflate builds the tree and bind finds the TextView
 * imgVariable, throwing with its resource name if it is absent. The root is exposed twice, once
 * through getRoot() and once as parentLayer.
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

public final class TokenResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imgVariable;

  /**
   * Always the same object as the root; bind fills it by casting rootView rather than by a
   * findViewById lookup, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout parentLayer;

  private TokenResourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imgVariable,
      @NonNull ConstraintLayout parentLayer) {
    this.rootView = rootView;
    this.imgVariable = imgVariable;
    this.parentLayer = parentLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root; addView attaches it only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.token_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgVariable;
      TextView imgVariable = rootView.findViewById(id);
      if (imgVariable == null) {
        break missingId;
      }

      // No null check is needed here, but a root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before the constructor is reached.
      ConstraintLayout parentLayer = (ConstraintLayout) rootView;

      return new TokenResourceBinding((ConstraintLayout) rootView, imgVariable, parentLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
