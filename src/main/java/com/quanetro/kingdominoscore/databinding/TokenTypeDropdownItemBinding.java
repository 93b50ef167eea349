/*
 * Binds one dropdown row: the token_type_dropdown_item root, which is also exposed as parentLayer,
 * plus a nested TokenTypeBinding over the child with id tokenType. bind succeeds only if that
 * child exists and holds every id TokenTypeBinding.bind requires.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class TokenTypeDropdownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayer;

  @NonNull
  public final TokenTypeBinding tokenType;

  private TokenTypeDropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayer, @NonNull TokenTypeBinding tokenType) {
    this.rootView = rootView;
    this.parentLayer = parentLayer;
    this.tokenType = tokenType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenTypeDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenTypeDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_type_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenTypeDropdownItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // tokenType is searched for.
      ConstraintLayout parentLayer = (ConstraintLayout) rootView;

      id = R.id.tokenType;
      View tokenType = rootView.findViewById(id);
      if (tokenType == null) {
        break missingId;
      }
      // The child must itself be a ConstraintLayout holding all seven token views; if one is
      // missing, the NullPointerException comes from TokenTypeBinding.bind and names that inner
      // id, not tokenType.
      TokenTypeBinding binding_tokenType = TokenTypeBinding.bind(tokenType);

      return new TokenTypeDropdownItemBinding((ConstraintLayout) rootView, parentLayer,
          binding_tokenType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
