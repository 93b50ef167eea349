/*
 * Binds the kdo_player_game_board_summary layout, whose LinearLayout root contains four
 * TotemButton views, to final typed fields. Both inflate overloads pass the inflated view to bind.
 * bind finds the four buttons by id in declaration order and throws a NullPointerException naming
 * the first absent id. The layout field is the root itself, so layout and getRoot always return
 * the same LinearLayout.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.TotemButton;

public final class KdoPlayerGameBoardSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are typed as the app's TotemButton, so its own methods are reachable without
   * a cast.
   */
  @NonNull
  public final TotemButton btnTotemJungle;

  @NonNull
  public final TotemButton btnTotemPrairie;

  @NonNull
  public final TotemButton btnTotemQuarry;

  @NonNull
  public final TotemButton btnTotemWater;

  @NonNull
  public final LinearLayout layout;

  private KdoPlayerGameBoardSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TotemButton btnTotemJungle, @NonNull TotemButton btnTotemPrairie,
      @NonNull TotemButton btnTotemQuarry, @NonNull TotemButton btnTotemWater,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.btnTotemJungle = btnTotemJungle;
    this.btnTotemPrairie = btnTotemPrairie;
    this.btnTotemQuarry = btnTotemQuarry;
    this.btnTotemWater = btnTotemWater;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdoPlayerGameBoardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so the parent only provides layout parameters.
   * attachToParent true then calls addView on parent, which must not be null in that case.
   */
  @NonNull
  public static KdoPlayerGameBoardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kdo_player_game_board_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order runs Jungle, Prairie, Quarry, Water. If Prairie and Water are both absent, the error
   * names btnTotemPrairie.
   */
  @NonNull
  public static KdoPlayerGameBoardSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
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

      // This cast runs only after all four buttons are found. A root that is both the wrong type
      // and missing a button therefore reports the missing button first.
      LinearLayout layout = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as layout.
      return new KdoPlayerGameBoardSummaryBinding((LinearLayout) rootView, btnTotemJungle,
          btnTotemPrairie, btnTotemQuarry, btnTotemWater, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
