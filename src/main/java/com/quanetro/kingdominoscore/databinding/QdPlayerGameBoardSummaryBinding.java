/*
 * Binds the qd_player_game_board_summary layout, whose LinearLayout root holds four TextViews, to
 * final typed fields. Callers use either inflate overload or bind directly, and both routes end in
 * bind. bind casts the root first, then finds the four TextViews by id in declaration order,
 * throwing a NullPointerException that names the first absent id. The layout field is that same
 * root, so layout and getRoot return one object.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class QdPlayerGameBoardSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself fills this field, with no lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtCoinCount;

  @NonNull
  public final TextView txtHasQueen;

  @NonNull
  public final TextView txtKnightCount;

  @NonNull
  public final TextView txtTowerCount;

  private QdPlayerGameBoardSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView txtCoinCount, @NonNull TextView txtHasQueen,
      @NonNull TextView txtKnightCount, @NonNull TextView txtTowerCount) {
    this.rootView = rootView;
    this.layout = layout;
    this.txtCoinCount = txtCoinCount;
    this.txtHasQueen = txtHasQueen;
    this.txtKnightCount = txtKnightCount;
    this.txtTowerCount = txtTowerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdPlayerGameBoardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdPlayerGameBoardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true,
    // the later addView requires a non-null parent.
    View root = inflater.inflate(R.layout.qd_player_game_board_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QdPlayerGameBoardSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // This cast is the first statement, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked. Every later break is preceded by an
      // assignment to id, which is what lets the code after the block read it. A new check must
      // keep that order.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.txtCoinCount;
      TextView txtCoinCount = rootView.findViewById(id);
      if (txtCoinCount == null) {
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

      id = R.id.txtTowerCount;
      TextView txtTowerCount = rootView.findViewById(id);
      if (txtTowerCount == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout.
      return new QdPlayerGameBoardSummaryBinding((LinearLayout) rootView, layout, txtCoinCount,
          txtHasQueen, txtKnightCount, txtTowerCount);
    }
    // The resource name comes from the last id assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
