/*
 * Gives typed access to the views of the activity_stats layout, so callers can use fields instead
 * of repeated id lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required view by id, wraps the six included player-stat blocks in
 * PlayersStatsBinding objects, and only then calls the private constructor. A missing view makes
 * bind throw before any instance exists, so every public field of a returned binding is non-null.
 * The root is exposed only through getRoot, typed as ConstraintLayout.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class ActivityStatsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another view type fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Five TableRow references, each found by its own id. statsAll is the only stats block with no
   * row field of its own.
   */
  @NonNull
  public final TableRow rowStatsAog;

  @NonNull
  public final TableRow rowStatsKd;

  @NonNull
  public final TableRow rowStatsKdo;

  @NonNull
  public final TableRow rowStatsLaCour;

  @NonNull
  public final TableRow rowStatsQd;

  /**
   * bind only looks up the two player spinners; it attaches no adapter or listener to them.
   */
  @NonNull
  public final Spinner spinnerPlayer1;

  @NonNull
  public final Spinner spinnerPlayer2;

  /**
   * Each of the six PlayersStatsBinding fields is built by PlayersStatsBinding.bind from the view
   * found under the id of the same name, so the included block is reached through a binding rather
   * than a raw View.
   */
  @NonNull
  public final PlayersStatsBinding statsAll;

  @NonNull
  public final PlayersStatsBinding statsAoG;

  @NonNull
  public final PlayersStatsBinding statsKd;

  @NonNull
  public final PlayersStatsBinding statsKdo;

  @NonNull
  public final PlayersStatsBinding statsLacour;

  @NonNull
  public final PlayersStatsBinding statsQd;

  @NonNull
  public final TableLayout tableHeader;

  @NonNull
  public final TextView txtChoosePlayer1;

  @NonNull
  public final TextView txtChoosePlayer2;

  @NonNull
  public final TextView txtPlayerName1;

  @NonNull
  public final TextView txtPlayerName2;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself only stores the references.
   */
  private ActivityStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TableRow rowStatsAog,
      @NonNull TableRow rowStatsKd, @NonNull TableRow rowStatsKdo, @NonNull TableRow rowStatsLaCour,
      @NonNull TableRow rowStatsQd, @NonNull Spinner spinnerPlayer1,
      @NonNull Spinner spinnerPlayer2, @NonNull PlayersStatsBinding statsAll,
      @NonNull PlayersStatsBinding statsAoG, @NonNull PlayersStatsBinding statsKd,
      @NonNull PlayersStatsBinding statsKdo, @NonNull PlayersStatsBinding statsLacour,
      @NonNull PlayersStatsBinding statsQd, @NonNull TableLayout tableHeader,
      @NonNull TextView txtChoosePlayer1, @NonNull TextView txtChoosePlayer2,
      @NonNull TextView txtPlayerName1, @NonNull TextView txtPlayerName2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rowStatsAog = rowStatsAog;
    this.rowStatsKd = rowStatsKd;
    this.rowStatsKdo = rowStatsKdo;
    this.rowStatsLaCour = rowStatsLaCour;
    this.rowStatsQd = rowStatsQd;
    this.spinnerPlayer1 = spinnerPlayer1;
    this.spinnerPlayer2 = spinnerPlayer2;
    this.statsAll = statsAll;
    this.statsAoG = statsAoG;
    this.statsKd = statsKd;
    this.statsKdo = statsKdo;
    this.statsLacour = statsLacour;
    this.statsQd = statsQd;
    this.tableHeader = tableHeader;
    this.txtChoosePlayer1 = txtChoosePlayer1;
    this.txtChoosePlayer2 = txtChoosePlayer2;
    this.txtPlayerName1 = txtPlayerName1;
    this.txtPlayerName2 = txtPlayerName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received. For objects made by inflate, this is the freshly
    // inflated layout, never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to derive layout params for the
    // root, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. The inflater still uses parent to build the
    // root's layout params, but it returns the inflated root instead of parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      // Views are checked in a fixed order, so when several are absent the error names the
      // earliest one. For example, if both rowStatsKd and txtPlayerName2 were missing, the
      // exception would name rowStatsKd.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowStatsAog;
      TableRow rowStatsAog = rootView.findViewById(id);
      if (rowStatsAog == null) {
        break missingId;
      }

      id = R.id.rowStatsKd;
      TableRow rowStatsKd = rootView.findViewById(id);
      if (rowStatsKd == null) {
        break missingId;
      }

      id = R.id.rowStatsKdo;
      TableRow rowStatsKdo = rootView.findViewById(id);
      if (rowStatsKdo == null) {
        break missingId;
      }

      id = R.id.rowStatsLaCour;
      TableRow rowStatsLaCour = rootView.findViewById(id);
      if (rowStatsLaCour == null) {
        break missingId;
      }

      id = R.id.rowStatsQd;
      TableRow rowStatsQd = rootView.findViewById(id);
      if (rowStatsQd == null) {
        break missingId;
      }

      id = R.id.spinnerPlayer1;
      Spinner spinnerPlayer1 = rootView.findViewById(id);
      if (spinnerPlayer1 == null) {
        break missingId;
      }

      id = R.id.spinnerPlayer2;
      Spinner spinnerPlayer2 = rootView.findViewById(id);
      if (spinnerPlayer2 == null) {
        break missingId;
      }

      id = R.id.statsAll;
      // The include is fetched as a plain View and handed to PlayersStatsBinding.bind. If the
      // include is missing, bind breaks out before PlayersStatsBinding.bind is ever called.
      View statsAll = rootView.findViewById(id);
      if (statsAll == null) {
        break missingId;
      }
      // Built right after its null check, so a nested binding is created only for an include that
      // was found.
      PlayersStatsBinding binding_statsAll = PlayersStatsBinding.bind(statsAll);

      id = R.id.statsAoG;
      View statsAoG = rootView.findViewById(id);
      if (statsAoG == null) {
        break missingId;
      }
      PlayersStatsBinding binding_statsAoG = PlayersStatsBinding.bind(statsAoG);

      id = R.id.statsKd;
      View statsKd = rootView.findViewById(id);
      if (statsKd == null) {
        break missingId;
      }
      PlayersStatsBinding binding_statsKd = PlayersStatsBinding.bind(statsKd);

      id = R.id.statsKdo;
      View statsKdo = rootView.findViewById(id);
      if (statsKdo == null) {
        break missingId;
      }
      PlayersStatsBinding binding_statsKdo = PlayersStatsBinding.bind(statsKdo);

      id = R.id.statsLacour;
      View statsLacour = rootView.findViewById(id);
      if (statsLacour == null) {
        break missingId;
      }
      PlayersStatsBinding binding_statsLacour = PlayersStatsBinding.bind(statsLacour);

      id = R.id.statsQd;
      View statsQd = rootView.findViewById(id);
      if (statsQd == null) {
        break missingId;
      }
      PlayersStatsBinding binding_statsQd = PlayersStatsBinding.bind(statsQd);

      id = R.id.tableHeader;
      TableLayout tableHeader = rootView.findViewById(id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.txtChoosePlayer1;
      TextView txtChoosePlayer1 = rootView.findViewById(id);
      if (txtChoosePlayer1 == null) {
        break missingId;
      }

      id = R.id.txtChoosePlayer2;
      TextView txtChoosePlayer2 = rootView.findViewById(id);
      if (txtChoosePlayer2 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName1;
      TextView txtPlayerName1 = rootView.findViewById(id);
      if (txtPlayerName1 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName2;
      TextView txtPlayerName2 = rootView.findViewById(id);
      if (txtPlayerName2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast here is the same one that
      // getRoot relies on.
      return new ActivityStatsBinding((ConstraintLayout) rootView, progressBar, rowStatsAog,
          rowStatsKd, rowStatsKdo, rowStatsLaCour, rowStatsQd, spinnerPlayer1, spinnerPlayer2,
          binding_statsAll, binding_statsAoG, binding_statsKd, binding_statsKdo, binding_statsLacour,
          binding_statsQd, tableHeader, txtChoosePlayer1, txtChoosePlayer2, txtPlayerName1,
          txtPlayerName2);
    }
    // Converts the numeric id from the failed lookup into its resource name, so the message
    // identifies which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
