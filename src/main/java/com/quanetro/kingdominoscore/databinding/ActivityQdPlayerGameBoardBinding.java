/*
 * Gives typed, non-null access to a board layout with a next button, a switch, three
 * SmallNumberPicker views and seven TextView labels. Both inflate methods end in bind, and bind
 * also accepts an already inflated view. bind looks up all twelve children by id in a fixed order
 * and throws on the first one it cannot find, so an instance only exists with every view present
 * and a ConstraintLayout root.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.SmallNumberPicker;

public final class ActivityQdPlayerGameBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNext;

  /**
   * Declared as a SwitchCompat, so callers read its state through the compound-button checked API
   * rather than a picker value.
   */
  @NonNull
  public final SwitchCompat cbhasQueen;

  @NonNull
  public final SmallNumberPicker npCoinCount;

  @NonNull
  public final SmallNumberPicker npKnightCount;

  @NonNull
  public final SmallNumberPicker npTowerCount;

  @NonNull
  public final TextView txtCoinCount;

  @NonNull
  public final TextView txtCoinCountPict;

  @NonNull
  public final TextView txtHasQueen;

  @NonNull
  public final TextView txtKnightCount;

  @NonNull
  public final TextView txtKnightCountPict;

  @NonNull
  public final TextView txtTowerCount;

  @NonNull
  public final TextView txtTowerCountPict;

  private ActivityQdPlayerGameBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnNext, @NonNull SwitchCompat cbhasQueen,
      @NonNull SmallNumberPicker npCoinCount, @NonNull SmallNumberPicker npKnightCount,
      @NonNull SmallNumberPicker npTowerCount, @NonNull TextView txtCoinCount,
      @NonNull TextView txtCoinCountPict, @NonNull TextView txtHasQueen,
      @NonNull TextView txtKnightCount, @NonNull TextView txtKnightCountPict,
      @NonNull TextView txtTowerCount, @NonNull TextView txtTowerCountPict) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbhasQueen = cbhasQueen;
    this.npCoinCount = npCoinCount;
    this.npKnightCount = npKnightCount;
    this.npTowerCount = npTowerCount;
    this.txtCoinCount = txtCoinCount;
    this.txtCoinCountPict = txtCoinCountPict;
    this.txtHasQueen = txtHasQueen;
    this.txtKnightCount = txtKnightCount;
    this.txtKnightCountPict = txtKnightCountPict;
    this.txtTowerCount = txtTowerCount;
    this.txtTowerCountPict = txtTowerCountPict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQdPlayerGameBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQdPlayerGameBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies LayoutParams, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_qd_player_game_board, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQdPlayerGameBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing view is reported. For example, if txtHasQueen and txtTowerCount are
    // both absent, the lookups stop at txtHasQueen with id set to R.id.txtHasQueen, and the
    // message names that one alone.
    missingId: {
      id = R.id.btnNext;
      FloatingActionButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbhasQueen;
      SwitchCompat cbhasQueen = rootView.findViewById(id);
      if (cbhasQueen == null) {
        break missingId;
      }

      id = R.id.npCoinCount;
      // The three pickers are looked up as SmallNumberPicker, so the layout must declare that
      // exact view class for these ids or the assignment fails with a ClassCastException.
      SmallNumberPicker npCoinCount = rootView.findViewById(id);
      if (npCoinCount == null) {
        break missingId;
      }

      id = R.id.npKnightCount;
      SmallNumberPicker npKnightCount = rootView.findViewById(id);
      if (npKnightCount == null) {
        break missingId;
      }

      id = R.id.npTowerCount;
      SmallNumberPicker npTowerCount = rootView.findViewById(id);
      if (npTowerCount == null) {
        break missingId;
      }

      // The seven TextView lookups follow the pickers, so a missing picker is reported before any
      // missing label.
      id = R.id.txtCoinCount;
      TextView txtCoinCount = rootView.findViewById(id);
      if (txtCoinCount == null) {
        break missingId;
      }

      id = R.id.txtCoinCountPict;
      TextView txtCoinCountPict = rootView.findViewById(id);
      if (txtCoinCountPict == null) {
        break missingId;
      }

      id = R.id.txtHasQueen;
      TextView txtHasQueen = rootView.findViewById(id);
      if (txtHasQueen == null) {
        break missingId;
      }

      id = R.id.txtKnightCount;
      TextView txtKnightCount = rootView.findViewById(id);
      if (txtKnightCount == null) {
        break missingId;
      }

      id = R.id.txtKnightCountPict;
      TextView txtKnightCountPict = rootView.findViewById(id);
      if (txtKnightCountPict == null) {
        break missingId;
      }

      id = R.id.txtTowerCount;
      TextView txtTowerCount = rootView.findViewById(id);
      if (txtTowerCount == null) {
        break missingId;
      }

      id = R.id.txtTowerCountPict;
      TextView txtTowerCountPict = rootView.findViewById(id);
      if (txtTowerCountPict == null) {
        break missingId;
      }

      // Several arguments share the TextView or SmallNumberPicker type, so swapping two of them
      // here would still compile and silently bind the wrong view to a field. The argument order
      // must match the constructor's parameter order. The cast also needs the root to be a
      // ConstraintLayout.
      return new ActivityQdPlayerGameBoardBinding((ConstraintLayout) rootView, btnNext, cbhasQueen,
          npCoinCount, npKnightCount, npTowerCount, txtCoinCount, txtCoinCountPict, txtHasQueen,
          txtKnightCount, txtKnightCountPict, txtTowerCount, txtTowerCountPict);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
