/*
 * Gives typed access to the views of the activity_tile_edition layout: two buttons, two
 * guidelines, an image view, four spinners and six text views. inflate creates the layout and
 * passes its root to bind. bind fetches each view by id in the same order as the fields are
 * declared, and only then calls the private constructor, so a returned instance has every field
 * set. A missing id stops binding with a NullPointerException that names that view.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class ActivityTileEditionBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btn_enrich_ml_model, which is the only id in this class spelled differently
   * from its field. Renaming the id in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final Button btnEnrichMlModel;

  @NonNull
  public final Button btnValidate;

  /**
   * The guidelines are required like every other view. Removing either one from the layout makes
   * bind throw, even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final Guideline guidelineVert;

  @NonNull
  public final ImageView imageView;

  /**
   * bind only looks up these four spinners; it sets no adapter, selection or listener on them.
   */
  @NonNull
  public final Spinner spinnerEditConstructionType;

  @NonNull
  public final Spinner spinnerEditCrown;

  @NonNull
  public final Spinner spinnerEditLaCourToken;

  @NonNull
  public final Spinner spinnerEditTileType;

  @NonNull
  public final TextView txtConfidenceLabel;

  @NonNull
  public final TextView txtConfidenceValue;

  @NonNull
  public final TextView txtEditConstructionType;

  @NonNull
  public final TextView txtEditCrown;

  @NonNull
  public final TextView txtEditLaCourToken;

  @NonNull
  public final TextView txtEditTerritory;

  /**
   * Private, so only bind can create instances, after all sixteen views have been found.
   */
  private ActivityTileEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnrichMlModel, @NonNull Button btnValidate, @NonNull Guideline guidelineHor,
      @NonNull Guideline guidelineVert, @NonNull ImageView imageView,
      @NonNull Spinner spinnerEditConstructionType, @NonNull Spinner spinnerEditCrown,
      @NonNull Spinner spinnerEditLaCourToken, @NonNull Spinner spinnerEditTileType,
      @NonNull TextView txtConfidenceLabel, @NonNull TextView txtConfidenceValue,
      @NonNull TextView txtEditConstructionType, @NonNull TextView txtEditCrown,
      @NonNull TextView txtEditLaCourToken, @NonNull TextView txtEditTerritory) {
    this.rootView = rootView;
    this.btnEnrichMlModel = btnEnrichMlModel;
    this.btnValidate = btnValidate;
    this.guidelineHor = guidelineHor;
    this.guidelineVert = guidelineVert;
    this.imageView = imageView;
    this.spinnerEditConstructionType = spinnerEditConstructionType;
    this.spinnerEditCrown = spinnerEditCrown;
    this.spinnerEditLaCourToken = spinnerEditLaCourToken;
    this.spinnerEditTileType = spinnerEditTileType;
    this.txtConfidenceLabel = txtConfidenceLabel;
    this.txtConfidenceValue = txtConfidenceValue;
    this.txtEditConstructionType = txtEditConstructionType;
    this.txtEditCrown = txtEditCrown;
    this.txtEditLaCourToken = txtEditLaCourToken;
    this.txtEditTerritory = txtEditTerritory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityTileEditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTileEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_tile_edition, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTileEditionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      // The first view checked. With several views absent, the error reports whichever comes
      // earliest in this sequence.
      id = R.id.btn_enrich_ml_model;
      Button btnEnrichMlModel = rootView.findViewById(id);
      if (btnEnrichMlModel == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      Button btnValidate = rootView.findViewById(id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.guidelineHor;
      Guideline guidelineHor = rootView.findViewById(id);
      if (guidelineHor == null) {
        break missingId;
      }

      id = R.id.guidelineVert;
      Guideline guidelineVert = rootView.findViewById(id);
      if (guidelineVert == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spinnerEditConstructionType;
      Spinner spinnerEditConstructionType = rootView.findViewById(id);
      if (spinnerEditConstructionType == null) {
        break missingId;
      }

      id = R.id.spinnerEditCrown;
      Spinner spinnerEditCrown = rootView.findViewById(id);
      if (spinnerEditCrown == null) {
        break missingId;
      }

      id = R.id.spinnerEditLaCourToken;
      Spinner spinnerEditLaCourToken = rootView.findViewById(id);
      if (spinnerEditLaCourToken == null) {
        break missingId;
      }

      id = R.id.spinnerEditTileType;
      Spinner spinnerEditTileType = rootView.findViewById(id);
      if (spinnerEditTileType == null) {
        break missingId;
      }

      id = R.id.txtConfidenceLabel;
      TextView txtConfidenceLabel = rootView.findViewById(id);
      if (txtConfidenceLabel == null) {
        break missingId;
      }

      id = R.id.txtConfidenceValue;
      TextView txtConfidenceValue = rootView.findViewById(id);
      if (txtConfidenceValue == null) {
        break missingId;
      }

      id = R.id.txtEditConstructionType;
      TextView txtEditConstructionType = rootView.findViewById(id);
      if (txtEditConstructionType == null) {
        break missingId;
      }

      id = R.id.txtEditCrown;
      TextView txtEditCrown = rootView.findViewById(id);
      if (txtEditCrown == null) {
        break missingId;
      }

      id = R.id.txtEditLaCourToken;
      TextView txtEditLaCourToken = rootView.findViewById(id);
      if (txtEditLaCourToken == null) {
        break missingId;
      }

      id = R.id.txtEditTerritory;
      TextView txtEditTerritory = rootView.findViewById(id);
      if (txtEditTerritory == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityTileEditionBinding((ConstraintLayout) rootView, btnEnrichMlModel,
          btnValidate, guidelineHor, guidelineVert, imageView, spinnerEditConstructionType,
          spinnerEditCrown, spinnerEditLaCourToken, spinnerEditTileType, txtConfidenceLabel,
          txtConfidenceValue, txtEditConstructionType, txtEditCrown, txtEditLaCourToken,
          txtEditTerritory);
    }
    // The resource name of the last id tried, which is the one whose lookup failed, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends the call, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
