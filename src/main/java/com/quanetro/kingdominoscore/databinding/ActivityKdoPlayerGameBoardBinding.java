/*
 * Gives typed, non-null access to a board layout holding a next button and four TotemButton views.
 * Both inflate methods end in bind, and bind also accepts an already inflated view. bind resolves
 * every child by id before the constructor runs, so an instance exists only when all five views
 * and a ConstraintLayout root are found.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.TotemButton;

public final class ActivityKdoPlayerGameBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNext;

  @NonNull
  public final TotemButton btnTotemJungle;

  @NonNull
  public final TotemButton btnTotemPrairie;

  @NonNull
  public final TotemButton btnTotemQuarry;

  @NonNull
  public final TotemButton btnTotemWater;

  private ActivityKdoPlayerGameBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnNext, @NonNull TotemButton btnTotemJungle,
      @NonNull TotemButton btnTotemPrairie, @NonNull TotemButton btnTotemQuarry,
      @NonNull TotemButton btnTotemWater) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTotemJungle = btnTotemJungle;
    this.btnTotemPrairie = btnTotemPrairie;
    this.btnTotemQuarry = btnTotemQuarry;
    this.btnTotemWater = btnTotemWater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdoPlayerGameBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's LayoutParams from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdoPlayerGameBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and the parent only supplies LayoutParams, so bind always
    // receives the layout's own root rather than the parent it was added to.
    View root = inflater.inflate(R.layout.activity_kdo_player_game_board, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdoPlayerGameBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in a fixed order and only the first missing one is reported. For example, if
    // btnTotemPrairie is absent, id still holds R.id.btnTotemPrairie at the break, and the quarry
    // and water lookups never run.
    missingId: {
      id = R.id.btnNext;
      FloatingActionButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTotemJungle;
      TotemButton btnTotemJungle = rootView.findViewById(id);
      if (btnTotemJungle == null) {
        break missingId;
      }

      id = R.id.btnTotemPrairie;
      TotemButton btnTotemPrairie = rootView.findViewById(id);
      if (btnTotemPrairie == null) {
        break missingId;
      }

      id = R.id.btnTotemQuarry;
      TotemButton btnTotemQuarry = rootView.findViewById(id);
      if (btnTotemQuarry == null) {
        break missingId;
      }

      id = R.id.btnTotemWater;
      TotemButton btnTotemWater = rootView.findViewById(id);
      if (btnTotemWater == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityKdoPlayerGameBoardBinding((ConstraintLayout) rootView, btnNext,
          btnTotemJungle, btnTotemPrairie, btnTotemQuarry, btnTotemWater);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
