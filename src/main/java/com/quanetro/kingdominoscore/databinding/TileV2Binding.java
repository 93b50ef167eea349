/*
 * Holds typed references to the views of the tile_v2 layout so callers need not look them up by
 * id. inflate builds the view tree from R.layout.tile_v2 and passes it to bind. bind finds each
 * required child in turn, wraps the two nested layouts in ConstructionScoreBinding and
 * TokenTypeBinding, and returns a binding whose fields never change afterwards. If any lookup
 * fails, bind throws instead of returning a partial binding, so every public field is non-null
 * once construction succeeds.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.TileFrame;

public final class TileV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id contructionScore as a nested binding rather than a plain View, so its
   * children are reached through that binding.
   */
  @NonNull
  public final ConstructionScoreBinding contructionScore;

  @NonNull
  public final Guideline horGuideline;

  @NonNull
  public final Guideline horGuideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCour1;

  @NonNull
  public final ImageView imageViewCour2;

  @NonNull
  public final ImageView imageViewCour3;

  @NonNull
  public final ImageView imgBase;

  @NonNull
  public final ImageView imgUnknown;

  /**
   * Nested binding over the view with id laCourToken; that view must be a ConstraintLayout holding
   * all seven ids TokenTypeBinding.bind looks up, or binding this tile fails.
   */
  @NonNull
  public final TokenTypeBinding laCourToken;

  @NonNull
  public final TileFrame tileFrame;

  @NonNull
  public final TextView txtAreaScore;

  @NonNull
  public final TextView txtTerritoryColor;

  @NonNull
  public final Guideline verGuideline1;

  @NonNull
  public final Guideline verGuideline2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private TileV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstructionScoreBinding contructionScore, @NonNull Guideline horGuideline,
      @NonNull Guideline horGuideline2, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCour1, @NonNull ImageView imageViewCour2,
      @NonNull ImageView imageViewCour3, @NonNull ImageView imgBase, @NonNull ImageView imgUnknown,
      @NonNull TokenTypeBinding laCourToken, @NonNull TileFrame tileFrame,
      @NonNull TextView txtAreaScore, @NonNull TextView txtTerritoryColor,
      @NonNull Guideline verGuideline1, @NonNull Guideline verGuideline2) {
    this.rootView = rootView;
    this.contructionScore = contructionScore;
    this.horGuideline = horGuideline;
    this.horGuideline2 = horGuideline2;
    this.imageView = imageView;
    this.imageViewCour1 = imageViewCour1;
    this.imageViewCour2 = imageViewCour2;
    this.imageViewCour3 = imageViewCour3;
    this.imgBase = imgBase;
    this.imgUnknown = imgUnknown;
    this.laCourToken = laCourToken;
    this.tileFrame = tileFrame;
    this.txtAreaScore = txtAreaScore;
    this.txtTerritoryColor = txtTerritoryColor;
    this.verGuideline1 = verGuideline1;
    this.verGuideline2 = verGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TileV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching: the parent still supplies layout params for the root,
    // and addView below does the attaching, so root stays the tile_v2 root instead of the parent
    // the inflater would otherwise return.
    View root = inflater.inflate(R.layout.tile_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException;
   * findViewById also searches deeper descendants, so the ids need not be direct children.
   */
  @NonNull
  public static TileV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that was not found; with
    // several ids missing, only the first in this order is reported.
    missingId: {
      id = R.id.contructionScore;
      View contructionScore = rootView.findViewById(id);
      if (contructionScore == null) {
        break missingId;
      }
      ConstructionScoreBinding binding_contructionScore = ConstructionScoreBinding.bind(contructionScore);

      id = R.id.horGuideline;
      Guideline horGuideline = rootView.findViewById(id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.horGuideline2;
      Guideline horGuideline2 = rootView.findViewById(id);
      if (horGuideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewCour1;
      ImageView imageViewCour1 = rootView.findViewById(id);
      if (imageViewCour1 == null) {
        break missingId;
      }

      id = R.id.imageViewCour2;
      ImageView imageViewCour2 = rootView.findViewById(id);
      if (imageViewCour2 == null) {
        break missingId;
      }

      id = R.id.imageViewCour3;
      ImageView imageViewCour3 = rootView.findViewById(id);
      if (imageViewCour3 == null) {
        break missingId;
      }

      id = R.id.imgBase;
      ImageView imgBase = rootView.findViewById(id);
      if (imgBase == null) {
        break missingId;
      }

      id = R.id.imgUnknown;
      ImageView imgUnknown = rootView.findViewById(id);
      if (imgUnknown == null) {
        break missingId;
      }

      id = R.id.laCourToken;
      View laCourToken = rootView.findViewById(id);
      if (laCourToken == null) {
        break missingId;
      }
      // TokenTypeBinding.bind throws its own NullPointerException naming the inner id, so a
      // failure here can name a view such as txtPlus that has no field in this class.
      TokenTypeBinding binding_laCourToken = TokenTypeBinding.bind(laCourToken);

      id = R.id.tileFrame;
      TileFrame tileFrame = rootView.findViewById(id);
      if (tileFrame == null) {
        break missingId;
      }

      id = R.id.txtAreaScore;
      TextView txtAreaScore = rootView.findViewById(id);
      if (txtAreaScore == null) {
        break missingId;
      }

      id = R.id.txtTerritoryColor;
      TextView txtTerritoryColor = rootView.findViewById(id);
      if (txtTerritoryColor == null) {
        break missingId;
      }

      id = R.id.verGuideline1;
      Guideline verGuideline1 = rootView.findViewById(id);
      if (verGuideline1 == null) {
        break missingId;
      }

      id = R.id.verGuideline2;
      Guideline verGuideline2 = rootView.findViewById(id);
      if (verGuideline2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the two nested views are passed as their
      // bindings, not as raw views.
      return new TileV2Binding((ConstraintLayout) rootView, binding_contructionScore, horGuideline,
          horGuideline2, imageView, imageViewCour1, imageViewCour2, imageViewCour3, imgBase,
          imgUnknown, binding_laCourToken, tileFrame, txtAreaScore, txtTerritoryColor,
          verGuideline1, verGuideline2);
    }
    // Reached only through a break. Turns the numeric id into its resource name, e.g.
    // "com.quanetro.kingdominoscore:id/imgBase", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout whose tree lacks a required id, for example one that omits imgUnknown, ends here
    // and returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
