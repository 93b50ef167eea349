/*
 * Gives typed access to the twenty child views of the activity_game_options layout. These are a
 * next button, six switches, image and text views, three radio buttons with their RadioGroup, two
 * spinners and two text labels. Both inflate overloads end in bind, which looks up every child by
 * id in a fixed order. bind passes them to the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Callers reach the views
 * through the public final fields and the top ConstraintLayout through getRoot.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;

public final class ActivityGameOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNext;

  @NonNull
  public final SwitchCompat cbBonusCenteredCastle;

  @NonNull
  public final SwitchCompat cbBonusFullDomain;

  @NonNull
  public final SwitchCompat cbIsBigDomain;

  @NonNull
  public final SwitchCompat cbUseAgeOfGiant;

  @NonNull
  public final SwitchCompat cbUseLaCour;

  @NonNull
  public final SwitchCompat cbUseTotems;

  /**
   * Although the name starts with img, this field is bound as a TextView, so only TextView methods
   * are available on it.
   */
  @NonNull
  public final TextView imgAgeOfGiant;

  @NonNull
  public final ImageView imgBonusCenteredCastle;

  @NonNull
  public final ImageView imgBonusFullDomain;

  @NonNull
  public final ImageView imgDomainSize;

  @NonNull
  public final ImageView imgKdoUseTotems;

  /**
   * Like imgAgeOfGiant, this is typed as a TextView, not an ImageView.
   */
  @NonNull
  public final TextView imgLaCour;

  /**
   * The three radio buttons are bound on their own fields, separately from the group that holds
   * the checked state.
   */
  @NonNull
  public final AppCompatRadioButton rbGameTypeKdo;

  @NonNull
  public final AppCompatRadioButton rbGameTypeKing;

  @NonNull
  public final AppCompatRadioButton rbGameTypeQueen;

  /**
   * The group is resolved by id like any other view, so it can be used for checked-change
   * listeners or getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup rgGameType;

  @NonNull
  public final Spinner spinnerQuest1;

  @NonNull
  public final Spinner spinnerQuest2;

  @NonNull
  public final TextView txtQuest1;

  @NonNull
  public final TextView txtQuest2;

  /**
   * The constructor only stores references. Every check on the views happens in bind before it is
   * called.
   */
  private ActivityGameOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnNext, @NonNull SwitchCompat cbBonusCenteredCastle,
      @NonNull SwitchCompat cbBonusFullDomain, @NonNull SwitchCompat cbIsBigDomain,
      @NonNull SwitchCompat cbUseAgeOfGiant, @NonNull SwitchCompat cbUseLaCour,
      @NonNull SwitchCompat cbUseTotems, @NonNull TextView imgAgeOfGiant,
      @NonNull ImageView imgBonusCenteredCastle, @NonNull ImageView imgBonusFullDomain,
      @NonNull ImageView imgDomainSize, @NonNull ImageView imgKdoUseTotems,
      @NonNull TextView imgLaCour, @NonNull AppCompatRadioButton rbGameTypeKdo,
      @NonNull AppCompatRadioButton rbGameTypeKing, @NonNull AppCompatRadioButton rbGameTypeQueen,
      @NonNull RadioGroup rgGameType, @NonNull Spinner spinnerQuest1, @NonNull Spinner spinnerQuest2,
      @NonNull TextView txtQuest1, @NonNull TextView txtQuest2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbBonusCenteredCastle = cbBonusCenteredCastle;
    this.cbBonusFullDomain = cbBonusFullDomain;
    this.cbIsBigDomain = cbIsBigDomain;
    this.cbUseAgeOfGiant = cbUseAgeOfGiant;
    this.cbUseLaCour = cbUseLaCour;
    this.cbUseTotems = cbUseTotems;
    this.imgAgeOfGiant = imgAgeOfGiant;
    this.imgBonusCenteredCastle = imgBonusCenteredCastle;
    this.imgBonusFullDomain = imgBonusFullDomain;
    this.imgDomainSize = imgDomainSize;
    this.imgKdoUseTotems = imgKdoUseTotems;
    this.imgLaCour = imgLaCour;
    this.rbGameTypeKdo = rbGameTypeKdo;
    this.rbGameTypeKing = rbGameTypeKing;
    this.rbGameTypeQueen = rbGameTypeQueen;
    this.rgGameType = rgGameType;
    this.spinnerQuest1 = spinnerQuest1;
    this.spinnerQuest2 = spinnerQuest2;
    this.txtQuest1 = txtQuest1;
    this.txtQuest2 = txtQuest2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request. The returned root is
    // therefore always the layout's ConstraintLayout. A null parent with attachToParent true fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_game_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom, and the first null breaks out. For example, if both spinners were
    // absent, only spinnerQuest1 would be named.
    missingId: {
      id = R.id.btnNext;
      FloatingActionButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbBonusCenteredCastle;
      SwitchCompat cbBonusCenteredCastle = rootView.findViewById(id);
      if (cbBonusCenteredCastle == null) {
        break missingId;
      }

      id = R.id.cbBonusFullDomain;
      SwitchCompat cbBonusFullDomain = rootView.findViewById(id);
      if (cbBonusFullDomain == null) {
        break missingId;
      }

      id = R.id.cbIsBigDomain;
      SwitchCompat cbIsBigDomain = rootView.findViewById(id);
      if (cbIsBigDomain == null) {
        break missingId;
      }

      id = R.id.cbUseAgeOfGiant;
      SwitchCompat cbUseAgeOfGiant = rootView.findViewById(id);
      if (cbUseAgeOfGiant == null) {
        break missingId;
      }

      id = R.id.cbUseLaCour;
      SwitchCompat cbUseLaCour = rootView.findViewById(id);
      if (cbUseLaCour == null) {
        break missingId;
      }

      id = R.id.cbUseTotems;
      SwitchCompat cbUseTotems = rootView.findViewById(id);
      if (cbUseTotems == null) {
        break missingId;
      }

      // The view found here is assigned to a TextView variable. A view of an unrelated class under
      // this id would throw ClassCastException rather than break out.
      id = R.id.imgAgeOfGiant;
      TextView imgAgeOfGiant = rootView.findViewById(id);
      if (imgAgeOfGiant == null) {
        break missingId;
      }

      id = R.id.imgBonusCenteredCastle;
      ImageView imgBonusCenteredCastle = rootView.findViewById(id);
      if (imgBonusCenteredCastle == null) {
        break missingId;
      }

      id = R.id.imgBonusFullDomain;
      ImageView imgBonusFullDomain = rootView.findViewById(id);
      if (imgBonusFullDomain == null) {
        break missingId;
      }

      id = R.id.imgDomainSize;
      ImageView imgDomainSize = rootView.findViewById(id);
      if (imgDomainSize == null) {
        break missingId;
      }

      id = R.id.imgKdoUseTotems;
      ImageView imgKdoUseTotems = rootView.findViewById(id);
      if (imgKdoUseTotems == null) {
        break missingId;
      }

      id = R.id.imgLaCour;
      TextView imgLaCour = rootView.findViewById(id);
      if (imgLaCour == null) {
        break missingId;
      }

      id = R.id.rbGameTypeKdo;
      AppCompatRadioButton rbGameTypeKdo = rootView.findViewById(id);
      if (rbGameTypeKdo == null) {
        break missingId;
      }

      id = R.id.rbGameTypeKing;
      AppCompatRadioButton rbGameTypeKing = rootView.findViewById(id);
      if (rbGameTypeKing == null) {
        break missingId;
      }

      id = R.id.rbGameTypeQueen;
      AppCompatRadioButton rbGameTypeQueen = rootView.findViewById(id);
      if (rbGameTypeQueen == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, including the root itself, so the buttons are
      // found whatever their nesting under the group.
      id = R.id.rgGameType;
      RadioGroup rgGameType = rootView.findViewById(id);
      if (rgGameType == null) {
        break missingId;
      }

      id = R.id.spinnerQuest1;
      Spinner spinnerQuest1 = rootView.findViewById(id);
      if (spinnerQuest1 == null) {
        break missingId;
      }

      id = R.id.spinnerQuest2;
      Spinner spinnerQuest2 = rootView.findViewById(id);
      if (spinnerQuest2 == null) {
        break missingId;
      }

      id = R.id.txtQuest1;
      TextView txtQuest1 = rootView.findViewById(id);
      if (txtQuest1 == null) {
        break missingId;
      }

      id = R.id.txtQuest2;
      TextView txtQuest2 = rootView.findViewById(id);
      if (txtQuest2 == null) {
        break missingId;
      }

      // Several arguments share a type, such as the six SwitchCompat values. A swapped pair would
      // still compile, so positions must match the constructor's parameter order exactly.
      return new ActivityGameOptionsBinding((ConstraintLayout) rootView, btnNext,
          cbBonusCenteredCastle, cbBonusFullDomain, cbIsBigDomain, cbUseAgeOfGiant, cbUseLaCour,
          cbUseTotems, imgAgeOfGiant, imgBonusCenteredCastle, imgBonusFullDomain, imgDomainSize,
          imgKdoUseTotems, imgLaCour, rbGameTypeKdo, rbGameTypeKing, rbGameTypeQueen, rgGameType,
          spinnerQuest1, spinnerQuest2, txtQuest1, txtQuest2);
    }
    // The id left from the failed step is turned into its resource name, such as one ending in
    // id/txtQuest2, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
