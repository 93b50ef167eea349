/*
 * Gives typed access to the views of the activity_game_options_players layout. These are two step
 * buttons, a next button, a SeekBar with its count label, and five player-name EditTexts. Both
 * inflate overloads reach bind, which looks up ten children by id in a fixed order and stops at
 * the first one missing with a NullPointerException naming it. The private constructor then stores
 * the found views in public final fields, and getRoot returns the top ConstraintLayout.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;

public final class ActivityGameOptionsPlayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLessPlayer;

  @NonNull
  public final Button btnMorePlayer;

  @NonNull
  public final FloatingActionButton btnNext;

  @NonNull
  public final SeekBar seekBarPlayerCount;

  /**
   * The count label is a plain TextView, while the five name fields below are editable EditTexts.
   */
  @NonNull
  public final TextView txtPlayerCount;

  /**
   * The five name fields are separate fields, not an array. Code that loops over players has to
   * map each index to one of them itself.
   */
  @NonNull
  public final EditText txtPlayerName1;

  @NonNull
  public final EditText txtPlayerName2;

  @NonNull
  public final EditText txtPlayerName3;

  @NonNull
  public final EditText txtPlayerName4;

  @NonNull
  public final EditText txtPlayerName5;

  /**
   * The constructor stores its arguments unchanged and does no checks of its own. It is reachable
   * only through bind.
   */
  private ActivityGameOptionsPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLessPlayer, @NonNull Button btnMorePlayer,
      @NonNull FloatingActionButton btnNext, @NonNull SeekBar seekBarPlayerCount,
      @NonNull TextView txtPlayerCount, @NonNull EditText txtPlayerName1,
      @NonNull EditText txtPlayerName2, @NonNull EditText txtPlayerName3,
      @NonNull EditText txtPlayerName4, @NonNull EditText txtPlayerName5) {
    this.rootView = rootView;
    this.btnLessPlayer = btnLessPlayer;
    this.btnMorePlayer = btnMorePlayer;
    this.btnNext = btnNext;
    this.seekBarPlayerCount = seekBarPlayerCount;
    this.txtPlayerCount = txtPlayerCount;
    this.txtPlayerName1 = txtPlayerName1;
    this.txtPlayerName2 = txtPlayerName2;
    this.txtPlayerName3 = txtPlayerName3;
    this.txtPlayerName4 = txtPlayerName4;
    this.txtPlayerName5 = txtPlayerName5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOptionsPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOptionsPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_game_options_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOptionsPlayersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id set to the view that was not found. The break sends control to
    // the message code below.
    missingId: {
      id = R.id.btnLessPlayer;
      Button btnLessPlayer = rootView.findViewById(id);
      if (btnLessPlayer == null) {
        break missingId;
      }

      id = R.id.btnMorePlayer;
      Button btnMorePlayer = rootView.findViewById(id);
      if (btnMorePlayer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FloatingActionButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.seekBarPlayerCount;
      SeekBar seekBarPlayerCount = rootView.findViewById(id);
      if (seekBarPlayerCount == null) {
        break missingId;
      }

      id = R.id.txtPlayerCount;
      TextView txtPlayerCount = rootView.findViewById(id);
      if (txtPlayerCount == null) {
        break missingId;
      }

      // The name fields are looked up in order 1 to 5. If txtPlayerName3 and txtPlayerName4 were
      // both absent, only txtPlayerName3 would be reported.
      id = R.id.txtPlayerName1;
      EditText txtPlayerName1 = rootView.findViewById(id);
      if (txtPlayerName1 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName2;
      EditText txtPlayerName2 = rootView.findViewById(id);
      if (txtPlayerName2 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName3;
      EditText txtPlayerName3 = rootView.findViewById(id);
      if (txtPlayerName3 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName4;
      EditText txtPlayerName4 = rootView.findViewById(id);
      if (txtPlayerName4 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName5;
      EditText txtPlayerName5 = rootView.findViewById(id);
      if (txtPlayerName5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws. The ten children must be passed
      // in constructor order, and many of them share a type.
      return new ActivityGameOptionsPlayersBinding((ConstraintLayout) rootView, btnLessPlayer,
          btnMorePlayer, btnNext, seekBarPlayerCount, txtPlayerCount, txtPlayerName1, txtPlayerName2,
          txtPlayerName3, txtPlayerName4, txtPlayerName5);
    }
    // The message holds the id's resource name, such as one ending in id/seekBarPlayerCount,
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
