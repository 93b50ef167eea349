/*
 * Binds the players_stats layout, a TableLayout root with six TextViews in three numbered pairs
 * (average, best, win count), to final fields. The inflate overloads and bind share one path:
 * inflate hands its view to bind. bind looks up all six by id and either builds the holder or
 * throws, naming the first id not found. The capitalized field names copy their ids exactly, so
 * each field matches the R.id constant with the same spelling.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class PlayersStatsBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * The field starts with a capital letter because it keeps the id's own spelling, R.id.AvgScore1.
   */
  @NonNull
  public final TextView AvgScore1;

  @NonNull
  public final TextView AvgScore2;

  @NonNull
  public final TextView BestScore1;

  @NonNull
  public final TextView BestScore2;

  @NonNull
  public final TextView WinCount1;

  @NonNull
  public final TextView WinCount2;

  private PlayersStatsBinding(@NonNull TableLayout rootView, @NonNull TextView AvgScore1,
      @NonNull TextView AvgScore2, @NonNull TextView BestScore1, @NonNull TextView BestScore2,
      @NonNull TextView WinCount1, @NonNull TextView WinCount2) {
    this.rootView = rootView;
    this.AvgScore1 = AvgScore1;
    this.AvgScore2 = AvgScore2;
    this.BestScore1 = BestScore1;
    this.BestScore2 = BestScore2;
    this.WinCount1 = WinCount1;
    this.WinCount2 = WinCount2;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the parent only shapes layout parameters. When
   * attachToParent is true, addView runs on parent, which must then be non-null.
   */
  @NonNull
  public static PlayersStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.players_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go AvgScore1, AvgScore2, BestScore1, BestScore2, WinCount1, WinCount2. If only
   * WinCount2 is absent, five lookups succeed before the error names it.
   */
  @NonNull
  public static PlayersStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.AvgScore1;
      TextView AvgScore1 = rootView.findViewById(id);
      if (AvgScore1 == null) {
        break missingId;
      }

      id = R.id.AvgScore2;
      TextView AvgScore2 = rootView.findViewById(id);
      if (AvgScore2 == null) {
        break missingId;
      }

      id = R.id.BestScore1;
      TextView BestScore1 = rootView.findViewById(id);
      if (BestScore1 == null) {
        break missingId;
      }

      id = R.id.BestScore2;
      TextView BestScore2 = rootView.findViewById(id);
      if (BestScore2 == null) {
        break missingId;
      }

      id = R.id.WinCount1;
      TextView WinCount1 = rootView.findViewById(id);
      if (WinCount1 == null) {
        break missingId;
      }

      id = R.id.WinCount2;
      TextView WinCount2 = rootView.findViewById(id);
      if (WinCount2 == null) {
        break missingId;
      }

      // The TableLayout cast happens after every lookup, so a wrong root type throws
      // ClassCastException only when all six views exist.
      return new PlayersStatsBinding((TableLayout) rootView, AvgScore1, AvgScore2, BestScore1,
          BestScore2, WinCount1, WinCount2);
    }
    // The message uses the full resource name of the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
