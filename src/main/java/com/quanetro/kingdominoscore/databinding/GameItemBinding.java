/*
 * Binds the game_item layout, whose ConstraintLayout root holds three ImageViews, fifteen
 * TextViews (including five numbered name and score pairs), a divider View and a LinearLayout, to
 * final typed fields. Callers get an instance from either inflate overload or from bind on an
 * existing view; every path ends in bind. That method looks up twenty of the twenty-one fields by
 * id in declaration order. The remaining field, parentLayer, is the root itself, so it and getRoot
 * return the same object. An absent id stops construction with a NullPointerException that carries
 * that id's resource name.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class GameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnScoreSheet;

  /**
   * Despite its img prefix this field is a TextView, as is imgLaCour, so only TextView methods
   * apply to it without a cast.
   */
  @NonNull
  public final TextView imgAgeOfGiant;

  @NonNull
  public final ImageView imgCenteredCastleBonus;

  @NonNull
  public final ImageView imgFullDomainBonus;

  @NonNull
  public final TextView imgLaCour;

  /**
   * The divider is typed as a plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View itemDivider;

  /**
   * This is the root view itself, not a child found by id, so it is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayer;

  @NonNull
  public final LinearLayout pnlOptions;

  @NonNull
  public final TextView txtGameBoardSize;

  @NonNull
  public final TextView txtGameType;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtPlayerName1;

  @NonNull
  public final TextView txtPlayerName2;

  @NonNull
  public final TextView txtPlayerName3;

  @NonNull
  public final TextView txtPlayerName4;

  @NonNull
  public final TextView txtPlayerName5;

  @NonNull
  public final TextView txtPlayerScore1;

  @NonNull
  public final TextView txtPlayerScore2;

  @NonNull
  public final TextView txtPlayerScore3;

  @NonNull
  public final TextView txtPlayerScore4;

  @NonNull
  public final TextView txtPlayerScore5;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private GameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnScoreSheet,
      @NonNull TextView imgAgeOfGiant, @NonNull ImageView imgCenteredCastleBonus,
      @NonNull ImageView imgFullDomainBonus, @NonNull TextView imgLaCour,
      @NonNull View itemDivider, @NonNull ConstraintLayout parentLayer,
      @NonNull LinearLayout pnlOptions, @NonNull TextView txtGameBoardSize,
      @NonNull TextView txtGameType, @NonNull TextView txtId, @NonNull TextView txtPlayerName1,
      @NonNull TextView txtPlayerName2, @NonNull TextView txtPlayerName3,
      @NonNull TextView txtPlayerName4, @NonNull TextView txtPlayerName5,
      @NonNull TextView txtPlayerScore1, @NonNull TextView txtPlayerScore2,
      @NonNull TextView txtPlayerScore3, @NonNull TextView txtPlayerScore4,
      @NonNull TextView txtPlayerScore5) {
    this.rootView = rootView;
    this.btnScoreSheet = btnScoreSheet;
    this.imgAgeOfGiant = imgAgeOfGiant;
    this.imgCenteredCastleBonus = imgCenteredCastleBonus;
    this.imgFullDomainBonus = imgFullDomainBonus;
    this.imgLaCour = imgLaCour;
    this.itemDivider = itemDivider;
    this.parentLayer = parentLayer;
    this.pnlOptions = pnlOptions;
    this.txtGameBoardSize = txtGameBoardSize;
    this.txtGameType = txtGameType;
    this.txtId = txtId;
    this.txtPlayerName1 = txtPlayerName1;
    this.txtPlayerName2 = txtPlayerName2;
    this.txtPlayerName3 = txtPlayerName3;
    this.txtPlayerName4 = txtPlayerName4;
    this.txtPlayerName5 = txtPlayerName5;
    this.txtPlayerScore1 = txtPlayerScore1;
    this.txtPlayerScore2 = txtPlayerScore2;
    this.txtPlayerScore3 = txtPlayerScore3;
    this.txtPlayerScore4 = txtPlayerScore4;
    this.txtPlayerScore5 = txtPlayerScore5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the parent supply layout parameters without adding
   * the view. The optional addView afterwards requires parent to be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty lookups run in field order and the first absent one is reported. For example, if both
   * txtId and txtPlayerName3 are missing, the error names txtId because it is checked first.
   */
  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.btnScoreSheet;
      ImageView btnScoreSheet = rootView.findViewById(id);
      if (btnScoreSheet == null) {
        break missingId;
      }

      id = R.id.imgAgeOfGiant;
      TextView imgAgeOfGiant = rootView.findViewById(id);
      if (imgAgeOfGiant == null) {
        break missingId;
      }

      id = R.id.imgCenteredCastleBonus;
      ImageView imgCenteredCastleBonus = rootView.findViewById(id);
      if (imgCenteredCastleBonus == null) {
        break missingId;
      }

      id = R.id.imgFullDomainBonus;
      ImageView imgFullDomainBonus = rootView.findViewById(id);
      if (imgFullDomainBonus == null) {
        break missingId;
      }

      id = R.id.imgLaCour;
      TextView imgLaCour = rootView.findViewById(id);
      if (imgLaCour == null) {
        break missingId;
      }

      // The id constant is item_divider while the field is itemDivider, so an error for this view
      // shows the underscored id name.
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      // This cast needs no lookup and runs after six successful lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, before pnlOptions and the later
      // ids are checked.
      ConstraintLayout parentLayer = (ConstraintLayout) rootView;

      id = R.id.pnlOptions;
      LinearLayout pnlOptions = rootView.findViewById(id);
      if (pnlOptions == null) {
        break missingId;
      }

      id = R.id.txtGameBoardSize;
      TextView txtGameBoardSize = rootView.findViewById(id);
      if (txtGameBoardSize == null) {
        break missingId;
      }

      id = R.id.txtGameType;
      TextView txtGameType = rootView.findViewById(id);
      if (txtGameType == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = rootView.findViewById(id);
      if (txtId == null) {
        break missingId;
      }

      // Each of the five numbered name fields and five score fields is required, so a layout
      // lacking any one slot, such as txtPlayerName5, cannot be bound at all.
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

      id = R.id.txtPlayerName3;
      TextView txtPlayerName3 = rootView.findViewById(id);
      if (txtPlayerName3 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName4;
      TextView txtPlayerName4 = rootView.findViewById(id);
      if (txtPlayerName4 == null) {
        break missingId;
      }

      id = R.id.txtPlayerName5;
      TextView txtPlayerName5 = rootView.findViewById(id);
      if (txtPlayerName5 == null) {
        break missingId;
      }

      id = R.id.txtPlayerScore1;
      TextView txtPlayerScore1 = rootView.findViewById(id);
      if (txtPlayerScore1 == null) {
        break missingId;
      }

      id = R.id.txtPlayerScore2;
      TextView txtPlayerScore2 = rootView.findViewById(id);
      if (txtPlayerScore2 == null) {
        break missingId;
      }

      id = R.id.txtPlayerScore3;
      TextView txtPlayerScore3 = rootView.findViewById(id);
      if (txtPlayerScore3 == null) {
        break missingId;
      }

      id = R.id.txtPlayerScore4;
      TextView txtPlayerScore4 = rootView.findViewById(id);
      if (txtPlayerScore4 == null) {
        break missingId;
      }

      id = R.id.txtPlayerScore5;
      TextView txtPlayerScore5 = rootView.findViewById(id);
      if (txtPlayerScore5 == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as parentLayer.
      return new GameItemBinding((ConstraintLayout) rootView, btnScoreSheet, imgAgeOfGiant,
          imgCenteredCastleBonus, imgFullDomainBonus, imgLaCour, itemDivider,
          parentLayer, pnlOptions, txtGameBoardSize, txtGameType, txtId,
          txtPlayerName1, txtPlayerName2, txtPlayerName3, txtPlayerName4, txtPlayerName5,
          txtPlayerScore1, txtPlayerScore2, txtPlayerScore3, txtPlayerScore4, txtPlayerScore5);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/txtId prefixed by the package. Because the exception is unchecked, callers need no try
    // block, and an absent view surfaces as a crash at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
