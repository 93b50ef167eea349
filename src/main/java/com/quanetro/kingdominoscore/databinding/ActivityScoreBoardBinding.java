/*
 * Gives typed access to every view in the activity_score_board layout that score-board code reads
 * or fills in. Either inflate method builds the layout and hands its root to bind, and bind is
 * also the entry point for a view tree that already exists. bind looks up each view by id in a
 * fixed order and stops at the first one it cannot find. Two included sub-layouts are wrapped in
 * their own binding classes rather than exposed as plain views. When every lookup succeeds, bind
 * passes the views to the private constructor, which stores them in final fields that never change
 * afterwards.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanetro.kingdominoscore.R;

/**
 * Implementing ViewBinding commits the class to getRoot. Every other public member is either a
 * final view reference or one of the three static factories below.
 */
public final class ActivityScoreBoardBinding implements ViewBinding {
  /**
   * This field is private and is read only through getRoot. bind casts the tree's root to
   * ConstraintLayout when it fills this field, so the layout's top element must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNext;

  /**
   * bind stores whatever findViewById returns for R.id.imgCrownForest in a TextView variable. If
   * the layout element with that id is not a TextView or a subclass, bind fails with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final TextView imgCrownForest;

  @NonNull
  public final TextView imgCrownPrairie;

  @NonNull
  public final TextView imgCrownSwamp;

  @NonNull
  public final TextView imgCrownWater;

  @NonNull
  public final TextView imgCrownWheat;

  @NonNull
  public final TextView imgTokenScore;

  /**
   * This field is a nested binding, not a View. Callers reach the included layout's own views
   * through its fields. bind creates it from the view whose id is R.id.kdoSummary.
   */
  @NonNull
  public final KdoPlayerGameBoardSummaryBinding kdoSummary;

  /**
   * This is built the same way as kdoSummary, but from the view with id R.id.qdSummary and through
   * QdPlayerGameBoardSummaryBinding.bind.
   */
  @NonNull
  public final QdPlayerGameBoardSummaryBinding qdSummary;

  @NonNull
  public final RecyclerView recyclerTiles;

  /**
   * Some rows are declared as TableRow and others, such as rowForest, as ConstraintLayout. Each
   * declared type has to match the element in the layout, or bind throws a ClassCastException.
   */
  @NonNull
  public final TableRow rowBonusCenter;

  @NonNull
  public final TableRow rowBonusFullDomain;

  @NonNull
  public final ConstraintLayout rowForest;

  @NonNull
  public final TableRow rowGold;

  @NonNull
  public final ConstraintLayout rowPrairie;

  @NonNull
  public final TableRow rowQuest1;

  @NonNull
  public final TableRow rowQuest2;

  @NonNull
  public final ConstraintLayout rowSwamp;

  @NonNull
  public final TableRow rowTokenScore;

  @NonNull
  public final ConstraintLayout rowWater;

  @NonNull
  public final ConstraintLayout rowWheat;

  /**
   * Both score tables are held as TableLayout. Keeping one of them visible and hiding the other is
   * left to the code that uses this binding.
   */
  @NonNull
  public final TableLayout tableScoreKd;

  @NonNull
  public final TableLayout tableScoreQd;

  @NonNull
  public final TextView txtBonusCenter;

  @NonNull
  public final TextView txtBonusFullDomain;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCoinScore;

  @NonNull
  public final TextView txtConstructionsScore;

  @NonNull
  public final TextView txtForestScore;

  @NonNull
  public final TextView txtGoldScore;

  @NonNull
  public final TextView txtKnightImage;

  @NonNull
  public final TextView txtKnightScore;

  @NonNull
  public final TextView txtLaCourScore;

  @NonNull
  public final TextView txtPerDomainScore;

  @NonNull
  public final TextView txtPrairieScore;

  @NonNull
  public final TextView txtQueenScore;

  @NonNull
  public final TextView txtQuest1;

  @NonNull
  public final TextView txtQuest1Score;

  @NonNull
  public final TextView txtQuest2;

  @NonNull
  public final TextView txtQuest2Score;

  @NonNull
  public final TextView txtScoreSheetTitle;

  @NonNull
  public final TextView txtSep;

  @NonNull
  public final TextView txtSep2;

  @NonNull
  public final TextView txtSep3;

  @NonNull
  public final TextView txtSep4;

  @NonNull
  public final TextView txtSwampScore;

  @NonNull
  public final TextView txtTowerImage;

  @NonNull
  public final TextView txtTowerScore;

  @NonNull
  public final TextView txtTownScore;

  @NonNull
  public final TextView txtVariousDomain;

  @NonNull
  public final TextView txtWaterScore;

  @NonNull
  public final TextView txtWheatScore;

  /**
   * The constructor is private, so bind is the only way to create an instance. It does no checks
   * of its own and relies on bind having rejected null views already. Most parameters share the
   * type TextView, so if two arguments are swapped here or at the call in bind, the code still
   * compiles but the fields point at the wrong views.
   */
  private ActivityScoreBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnNext, @NonNull TextView imgCrownForest,
      @NonNull TextView imgCrownPrairie, @NonNull TextView imgCrownSwamp,
      @NonNull TextView imgCrownWater, @NonNull TextView imgCrownWheat,
      @NonNull TextView imgTokenScore, @NonNull KdoPlayerGameBoardSummaryBinding kdoSummary,
      @NonNull QdPlayerGameBoardSummaryBinding qdSummary, @NonNull RecyclerView recyclerTiles,
      @NonNull TableRow rowBonusCenter, @NonNull TableRow rowBonusFullDomain,
      @NonNull ConstraintLayout rowForest, @NonNull TableRow rowGold,
      @NonNull ConstraintLayout rowPrairie, @NonNull TableRow rowQuest1,
      @NonNull TableRow rowQuest2, @NonNull ConstraintLayout rowSwamp,
      @NonNull TableRow rowTokenScore, @NonNull ConstraintLayout rowWater,
      @NonNull ConstraintLayout rowWheat, @NonNull TableLayout tableScoreKd,
      @NonNull TableLayout tableScoreQd, @NonNull TextView txtBonusCenter,
      @NonNull TextView txtBonusFullDomain, @NonNull TextView txtCoin,
      @NonNull TextView txtCoinScore, @NonNull TextView txtConstructionsScore,
      @NonNull TextView txtForestScore, @NonNull TextView txtGoldScore,
      @NonNull TextView txtKnightImage, @NonNull TextView txtKnightScore,
      @NonNull TextView txtLaCourScore, @NonNull TextView txtPerDomainScore,
      @NonNull TextView txtPrairieScore, @NonNull TextView txtQueenScore,
      @NonNull TextView txtQuest1, @NonNull TextView txtQuest1Score, @NonNull TextView txtQuest2,
      @NonNull TextView txtQuest2Score, @NonNull TextView txtScoreSheetTitle,
      @NonNull TextView txtSep, @NonNull TextView txtSep2, @NonNull TextView txtSep3,
      @NonNull TextView txtSep4, @NonNull TextView txtSwampScore, @NonNull TextView txtTowerImage,
      @NonNull TextView txtTowerScore, @NonNull TextView txtTownScore,
      @NonNull TextView txtVariousDomain, @NonNull TextView txtWaterScore,
      @NonNull TextView txtWheatScore) {
    // Each assignment copies one reference across unchanged. Because the fields are final, a
    // binding cannot be pointed at a different view tree; a new tree needs a new bind call.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgCrownForest = imgCrownForest;
    this.imgCrownPrairie = imgCrownPrairie;
    this.imgCrownSwamp = imgCrownSwamp;
    this.imgCrownWater = imgCrownWater;
    this.imgCrownWheat = imgCrownWheat;
    this.imgTokenScore = imgTokenScore;
    this.kdoSummary = kdoSummary;
    this.qdSummary = qdSummary;
    this.recyclerTiles = recyclerTiles;
    this.rowBonusCenter = rowBonusCenter;
    this.rowBonusFullDomain = rowBonusFullDomain;
    this.rowForest = rowForest;
    this.rowGold = rowGold;
    this.rowPrairie = rowPrairie;
    this.rowQuest1 = rowQuest1;
    this.rowQuest2 = rowQuest2;
    this.rowSwamp = rowSwamp;
    this.rowTokenScore = rowTokenScore;
    this.rowWater = rowWater;
    this.rowWheat = rowWheat;
    this.tableScoreKd = tableScoreKd;
    this.tableScoreQd = tableScoreQd;
    this.txtBonusCenter = txtBonusCenter;
    this.txtBonusFullDomain = txtBonusFullDomain;
    this.txtCoin = txtCoin;
    this.txtCoinScore = txtCoinScore;
    this.txtConstructionsScore = txtConstructionsScore;
    this.txtForestScore = txtForestScore;
    this.txtGoldScore = txtGoldScore;
    this.txtKnightImage = txtKnightImage;
    this.txtKnightScore = txtKnightScore;
    this.txtLaCourScore = txtLaCourScore;
    this.txtPerDomainScore = txtPerDomainScore;
    this.txtPrairieScore = txtPrairieScore;
    this.txtQueenScore = txtQueenScore;
    this.txtQuest1 = txtQuest1;
    this.txtQuest1Score = txtQuest1Score;
    this.txtQuest2 = txtQuest2;
    this.txtQuest2Score = txtQuest2Score;
    this.txtScoreSheetTitle = txtScoreSheetTitle;
    this.txtSep = txtSep;
    this.txtSep2 = txtSep2;
    this.txtSep3 = txtSep3;
    this.txtSep4 = txtSep4;
    this.txtSwampScore = txtSwampScore;
    this.txtTowerImage = txtTowerImage;
    this.txtTowerScore = txtTowerScore;
    this.txtTownScore = txtTownScore;
    this.txtVariousDomain = txtVariousDomain;
    this.txtWaterScore = txtWaterScore;
    this.txtWheatScore = txtWheatScore;
  }

  /**
   * getRoot returns the exact view that was passed to bind. When an inflate method created the
   * binding, that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The layout is inflated on its own, with nothing
   * to attach it to, and the caller is left to place getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when the caller asked to attach. With a non-null
    // parent, the inflater still uses it to create layout parameters suited to that parent.
    // Attaching is then done by hand on the next lines, so the inflated root is what gets
    // returned, not the parent.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child, using the layout parameters the inflater
      // created for it.
      parent.addView(root);
    }
    // Binding runs only after any attaching, so a missing view is reported after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * bind accepts any view tree, whether it was inflated here or elsewhere. View.findViewById
   * checks rootView itself and then searches its descendants. If an id occurs more than once in
   * the tree, whichever view the search reaches first is the one stored.
   */
  @NonNull
  public static ActivityScoreBoardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its id.
    int id;
    // Each failed check jumps with "break missingId" to the first statement after this labelled
    // block. That skips the return and goes straight to the throw at its end.
    missingId: {
      // id is set before every lookup, not after it. This way, at a break it still holds the id of
      // the lookup that failed.
      id = R.id.btnNext;
      FloatingActionButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgCrownForest;
      TextView imgCrownForest = rootView.findViewById(id);
      if (imgCrownForest == null) {
        break missingId;
      }

      id = R.id.imgCrownPrairie;
      TextView imgCrownPrairie = rootView.findViewById(id);
      if (imgCrownPrairie == null) {
        break missingId;
      }

      id = R.id.imgCrownSwamp;
      TextView imgCrownSwamp = rootView.findViewById(id);
      if (imgCrownSwamp == null) {
        break missingId;
      }

      id = R.id.imgCrownWater;
      TextView imgCrownWater = rootView.findViewById(id);
      if (imgCrownWater == null) {
        break missingId;
      }

      id = R.id.imgCrownWheat;
      TextView imgCrownWheat = rootView.findViewById(id);
      if (imgCrownWheat == null) {
        break missingId;
      }

      id = R.id.imgTokenScore;
      TextView imgTokenScore = rootView.findViewById(id);
      if (imgTokenScore == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because only its own binding class knows
      // the views inside it. The null check runs first, so the nested bind is never called with
      // null.
      id = R.id.kdoSummary;
      View kdoSummary = rootView.findViewById(id);
      if (kdoSummary == null) {
        break missingId;
      }
      // The nested binding is bound against the included subtree only, so its lookups cannot pick
      // up same-named ids from elsewhere in this layout.
      KdoPlayerGameBoardSummaryBinding binding_kdoSummary = KdoPlayerGameBoardSummaryBinding.bind(kdoSummary);

      id = R.id.qdSummary;
      View qdSummary = rootView.findViewById(id);
      if (qdSummary == null) {
        break missingId;
      }
      // The qdSummary subtree is handled the same way as kdoSummary, and it is required too. If
      // either included layout is absent, the whole bind fails.
      QdPlayerGameBoardSummaryBinding binding_qdSummary = QdPlayerGameBoardSummaryBinding.bind(qdSummary);

      // The RecyclerView is only located here. Its adapter and layout manager have to be set by
      // whoever uses this binding.
      id = R.id.recyclerTiles;
      RecyclerView recyclerTiles = rootView.findViewById(id);
      if (recyclerTiles == null) {
        break missingId;
      }

      id = R.id.rowBonusCenter;
      TableRow rowBonusCenter = rootView.findViewById(id);
      if (rowBonusCenter == null) {
        break missingId;
      }

      id = R.id.rowBonusFullDomain;
      TableRow rowBonusFullDomain = rootView.findViewById(id);
      if (rowBonusFullDomain == null) {
        break missingId;
      }

      id = R.id.rowForest;
      ConstraintLayout rowForest = rootView.findViewById(id);
      if (rowForest == null) {
        break missingId;
      }

      id = R.id.rowGold;
      TableRow rowGold = rootView.findViewById(id);
      if (rowGold == null) {
        break missingId;
      }

      id = R.id.rowPrairie;
      ConstraintLayout rowPrairie = rootView.findViewById(id);
      if (rowPrairie == null) {
        break missingId;
      }

      id = R.id.rowQuest1;
      TableRow rowQuest1 = rootView.findViewById(id);
      if (rowQuest1 == null) {
        break missingId;
      }

      id = R.id.rowQuest2;
      TableRow rowQuest2 = rootView.findViewById(id);
      if (rowQuest2 == null) {
        break missingId;
      }

      id = R.id.rowSwamp;
      ConstraintLayout rowSwamp = rootView.findViewById(id);
      if (rowSwamp == null) {
        break missingId;
      }

      id = R.id.rowTokenScore;
      TableRow rowTokenScore = rootView.findViewById(id);
      if (rowTokenScore == null) {
        break missingId;
      }

      id = R.id.rowWater;
      ConstraintLayout rowWater = rootView.findViewById(id);
      if (rowWater == null) {
        break missingId;
      }

      id = R.id.rowWheat;
      ConstraintLayout rowWheat = rootView.findViewById(id);
      if (rowWheat == null) {
        break missingId;
      }

      // tableScoreKd is looked up like the other views. If the layout lacks it, binding stops here
      // with its id, even when tableScoreQd exists.
      id = R.id.tableScoreKd;
      TableLayout tableScoreKd = rootView.findViewById(id);
      if (tableScoreKd == null) {
        break missingId;
      }

      id = R.id.tableScoreQd;
      TableLayout tableScoreQd = rootView.findViewById(id);
      if (tableScoreQd == null) {
        break missingId;
      }

      id = R.id.txtBonusCenter;
      TextView txtBonusCenter = rootView.findViewById(id);
      if (txtBonusCenter == null) {
        break missingId;
      }

      id = R.id.txtBonusFullDomain;
      TextView txtBonusFullDomain = rootView.findViewById(id);
      if (txtBonusFullDomain == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = rootView.findViewById(id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtCoinScore;
      TextView txtCoinScore = rootView.findViewById(id);
      if (txtCoinScore == null) {
        break missingId;
      }

      id = R.id.txtConstructionsScore;
      TextView txtConstructionsScore = rootView.findViewById(id);
      if (txtConstructionsScore == null) {
        break missingId;
      }

      id = R.id.txtForestScore;
      TextView txtForestScore = rootView.findViewById(id);
      if (txtForestScore == null) {
        break missingId;
      }

      id = R.id.txtGoldScore;
      TextView txtGoldScore = rootView.findViewById(id);
      if (txtGoldScore == null) {
        break missingId;
      }

      id = R.id.txtKnightImage;
      TextView txtKnightImage = rootView.findViewById(id);
      if (txtKnightImage == null) {
        break missingId;
      }

      id = R.id.txtKnightScore;
      TextView txtKnightScore = rootView.findViewById(id);
      if (txtKnightScore == null) {
        break missingId;
      }

      id = R.id.txtLaCourScore;
      TextView txtLaCourScore = rootView.findViewById(id);
      if (txtLaCourScore == null) {
        break missingId;
      }

      id = R.id.txtPerDomainScore;
      TextView txtPerDomainScore = rootView.findViewById(id);
      if (txtPerDomainScore == null) {
        break missingId;
      }

      id = R.id.txtPrairieScore;
      TextView txtPrairieScore = rootView.findViewById(id);
      if (txtPrairieScore == null) {
        break missingId;
      }

      id = R.id.txtQueenScore;
      TextView txtQueenScore = rootView.findViewById(id);
      if (txtQueenScore == null) {
        break missingId;
      }

      id = R.id.txtQuest1;
      TextView txtQuest1 = rootView.findViewById(id);
      if (txtQuest1 == null) {
        break missingId;
      }

      id = R.id.txtQuest1Score;
      TextView txtQuest1Score = rootView.findViewById(id);
      if (txtQuest1Score == null) {
        break missingId;
      }

      id = R.id.txtQuest2;
      TextView txtQuest2 = rootView.findViewById(id);
      if (txtQuest2 == null) {
        break missingId;
      }

      id = R.id.txtQuest2Score;
      TextView txtQuest2Score = rootView.findViewById(id);
      if (txtQuest2Score == null) {
        break missingId;
      }

      id = R.id.txtScoreSheetTitle;
      TextView txtScoreSheetTitle = rootView.findViewById(id);
      if (txtScoreSheetTitle == null) {
        break missingId;
      }

      // The four separator views are required like every other field. Removing one from the layout
      // makes bind throw, even though nothing here reads their contents.
      id = R.id.txtSep;
      TextView txtSep = rootView.findViewById(id);
      if (txtSep == null) {
        break missingId;
      }

      id = R.id.txtSep2;
      TextView txtSep2 = rootView.findViewById(id);
      if (txtSep2 == null) {
        break missingId;
      }

      id = R.id.txtSep3;
      TextView txtSep3 = rootView.findViewById(id);
      if (txtSep3 == null) {
        break missingId;
      }

      id = R.id.txtSep4;
      TextView txtSep4 = rootView.findViewById(id);
      if (txtSep4 == null) {
        break missingId;
      }

      id = R.id.txtSwampScore;
      TextView txtSwampScore = rootView.findViewById(id);
      if (txtSwampScore == null) {
        break missingId;
      }

      id = R.id.txtTowerImage;
      TextView txtTowerImage = rootView.findViewById(id);
      if (txtTowerImage == null) {
        break missingId;
      }

      id = R.id.txtTowerScore;
      TextView txtTowerScore = rootView.findViewById(id);
      if (txtTowerScore == null) {
        break missingId;
      }

      id = R.id.txtTownScore;
      TextView txtTownScore = rootView.findViewById(id);
      if (txtTownScore == null) {
        break missingId;
      }

      id = R.id.txtVariousDomain;
      TextView txtVariousDomain = rootView.findViewById(id);
      if (txtVariousDomain == null) {
        break missingId;
      }

      id = R.id.txtWaterScore;
      TextView txtWaterScore = rootView.findViewById(id);
      if (txtWaterScore == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means that all 52 view lookups returned
      // non-null.
      id = R.id.txtWheatScore;
      TextView txtWheatScore = rootView.findViewById(id);
      if (txtWheatScore == null) {
        break missingId;
      }

      // The cast is the only check that the root is a ConstraintLayout, and it happens only after
      // every lookup has passed. So with a wrong root type and a missing view, the missing-view
      // error is reported instead. The arguments follow the constructor's parameter order exactly.
      return new ActivityScoreBoardBinding((ConstraintLayout) rootView, btnNext, imgCrownForest,
          imgCrownPrairie, imgCrownSwamp, imgCrownWater, imgCrownWheat, imgTokenScore,
          binding_kdoSummary, binding_qdSummary, recyclerTiles, rowBonusCenter, rowBonusFullDomain,
          rowForest, rowGold, rowPrairie, rowQuest1, rowQuest2, rowSwamp, rowTokenScore, rowWater,
          rowWheat, tableScoreKd, tableScoreQd, txtBonusCenter, txtBonusFullDomain, txtCoin,
          txtCoinScore, txtConstructionsScore, txtForestScore, txtGoldScore, txtKnightImage,
          txtKnightScore, txtLaCourScore, txtPerDomainScore, txtPrairieScore, txtQueenScore,
          txtQuest1, txtQuest1Score, txtQuest2, txtQuest2Score, txtScoreSheetTitle, txtSep, txtSep2,
          txtSep3, txtSep4, txtSwampScore, txtTowerImage, txtTowerScore, txtTownScore,
          txtVariousDomain, txtWaterScore, txtWheatScore);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the "package:type/entry" form. For example, a missing next
    // button is reported as "com.quanetro.kingdominoscore:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch it cannot tell a missing
    // view from a null dereference, except by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
