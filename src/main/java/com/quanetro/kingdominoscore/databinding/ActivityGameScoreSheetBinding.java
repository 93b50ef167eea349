/*
 * Binds the views of one score-sheet layout to typed fields, so calling code can reach each
 * TextView, TableRow, ConstraintLayout and the TableLayout without its own lookups. Control enters
 * through either inflate method, which builds the view tree from
 * R.layout.activity_game_score_sheet, or goes straight to bind when a caller already holds an
 * inflated root. bind looks up every id in one fixed order and stops at the first id it cannot
 * find, throwing with that id's resource name. When every id is found, it passes all the views to
 * the private constructor. The resulting object holds only final fields set once, and getRoot
 * hands back the root view.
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
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

/**
 * Instances can only come from bind, because the constructor is private and bind checks every view
 * for null before calling it. So any object of this class has every field filled. The fields are
 * public and final: callers read views from them directly and can change what those views show,
 * but can never repoint a field to another view.
 */
public final class ActivityGameScoreSheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract. It
   * holds the same object that was passed to bind, cast to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five imgCrown fields are declared as TextView, not ImageView, despite their prefix. Code
   * using them must call TextView methods. If the layout element changes to another view class,
   * this field type must change too, or the typed assignment in bind throws a ClassCastException.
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

  /**
   * Most row fields are TableRow, but rowForest, rowPrairie, rowSwamp, rowWater and rowWheat are
   * ConstraintLayout. A caller that treats all rows alike must use their shared View or ViewGroup
   * type rather than casting each one to TableRow.
   */
  @NonNull
  public final TableRow rowBonusCenter;

  @NonNull
  public final TableRow rowBonusFullDomain;

  /**
   * One of the rows typed as ConstraintLayout instead of TableRow. Its declared type here, its
   * parameter type in the constructor and its local type in bind must all match the layout
   * element. A mismatch compiles but fails at bind time with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rowForest;

  @NonNull
  public final TableRow rowGold;

  @NonNull
  public final TableRow rowPlayerName;

  @NonNull
  public final ConstraintLayout rowPrairie;

  @NonNull
  public final TableRow rowQdCoinScore;

  @NonNull
  public final TableRow rowQdConstructionScore;

  @NonNull
  public final TableRow rowQdKnightScore;

  @NonNull
  public final TableRow rowQdPerDomainScore;

  @NonNull
  public final TableRow rowQdPerTowerScore;

  @NonNull
  public final TableRow rowQdQueenScore;

  @NonNull
  public final TableRow rowQdTownScore;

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
   * The only TableLayout in the binding. Holding a direct reference lets callers reach the table
   * container itself, for example to read or change its children, without searching from the root.
   */
  @NonNull
  public final TableLayout tableScoreKd;

  /**
   * Score views come in groups of five that share a stem and end in the digits 1 to 5, as in
   * txtBonusCenter1 to txtBonusCenter5. The binding gives the digit no meaning of its own: it only
   * mirrors the ids in the layout, and any mapping from a digit to a data index belongs to the
   * calling code.
   */
  @NonNull
  public final TextView txtBonusCenter1;

  @NonNull
  public final TextView txtBonusCenter2;

  @NonNull
  public final TextView txtBonusCenter3;

  @NonNull
  public final TextView txtBonusCenter4;

  @NonNull
  public final TextView txtBonusCenter5;

  @NonNull
  public final TextView txtBonusFullDomain1;

  @NonNull
  public final TextView txtBonusFullDomain2;

  @NonNull
  public final TextView txtBonusFullDomain3;

  @NonNull
  public final TextView txtBonusFullDomain4;

  @NonNull
  public final TextView txtBonusFullDomain5;

  /**
   * txtCoin is a single view without a digit and stands apart from the five txtCoinScore views
   * below it. Code that walks a group by suffix must not expect a txtCoin counterpart for each
   * index.
   */
  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCoinScore1;

  @NonNull
  public final TextView txtCoinScore2;

  @NonNull
  public final TextView txtCoinScore3;

  @NonNull
  public final TextView txtCoinScore4;

  @NonNull
  public final TextView txtCoinScore5;

  @NonNull
  public final TextView txtConstructionsScore1;

  @NonNull
  public final TextView txtConstructionsScore2;

  @NonNull
  public final TextView txtConstructionsScore3;

  @NonNull
  public final TextView txtConstructionsScore4;

  @NonNull
  public final TextView txtConstructionsScore5;

  @NonNull
  public final TextView txtForestScore1;

  @NonNull
  public final TextView txtForestScore2;

  @NonNull
  public final TextView txtForestScore3;

  @NonNull
  public final TextView txtForestScore4;

  @NonNull
  public final TextView txtForestScore5;

  @NonNull
  public final TextView txtGoldScore1;

  @NonNull
  public final TextView txtGoldScore2;

  @NonNull
  public final TextView txtGoldScore3;

  @NonNull
  public final TextView txtGoldScore4;

  @NonNull
  public final TextView txtGoldScore5;

  /**
   * A single TextView with no digit, looked up and null-checked like the numbered views. Despite
   * its name it is declared as a TextView, so any picture it shows must come from TextView
   * features such as its text or compound drawables, not from ImageView calls.
   */
  @NonNull
  public final TextView txtKnightImage;

  @NonNull
  public final TextView txtKnightScore1;

  @NonNull
  public final TextView txtKnightScore2;

  @NonNull
  public final TextView txtKnightScore3;

  @NonNull
  public final TextView txtKnightScore4;

  @NonNull
  public final TextView txtKnightScore5;

  @NonNull
  public final TextView txtLaCourScore1;

  @NonNull
  public final TextView txtLaCourScore2;

  @NonNull
  public final TextView txtLaCourScore3;

  @NonNull
  public final TextView txtLaCourScore4;

  @NonNull
  public final TextView txtLaCourScore5;

  @NonNull
  public final TextView txtPerDomainScore1;

  @NonNull
  public final TextView txtPerDomainScore2;

  @NonNull
  public final TextView txtPerDomainScore3;

  @NonNull
  public final TextView txtPerDomainScore4;

  @NonNull
  public final TextView txtPerDomainScore5;

  /**
   * The txtPlayerName views follow the same five-digit pattern as the score groups. Nothing here
   * ties txtPlayerName2 to txtForestScore2 or any other view; any pairing by shared digit rests on
   * the layout and on the code that fills these fields.
   */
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
  public final TextView txtPrairieScore1;

  @NonNull
  public final TextView txtPrairieScore2;

  @NonNull
  public final TextView txtPrairieScore3;

  @NonNull
  public final TextView txtPrairieScore4;

  @NonNull
  public final TextView txtPrairieScore5;

  @NonNull
  public final TextView txtQueenScore1;

  @NonNull
  public final TextView txtQueenScore2;

  @NonNull
  public final TextView txtQueenScore3;

  @NonNull
  public final TextView txtQueenScore4;

  @NonNull
  public final TextView txtQueenScore5;

  /**
   * txtQuest1 and txtQuest2 carry one digit, while txtQuest11 to txtQuest15 and txtQuest21 to
   * txtQuest25 carry two. They are separate, unrelated fields here, so a loop building names from
   * a stem and digit has to treat each form on its own.
   */
  @NonNull
  public final TextView txtQuest1;

  @NonNull
  public final TextView txtQuest11;

  @NonNull
  public final TextView txtQuest12;

  @NonNull
  public final TextView txtQuest13;

  @NonNull
  public final TextView txtQuest14;

  @NonNull
  public final TextView txtQuest15;

  @NonNull
  public final TextView txtQuest2;

  @NonNull
  public final TextView txtQuest21;

  @NonNull
  public final TextView txtQuest22;

  @NonNull
  public final TextView txtQuest23;

  @NonNull
  public final TextView txtQuest24;

  @NonNull
  public final TextView txtQuest25;

  /**
   * The separator fields are named txtSep, txtSep2, txtSep3 and txtSep4, with no txtSep1. Code
   * that builds these names by number must use the bare txtSep as the first one.
   */
  @NonNull
  public final TextView txtSep;

  @NonNull
  public final TextView txtSep2;

  @NonNull
  public final TextView txtSep3;

  @NonNull
  public final TextView txtSep4;

  @NonNull
  public final TextView txtSwampScore1;

  @NonNull
  public final TextView txtSwampScore2;

  @NonNull
  public final TextView txtSwampScore3;

  @NonNull
  public final TextView txtSwampScore4;

  @NonNull
  public final TextView txtSwampScore5;

  @NonNull
  public final TextView txtTokenScore;

  /**
   * The txtTotalScore views only display values. Nothing in this class sums the category views
   * into them, so whatever writes a total must also keep it in step with the other score views.
   */
  @NonNull
  public final TextView txtTotalScore1;

  @NonNull
  public final TextView txtTotalScore2;

  @NonNull
  public final TextView txtTotalScore3;

  @NonNull
  public final TextView txtTotalScore4;

  @NonNull
  public final TextView txtTotalScore5;

  @NonNull
  public final TextView txtTowerImage;

  @NonNull
  public final TextView txtTowerScore1;

  @NonNull
  public final TextView txtTowerScore2;

  @NonNull
  public final TextView txtTowerScore3;

  @NonNull
  public final TextView txtTowerScore4;

  @NonNull
  public final TextView txtTowerScore5;

  @NonNull
  public final TextView txtTownScore1;

  @NonNull
  public final TextView txtTownScore2;

  @NonNull
  public final TextView txtTownScore3;

  @NonNull
  public final TextView txtTownScore4;

  @NonNull
  public final TextView txtTownScore5;

  /**
   * A single TextView with no numbered partners, bound like every other field. Its presence is
   * still required: if the layout lacks this id, bind throws even though the view has no group.
   */
  @NonNull
  public final TextView txtVariousDomain;

  @NonNull
  public final TextView txtWaterScore1;

  @NonNull
  public final TextView txtWaterScore2;

  @NonNull
  public final TextView txtWaterScore3;

  @NonNull
  public final TextView txtWaterScore4;

  @NonNull
  public final TextView txtWaterScore5;

  @NonNull
  public final TextView txtWheatScore1;

  @NonNull
  public final TextView txtWheatScore2;

  @NonNull
  public final TextView txtWheatScore3;

  @NonNull
  public final TextView txtWheatScore4;

  @NonNull
  public final TextView txtWheatScore5;

  /**
   * Every argument is matched by position, and most share the type TextView. Swapping two
   * arguments here or in the call from bind still compiles but silently wires a field to the wrong
   * view. The parameter order must stay identical to the argument order used in bind.
   */
  private ActivityGameScoreSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgCrownForest, @NonNull TextView imgCrownPrairie,
      @NonNull TextView imgCrownSwamp, @NonNull TextView imgCrownWater,
      @NonNull TextView imgCrownWheat, @NonNull TableRow rowBonusCenter,
      @NonNull TableRow rowBonusFullDomain, @NonNull ConstraintLayout rowForest,
      @NonNull TableRow rowGold, @NonNull TableRow rowPlayerName,
      @NonNull ConstraintLayout rowPrairie, @NonNull TableRow rowQdCoinScore,
      @NonNull TableRow rowQdConstructionScore, @NonNull TableRow rowQdKnightScore,
      @NonNull TableRow rowQdPerDomainScore, @NonNull TableRow rowQdPerTowerScore,
      @NonNull TableRow rowQdQueenScore, @NonNull TableRow rowQdTownScore,
      @NonNull TableRow rowQuest1, @NonNull TableRow rowQuest2,
      @NonNull ConstraintLayout rowSwamp, @NonNull TableRow rowTokenScore,
      @NonNull ConstraintLayout rowWater, @NonNull ConstraintLayout rowWheat,
      @NonNull TableLayout tableScoreKd, @NonNull TextView txtBonusCenter1,
      @NonNull TextView txtBonusCenter2, @NonNull TextView txtBonusCenter3,
      @NonNull TextView txtBonusCenter4, @NonNull TextView txtBonusCenter5,
      @NonNull TextView txtBonusFullDomain1, @NonNull TextView txtBonusFullDomain2,
      @NonNull TextView txtBonusFullDomain3, @NonNull TextView txtBonusFullDomain4,
      @NonNull TextView txtBonusFullDomain5, @NonNull TextView txtCoin,
      @NonNull TextView txtCoinScore1, @NonNull TextView txtCoinScore2,
      @NonNull TextView txtCoinScore3, @NonNull TextView txtCoinScore4,
      @NonNull TextView txtCoinScore5, @NonNull TextView txtConstructionsScore1,
      @NonNull TextView txtConstructionsScore2, @NonNull TextView txtConstructionsScore3,
      @NonNull TextView txtConstructionsScore4, @NonNull TextView txtConstructionsScore5,
      @NonNull TextView txtForestScore1, @NonNull TextView txtForestScore2,
      @NonNull TextView txtForestScore3, @NonNull TextView txtForestScore4,
      @NonNull TextView txtForestScore5, @NonNull TextView txtGoldScore1,
      @NonNull TextView txtGoldScore2, @NonNull TextView txtGoldScore3,
      @NonNull TextView txtGoldScore4, @NonNull TextView txtGoldScore5,
      @NonNull TextView txtKnightImage, @NonNull TextView txtKnightScore1,
      @NonNull TextView txtKnightScore2, @NonNull TextView txtKnightScore3,
      @NonNull TextView txtKnightScore4, @NonNull TextView txtKnightScore5,
      @NonNull TextView txtLaCourScore1, @NonNull TextView txtLaCourScore2,
      @NonNull TextView txtLaCourScore3, @NonNull TextView txtLaCourScore4,
      @NonNull TextView txtLaCourScore5, @NonNull TextView txtPerDomainScore1,
      @NonNull TextView txtPerDomainScore2, @NonNull TextView txtPerDomainScore3,
      @NonNull TextView txtPerDomainScore4, @NonNull TextView txtPerDomainScore5,
      @NonNull TextView txtPlayerName1, @NonNull TextView txtPlayerName2,
      @NonNull TextView txtPlayerName3, @NonNull TextView txtPlayerName4,
      @NonNull TextView txtPlayerName5, @NonNull TextView txtPrairieScore1,
      @NonNull TextView txtPrairieScore2, @NonNull TextView txtPrairieScore3,
      @NonNull TextView txtPrairieScore4, @NonNull TextView txtPrairieScore5,
      @NonNull TextView txtQueenScore1, @NonNull TextView txtQueenScore2,
      @NonNull TextView txtQueenScore3, @NonNull TextView txtQueenScore4,
      @NonNull TextView txtQueenScore5, @NonNull TextView txtQuest1,
      @NonNull TextView txtQuest11, @NonNull TextView txtQuest12, @NonNull TextView txtQuest13,
      @NonNull TextView txtQuest14, @NonNull TextView txtQuest15, @NonNull TextView txtQuest2,
      @NonNull TextView txtQuest21, @NonNull TextView txtQuest22, @NonNull TextView txtQuest23,
      @NonNull TextView txtQuest24, @NonNull TextView txtQuest25, @NonNull TextView txtSep,
      @NonNull TextView txtSep2, @NonNull TextView txtSep3, @NonNull TextView txtSep4,
      @NonNull TextView txtSwampScore1, @NonNull TextView txtSwampScore2,
      @NonNull TextView txtSwampScore3, @NonNull TextView txtSwampScore4,
      @NonNull TextView txtSwampScore5, @NonNull TextView txtTokenScore,
      @NonNull TextView txtTotalScore1, @NonNull TextView txtTotalScore2,
      @NonNull TextView txtTotalScore3, @NonNull TextView txtTotalScore4,
      @NonNull TextView txtTotalScore5, @NonNull TextView txtTowerImage,
      @NonNull TextView txtTowerScore1, @NonNull TextView txtTowerScore2,
      @NonNull TextView txtTowerScore3, @NonNull TextView txtTowerScore4,
      @NonNull TextView txtTowerScore5, @NonNull TextView txtTownScore1,
      @NonNull TextView txtTownScore2, @NonNull TextView txtTownScore3,
      @NonNull TextView txtTownScore4, @NonNull TextView txtTownScore5,
      @NonNull TextView txtVariousDomain, @NonNull TextView txtWaterScore1,
      @NonNull TextView txtWaterScore2, @NonNull TextView txtWaterScore3,
      @NonNull TextView txtWaterScore4, @NonNull TextView txtWaterScore5,
      @NonNull TextView txtWheatScore1, @NonNull TextView txtWheatScore2,
      @NonNull TextView txtWheatScore3, @NonNull TextView txtWheatScore4,
      @NonNull TextView txtWheatScore5) {
    // The constructor copies references only and checks nothing. The non-null promise of the
    // @NonNull annotations rests entirely on the lookups in bind, since those annotations are not
    // enforced at run time.
    this.rootView = rootView;
    this.imgCrownForest = imgCrownForest;
    this.imgCrownPrairie = imgCrownPrairie;
    this.imgCrownSwamp = imgCrownSwamp;
    this.imgCrownWater = imgCrownWater;
    this.imgCrownWheat = imgCrownWheat;
    this.rowBonusCenter = rowBonusCenter;
    this.rowBonusFullDomain = rowBonusFullDomain;
    this.rowForest = rowForest;
    this.rowGold = rowGold;
    this.rowPlayerName = rowPlayerName;
    this.rowPrairie = rowPrairie;
    this.rowQdCoinScore = rowQdCoinScore;
    this.rowQdConstructionScore = rowQdConstructionScore;
    this.rowQdKnightScore = rowQdKnightScore;
    this.rowQdPerDomainScore = rowQdPerDomainScore;
    this.rowQdPerTowerScore = rowQdPerTowerScore;
    this.rowQdQueenScore = rowQdQueenScore;
    this.rowQdTownScore = rowQdTownScore;
    this.rowQuest1 = rowQuest1;
    this.rowQuest2 = rowQuest2;
    this.rowSwamp = rowSwamp;
    this.rowTokenScore = rowTokenScore;
    this.rowWater = rowWater;
    this.rowWheat = rowWheat;
    this.tableScoreKd = tableScoreKd;
    this.txtBonusCenter1 = txtBonusCenter1;
    this.txtBonusCenter2 = txtBonusCenter2;
    this.txtBonusCenter3 = txtBonusCenter3;
    this.txtBonusCenter4 = txtBonusCenter4;
    this.txtBonusCenter5 = txtBonusCenter5;
    this.txtBonusFullDomain1 = txtBonusFullDomain1;
    this.txtBonusFullDomain2 = txtBonusFullDomain2;
    this.txtBonusFullDomain3 = txtBonusFullDomain3;
    this.txtBonusFullDomain4 = txtBonusFullDomain4;
    this.txtBonusFullDomain5 = txtBonusFullDomain5;
    this.txtCoin = txtCoin;
    this.txtCoinScore1 = txtCoinScore1;
    this.txtCoinScore2 = txtCoinScore2;
    this.txtCoinScore3 = txtCoinScore3;
    this.txtCoinScore4 = txtCoinScore4;
    this.txtCoinScore5 = txtCoinScore5;
    this.txtConstructionsScore1 = txtConstructionsScore1;
    this.txtConstructionsScore2 = txtConstructionsScore2;
    this.txtConstructionsScore3 = txtConstructionsScore3;
    this.txtConstructionsScore4 = txtConstructionsScore4;
    this.txtConstructionsScore5 = txtConstructionsScore5;
    this.txtForestScore1 = txtForestScore1;
    this.txtForestScore2 = txtForestScore2;
    this.txtForestScore3 = txtForestScore3;
    this.txtForestScore4 = txtForestScore4;
    this.txtForestScore5 = txtForestScore5;
    this.txtGoldScore1 = txtGoldScore1;
    this.txtGoldScore2 = txtGoldScore2;
    this.txtGoldScore3 = txtGoldScore3;
    this.txtGoldScore4 = txtGoldScore4;
    this.txtGoldScore5 = txtGoldScore5;
    this.txtKnightImage = txtKnightImage;
    this.txtKnightScore1 = txtKnightScore1;
    this.txtKnightScore2 = txtKnightScore2;
    this.txtKnightScore3 = txtKnightScore3;
    this.txtKnightScore4 = txtKnightScore4;
    this.txtKnightScore5 = txtKnightScore5;
    this.txtLaCourScore1 = txtLaCourScore1;
    this.txtLaCourScore2 = txtLaCourScore2;
    this.txtLaCourScore3 = txtLaCourScore3;
    this.txtLaCourScore4 = txtLaCourScore4;
    this.txtLaCourScore5 = txtLaCourScore5;
    this.txtPerDomainScore1 = txtPerDomainScore1;
    this.txtPerDomainScore2 = txtPerDomainScore2;
    this.txtPerDomainScore3 = txtPerDomainScore3;
    this.txtPerDomainScore4 = txtPerDomainScore4;
    this.txtPerDomainScore5 = txtPerDomainScore5;
    this.txtPlayerName1 = txtPlayerName1;
    this.txtPlayerName2 = txtPlayerName2;
    this.txtPlayerName3 = txtPlayerName3;
    this.txtPlayerName4 = txtPlayerName4;
    this.txtPlayerName5 = txtPlayerName5;
    this.txtPrairieScore1 = txtPrairieScore1;
    this.txtPrairieScore2 = txtPrairieScore2;
    this.txtPrairieScore3 = txtPrairieScore3;
    this.txtPrairieScore4 = txtPrairieScore4;
    this.txtPrairieScore5 = txtPrairieScore5;
    this.txtQueenScore1 = txtQueenScore1;
    this.txtQueenScore2 = txtQueenScore2;
    this.txtQueenScore3 = txtQueenScore3;
    this.txtQueenScore4 = txtQueenScore4;
    this.txtQueenScore5 = txtQueenScore5;
    this.txtQuest1 = txtQuest1;
    this.txtQuest11 = txtQuest11;
    this.txtQuest12 = txtQuest12;
    this.txtQuest13 = txtQuest13;
    this.txtQuest14 = txtQuest14;
    this.txtQuest15 = txtQuest15;
    this.txtQuest2 = txtQuest2;
    this.txtQuest21 = txtQuest21;
    this.txtQuest22 = txtQuest22;
    this.txtQuest23 = txtQuest23;
    this.txtQuest24 = txtQuest24;
    this.txtQuest25 = txtQuest25;
    this.txtSep = txtSep;
    this.txtSep2 = txtSep2;
    this.txtSep3 = txtSep3;
    this.txtSep4 = txtSep4;
    this.txtSwampScore1 = txtSwampScore1;
    this.txtSwampScore2 = txtSwampScore2;
    this.txtSwampScore3 = txtSwampScore3;
    this.txtSwampScore4 = txtSwampScore4;
    this.txtSwampScore5 = txtSwampScore5;
    this.txtTokenScore = txtTokenScore;
    this.txtTotalScore1 = txtTotalScore1;
    this.txtTotalScore2 = txtTotalScore2;
    this.txtTotalScore3 = txtTotalScore3;
    this.txtTotalScore4 = txtTotalScore4;
    this.txtTotalScore5 = txtTotalScore5;
    this.txtTowerImage = txtTowerImage;
    this.txtTowerScore1 = txtTowerScore1;
    this.txtTowerScore2 = txtTowerScore2;
    this.txtTowerScore3 = txtTowerScore3;
    this.txtTowerScore4 = txtTowerScore4;
    this.txtTowerScore5 = txtTowerScore5;
    this.txtTownScore1 = txtTownScore1;
    this.txtTownScore2 = txtTownScore2;
    this.txtTownScore3 = txtTownScore3;
    this.txtTownScore4 = txtTownScore4;
    this.txtTownScore5 = txtTownScore5;
    this.txtVariousDomain = txtVariousDomain;
    this.txtWaterScore1 = txtWaterScore1;
    this.txtWaterScore2 = txtWaterScore2;
    this.txtWaterScore3 = txtWaterScore3;
    this.txtWaterScore4 = txtWaterScore4;
    this.txtWaterScore5 = txtWaterScore5;
    this.txtWheatScore1 = txtWheatScore1;
    this.txtWheatScore2 = txtWheatScore2;
    this.txtWheatScore3 = txtWheatScore3;
    this.txtWheatScore4 = txtWheatScore4;
    this.txtWheatScore5 = txtWheatScore5;
  }

  /**
   * Returns the same root each time, narrowed to ConstraintLayout from the View that ViewBinding
   * declares. Callers that need layout-specific methods get them without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has no container to
   * derive layout parameters for the root, so it is built with none set. The caller attaches it
   * later, or it receives parameters when added to a parent.
   */
  @NonNull
  public static ActivityGameScoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it, so a missing id surfaces as the NullPointerException
   * from bind at inflation time. When attachToParent is true, parent must not be null: the addView
   * call below runs on parent and would fail with a NullPointerException before any binding
   * happens.
   */
  @NonNull
  public static ActivityGameScoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, even when attachToParent is true. Passing parent with
    // false still lets the inflater use that container to give the root matching layout
    // parameters. Because the root itself is returned rather than the parent, bind receives the
    // layout's top view in every case.
    View root = inflater.inflate(R.layout.activity_game_score_sheet, parent, false);
    // Attaching by hand, after inflation, lets this method return a binding whose root is the
    // inflated view in both cases. For example, inflate(inflater, container, true) inflates
    // detached, adds the root to container as its last child, then binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches the subtree under root. It therefore gives the same result whether or not
    // the root was just added to a parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, whether it came from the inflate methods
   * or from elsewhere. It returns a fully filled binding or throws, and never returns null or a
   * partly filled object.
   */
  @NonNull
  public static ActivityGameScoreSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break. It always holds the id of the
    // most recent lookup, which after a break is exactly the id that was not found.
    int id;
    // The label and the local String declared after the block share the name missingId, which Java
    // allows because labels and variables live in separate namespaces. Each break jumps past the
    // return and lands on the error path at the end of the method.
    missingId: {
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth under rootView. If two views share an id, the lookup returns whichever the search
      // reaches first.
      id = R.id.imgCrownForest;
      TextView imgCrownForest = rootView.findViewById(id);
      // Stops at the first absent view. Later ids are not checked, so the error always names only
      // one id. If both txtCoin and txtWheatScore5 were absent, the message would name txtCoin,
      // because it is looked up first.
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

      // The generic findViewById result is assigned straight to a typed local, which casts it. A
      // view whose id exists but whose class is not a TableRow raises a ClassCastException here,
      // not the missing-view NullPointerException.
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

      // The local type must match the field and constructor parameter of the same name. This
      // lookup expects a ConstraintLayout, unlike the neighbouring TableRow lookups, so changing
      // the row's element type in the layout means editing all three places.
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

      id = R.id.rowPlayerName;
      TableRow rowPlayerName = rootView.findViewById(id);
      if (rowPlayerName == null) {
        break missingId;
      }

      id = R.id.rowPrairie;
      ConstraintLayout rowPrairie = rootView.findViewById(id);
      if (rowPrairie == null) {
        break missingId;
      }

      id = R.id.rowQdCoinScore;
      TableRow rowQdCoinScore = rootView.findViewById(id);
      if (rowQdCoinScore == null) {
        break missingId;
      }

      id = R.id.rowQdConstructionScore;
      TableRow rowQdConstructionScore = rootView.findViewById(id);
      if (rowQdConstructionScore == null) {
        break missingId;
      }

      id = R.id.rowQdKnightScore;
      TableRow rowQdKnightScore = rootView.findViewById(id);
      if (rowQdKnightScore == null) {
        break missingId;
      }

      id = R.id.rowQdPerDomainScore;
      TableRow rowQdPerDomainScore = rootView.findViewById(id);
      if (rowQdPerDomainScore == null) {
        break missingId;
      }

      id = R.id.rowQdPerTowerScore;
      TableRow rowQdPerTowerScore = rootView.findViewById(id);
      if (rowQdPerTowerScore == null) {
        break missingId;
      }

      id = R.id.rowQdQueenScore;
      TableRow rowQdQueenScore = rootView.findViewById(id);
      if (rowQdQueenScore == null) {
        break missingId;
      }

      id = R.id.rowQdTownScore;
      TableRow rowQdTownScore = rootView.findViewById(id);
      if (rowQdTownScore == null) {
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

      // Same pattern for the table container: a lookup, then a null check that jumps to the error
      // path. Only the declared type differs, so a TableLayout subclass in the layout is accepted
      // and any other class fails the cast.
      id = R.id.tableScoreKd;
      TableLayout tableScoreKd = rootView.findViewById(id);
      if (tableScoreKd == null) {
        break missingId;
      }

      id = R.id.txtBonusCenter1;
      TextView txtBonusCenter1 = rootView.findViewById(id);
      if (txtBonusCenter1 == null) {
        break missingId;
      }

      id = R.id.txtBonusCenter2;
      TextView txtBonusCenter2 = rootView.findViewById(id);
      if (txtBonusCenter2 == null) {
        break missingId;
      }

      id = R.id.txtBonusCenter3;
      TextView txtBonusCenter3 = rootView.findViewById(id);
      if (txtBonusCenter3 == null) {
        break missingId;
      }

      id = R.id.txtBonusCenter4;
      TextView txtBonusCenter4 = rootView.findViewById(id);
      if (txtBonusCenter4 == null) {
        break missingId;
      }

      id = R.id.txtBonusCenter5;
      TextView txtBonusCenter5 = rootView.findViewById(id);
      if (txtBonusCenter5 == null) {
        break missingId;
      }

      id = R.id.txtBonusFullDomain1;
      TextView txtBonusFullDomain1 = rootView.findViewById(id);
      if (txtBonusFullDomain1 == null) {
        break missingId;
      }

      id = R.id.txtBonusFullDomain2;
      TextView txtBonusFullDomain2 = rootView.findViewById(id);
      if (txtBonusFullDomain2 == null) {
        break missingId;
      }

      id = R.id.txtBonusFullDomain3;
      TextView txtBonusFullDomain3 = rootView.findViewById(id);
      if (txtBonusFullDomain3 == null) {
        break missingId;
      }

      id = R.id.txtBonusFullDomain4;
      TextView txtBonusFullDomain4 = rootView.findViewById(id);
      if (txtBonusFullDomain4 == null) {
        break missingId;
      }

      id = R.id.txtBonusFullDomain5;
      TextView txtBonusFullDomain5 = rootView.findViewById(id);
      if (txtBonusFullDomain5 == null) {
        break missingId;
      }

      // txtCoin gets its own required lookup. Dropping the view from the layout without removing
      // this step makes every call to bind throw.
      id = R.id.txtCoin;
      TextView txtCoin = rootView.findViewById(id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtCoinScore1;
      TextView txtCoinScore1 = rootView.findViewById(id);
      if (txtCoinScore1 == null) {
        break missingId;
      }

      id = R.id.txtCoinScore2;
      TextView txtCoinScore2 = rootView.findViewById(id);
      if (txtCoinScore2 == null) {
        break missingId;
      }

      id = R.id.txtCoinScore3;
      TextView txtCoinScore3 = rootView.findViewById(id);
      if (txtCoinScore3 == null) {
        break missingId;
      }

      id = R.id.txtCoinScore4;
      TextView txtCoinScore4 = rootView.findViewById(id);
      if (txtCoinScore4 == null) {
        break missingId;
      }

      id = R.id.txtCoinScore5;
      TextView txtCoinScore5 = rootView.findViewById(id);
      if (txtCoinScore5 == null) {
        break missingId;
      }

      id = R.id.txtConstructionsScore1;
      TextView txtConstructionsScore1 = rootView.findViewById(id);
      if (txtConstructionsScore1 == null) {
        break missingId;
      }

      id = R.id.txtConstructionsScore2;
      TextView txtConstructionsScore2 = rootView.findViewById(id);
      if (txtConstructionsScore2 == null) {
        break missingId;
      }

      id = R.id.txtConstructionsScore3;
      TextView txtConstructionsScore3 = rootView.findViewById(id);
      if (txtConstructionsScore3 == null) {
        break missingId;
      }

      id = R.id.txtConstructionsScore4;
      TextView txtConstructionsScore4 = rootView.findViewById(id);
      if (txtConstructionsScore4 == null) {
        break missingId;
      }

      id = R.id.txtConstructionsScore5;
      TextView txtConstructionsScore5 = rootView.findViewById(id);
      if (txtConstructionsScore5 == null) {
        break missingId;
      }

      id = R.id.txtForestScore1;
      TextView txtForestScore1 = rootView.findViewById(id);
      if (txtForestScore1 == null) {
        break missingId;
      }

      id = R.id.txtForestScore2;
      TextView txtForestScore2 = rootView.findViewById(id);
      if (txtForestScore2 == null) {
        break missingId;
      }

      id = R.id.txtForestScore3;
      TextView txtForestScore3 = rootView.findViewById(id);
      if (txtForestScore3 == null) {
        break missingId;
      }

      id = R.id.txtForestScore4;
      TextView txtForestScore4 = rootView.findViewById(id);
      if (txtForestScore4 == null) {
        break missingId;
      }

      id = R.id.txtForestScore5;
      TextView txtForestScore5 = rootView.findViewById(id);
      if (txtForestScore5 == null) {
        break missingId;
      }

      id = R.id.txtGoldScore1;
      TextView txtGoldScore1 = rootView.findViewById(id);
      if (txtGoldScore1 == null) {
        break missingId;
      }

      id = R.id.txtGoldScore2;
      TextView txtGoldScore2 = rootView.findViewById(id);
      if (txtGoldScore2 == null) {
        break missingId;
      }

      id = R.id.txtGoldScore3;
      TextView txtGoldScore3 = rootView.findViewById(id);
      if (txtGoldScore3 == null) {
        break missingId;
      }

      id = R.id.txtGoldScore4;
      TextView txtGoldScore4 = rootView.findViewById(id);
      if (txtGoldScore4 == null) {
        break missingId;
      }

      id = R.id.txtGoldScore5;
      TextView txtGoldScore5 = rootView.findViewById(id);
      if (txtGoldScore5 == null) {
        break missingId;
      }

      id = R.id.txtKnightImage;
      TextView txtKnightImage = rootView.findViewById(id);
      if (txtKnightImage == null) {
        break missingId;
      }

      id = R.id.txtKnightScore1;
      TextView txtKnightScore1 = rootView.findViewById(id);
      if (txtKnightScore1 == null) {
        break missingId;
      }

      id = R.id.txtKnightScore2;
      TextView txtKnightScore2 = rootView.findViewById(id);
      if (txtKnightScore2 == null) {
        break missingId;
      }

      id = R.id.txtKnightScore3;
      TextView txtKnightScore3 = rootView.findViewById(id);
      if (txtKnightScore3 == null) {
        break missingId;
      }

      id = R.id.txtKnightScore4;
      TextView txtKnightScore4 = rootView.findViewById(id);
      if (txtKnightScore4 == null) {
        break missingId;
      }

      id = R.id.txtKnightScore5;
      TextView txtKnightScore5 = rootView.findViewById(id);
      if (txtKnightScore5 == null) {
        break missingId;
      }

      id = R.id.txtLaCourScore1;
      TextView txtLaCourScore1 = rootView.findViewById(id);
      if (txtLaCourScore1 == null) {
        break missingId;
      }

      id = R.id.txtLaCourScore2;
      TextView txtLaCourScore2 = rootView.findViewById(id);
      if (txtLaCourScore2 == null) {
        break missingId;
      }

      id = R.id.txtLaCourScore3;
      TextView txtLaCourScore3 = rootView.findViewById(id);
      if (txtLaCourScore3 == null) {
        break missingId;
      }

      id = R.id.txtLaCourScore4;
      TextView txtLaCourScore4 = rootView.findViewById(id);
      if (txtLaCourScore4 == null) {
        break missingId;
      }

      id = R.id.txtLaCourScore5;
      TextView txtLaCourScore5 = rootView.findViewById(id);
      if (txtLaCourScore5 == null) {
        break missingId;
      }

      id = R.id.txtPerDomainScore1;
      TextView txtPerDomainScore1 = rootView.findViewById(id);
      if (txtPerDomainScore1 == null) {
        break missingId;
      }

      id = R.id.txtPerDomainScore2;
      TextView txtPerDomainScore2 = rootView.findViewById(id);
      if (txtPerDomainScore2 == null) {
        break missingId;
      }

      id = R.id.txtPerDomainScore3;
      TextView txtPerDomainScore3 = rootView.findViewById(id);
      if (txtPerDomainScore3 == null) {
        break missingId;
      }

      id = R.id.txtPerDomainScore4;
      TextView txtPerDomainScore4 = rootView.findViewById(id);
      if (txtPerDomainScore4 == null) {
        break missingId;
      }

      id = R.id.txtPerDomainScore5;
      TextView txtPerDomainScore5 = rootView.findViewById(id);
      if (txtPerDomainScore5 == null) {
        break missingId;
      }

      // The txtPlayerName lookups run after all the earlier groups in this sequence. The error
      // message for a layout lacking several views therefore depends on this order, not on where
      // the views appear on screen.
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

      id = R.id.txtPrairieScore1;
      TextView txtPrairieScore1 = rootView.findViewById(id);
      if (txtPrairieScore1 == null) {
        break missingId;
      }

      id = R.id.txtPrairieScore2;
      TextView txtPrairieScore2 = rootView.findViewById(id);
      if (txtPrairieScore2 == null) {
        break missingId;
      }

      id = R.id.txtPrairieScore3;
      TextView txtPrairieScore3 = rootView.findViewById(id);
      if (txtPrairieScore3 == null) {
        break missingId;
      }

      id = R.id.txtPrairieScore4;
      TextView txtPrairieScore4 = rootView.findViewById(id);
      if (txtPrairieScore4 == null) {
        break missingId;
      }

      id = R.id.txtPrairieScore5;
      TextView txtPrairieScore5 = rootView.findViewById(id);
      if (txtPrairieScore5 == null) {
        break missingId;
      }

      id = R.id.txtQueenScore1;
      TextView txtQueenScore1 = rootView.findViewById(id);
      if (txtQueenScore1 == null) {
        break missingId;
      }

      id = R.id.txtQueenScore2;
      TextView txtQueenScore2 = rootView.findViewById(id);
      if (txtQueenScore2 == null) {
        break missingId;
      }

      id = R.id.txtQueenScore3;
      TextView txtQueenScore3 = rootView.findViewById(id);
      if (txtQueenScore3 == null) {
        break missingId;
      }

      id = R.id.txtQueenScore4;
      TextView txtQueenScore4 = rootView.findViewById(id);
      if (txtQueenScore4 == null) {
        break missingId;
      }

      id = R.id.txtQueenScore5;
      TextView txtQueenScore5 = rootView.findViewById(id);
      if (txtQueenScore5 == null) {
        break missingId;
      }

      // The single-digit quest view is checked before its two-digit relatives. In this sequence
      // txtQuest1 leads into txtQuest11 to txtQuest15, then txtQuest2 leads into txtQuest21 to
      // txtQuest25.
      id = R.id.txtQuest1;
      TextView txtQuest1 = rootView.findViewById(id);
      if (txtQuest1 == null) {
        break missingId;
      }

      id = R.id.txtQuest11;
      TextView txtQuest11 = rootView.findViewById(id);
      if (txtQuest11 == null) {
        break missingId;
      }

      id = R.id.txtQuest12;
      TextView txtQuest12 = rootView.findViewById(id);
      if (txtQuest12 == null) {
        break missingId;
      }

      id = R.id.txtQuest13;
      TextView txtQuest13 = rootView.findViewById(id);
      if (txtQuest13 == null) {
        break missingId;
      }

      id = R.id.txtQuest14;
      TextView txtQuest14 = rootView.findViewById(id);
      if (txtQuest14 == null) {
        break missingId;
      }

      id = R.id.txtQuest15;
      TextView txtQuest15 = rootView.findViewById(id);
      if (txtQuest15 == null) {
        break missingId;
      }

      id = R.id.txtQuest2;
      TextView txtQuest2 = rootView.findViewById(id);
      if (txtQuest2 == null) {
        break missingId;
      }

      id = R.id.txtQuest21;
      TextView txtQuest21 = rootView.findViewById(id);
      if (txtQuest21 == null) {
        break missingId;
      }

      id = R.id.txtQuest22;
      TextView txtQuest22 = rootView.findViewById(id);
      if (txtQuest22 == null) {
        break missingId;
      }

      id = R.id.txtQuest23;
      TextView txtQuest23 = rootView.findViewById(id);
      if (txtQuest23 == null) {
        break missingId;
      }

      id = R.id.txtQuest24;
      TextView txtQuest24 = rootView.findViewById(id);
      if (txtQuest24 == null) {
        break missingId;
      }

      id = R.id.txtQuest25;
      TextView txtQuest25 = rootView.findViewById(id);
      if (txtQuest25 == null) {
        break missingId;
      }

      // The bare txtSep is checked first, then txtSep2 to txtSep4. All four separators are
      // required, although they hold no score data.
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

      id = R.id.txtSwampScore1;
      TextView txtSwampScore1 = rootView.findViewById(id);
      if (txtSwampScore1 == null) {
        break missingId;
      }

      id = R.id.txtSwampScore2;
      TextView txtSwampScore2 = rootView.findViewById(id);
      if (txtSwampScore2 == null) {
        break missingId;
      }

      id = R.id.txtSwampScore3;
      TextView txtSwampScore3 = rootView.findViewById(id);
      if (txtSwampScore3 == null) {
        break missingId;
      }

      id = R.id.txtSwampScore4;
      TextView txtSwampScore4 = rootView.findViewById(id);
      if (txtSwampScore4 == null) {
        break missingId;
      }

      id = R.id.txtSwampScore5;
      TextView txtSwampScore5 = rootView.findViewById(id);
      if (txtSwampScore5 == null) {
        break missingId;
      }

      // txtTokenScore is a lone view between the swamp and total groups. Like every other lookup,
      // it aborts the whole binding if absent.
      id = R.id.txtTokenScore;
      TextView txtTokenScore = rootView.findViewById(id);
      if (txtTokenScore == null) {
        break missingId;
      }

      id = R.id.txtTotalScore1;
      TextView txtTotalScore1 = rootView.findViewById(id);
      if (txtTotalScore1 == null) {
        break missingId;
      }

      id = R.id.txtTotalScore2;
      TextView txtTotalScore2 = rootView.findViewById(id);
      if (txtTotalScore2 == null) {
        break missingId;
      }

      id = R.id.txtTotalScore3;
      TextView txtTotalScore3 = rootView.findViewById(id);
      if (txtTotalScore3 == null) {
        break missingId;
      }

      id = R.id.txtTotalScore4;
      TextView txtTotalScore4 = rootView.findViewById(id);
      if (txtTotalScore4 == null) {
        break missingId;
      }

      id = R.id.txtTotalScore5;
      TextView txtTotalScore5 = rootView.findViewById(id);
      if (txtTotalScore5 == null) {
        break missingId;
      }

      id = R.id.txtTowerImage;
      TextView txtTowerImage = rootView.findViewById(id);
      if (txtTowerImage == null) {
        break missingId;
      }

      id = R.id.txtTowerScore1;
      TextView txtTowerScore1 = rootView.findViewById(id);
      if (txtTowerScore1 == null) {
        break missingId;
      }

      id = R.id.txtTowerScore2;
      TextView txtTowerScore2 = rootView.findViewById(id);
      if (txtTowerScore2 == null) {
        break missingId;
      }

      id = R.id.txtTowerScore3;
      TextView txtTowerScore3 = rootView.findViewById(id);
      if (txtTowerScore3 == null) {
        break missingId;
      }

      id = R.id.txtTowerScore4;
      TextView txtTowerScore4 = rootView.findViewById(id);
      if (txtTowerScore4 == null) {
        break missingId;
      }

      id = R.id.txtTowerScore5;
      TextView txtTowerScore5 = rootView.findViewById(id);
      if (txtTowerScore5 == null) {
        break missingId;
      }

      id = R.id.txtTownScore1;
      TextView txtTownScore1 = rootView.findViewById(id);
      if (txtTownScore1 == null) {
        break missingId;
      }

      id = R.id.txtTownScore2;
      TextView txtTownScore2 = rootView.findViewById(id);
      if (txtTownScore2 == null) {
        break missingId;
      }

      id = R.id.txtTownScore3;
      TextView txtTownScore3 = rootView.findViewById(id);
      if (txtTownScore3 == null) {
        break missingId;
      }

      id = R.id.txtTownScore4;
      TextView txtTownScore4 = rootView.findViewById(id);
      if (txtTownScore4 == null) {
        break missingId;
      }

      id = R.id.txtTownScore5;
      TextView txtTownScore5 = rootView.findViewById(id);
      if (txtTownScore5 == null) {
        break missingId;
      }

      id = R.id.txtVariousDomain;
      TextView txtVariousDomain = rootView.findViewById(id);
      if (txtVariousDomain == null) {
        break missingId;
      }

      id = R.id.txtWaterScore1;
      TextView txtWaterScore1 = rootView.findViewById(id);
      if (txtWaterScore1 == null) {
        break missingId;
      }

      id = R.id.txtWaterScore2;
      TextView txtWaterScore2 = rootView.findViewById(id);
      if (txtWaterScore2 == null) {
        break missingId;
      }

      id = R.id.txtWaterScore3;
      TextView txtWaterScore3 = rootView.findViewById(id);
      if (txtWaterScore3 == null) {
        break missingId;
      }

      id = R.id.txtWaterScore4;
      TextView txtWaterScore4 = rootView.findViewById(id);
      if (txtWaterScore4 == null) {
        break missingId;
      }

      id = R.id.txtWaterScore5;
      TextView txtWaterScore5 = rootView.findViewById(id);
      if (txtWaterScore5 == null) {
        break missingId;
      }

      id = R.id.txtWheatScore1;
      TextView txtWheatScore1 = rootView.findViewById(id);
      if (txtWheatScore1 == null) {
        break missingId;
      }

      id = R.id.txtWheatScore2;
      TextView txtWheatScore2 = rootView.findViewById(id);
      if (txtWheatScore2 == null) {
        break missingId;
      }

      id = R.id.txtWheatScore3;
      TextView txtWheatScore3 = rootView.findViewById(id);
      if (txtWheatScore3 == null) {
        break missingId;
      }

      id = R.id.txtWheatScore4;
      TextView txtWheatScore4 = rootView.findViewById(id);
      if (txtWheatScore4 == null) {
        break missingId;
      }

      // The last lookup. Reaching the next statement means every id was found and every typed cast
      // succeeded, so all constructor arguments are non-null.
      id = R.id.txtWheatScore5;
      TextView txtWheatScore5 = rootView.findViewById(id);
      if (txtWheatScore5 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup has passed. A
      // layout whose top element is another class would still find all its children, then fail at
      // this cast with a ClassCastException. The argument list must follow the constructor's
      // parameter order exactly.
      return new ActivityGameScoreSheetBinding((ConstraintLayout) rootView, imgCrownForest,
          imgCrownPrairie, imgCrownSwamp, imgCrownWater, imgCrownWheat, rowBonusCenter,
          rowBonusFullDomain, rowForest, rowGold, rowPlayerName, rowPrairie, rowQdCoinScore,
          rowQdConstructionScore, rowQdKnightScore, rowQdPerDomainScore, rowQdPerTowerScore,
          rowQdQueenScore, rowQdTownScore, rowQuest1, rowQuest2, rowSwamp, rowTokenScore, rowWater,
          rowWheat, tableScoreKd, txtBonusCenter1, txtBonusCenter2, txtBonusCenter3, txtBonusCenter4,
          txtBonusCenter5, txtBonusFullDomain1, txtBonusFullDomain2, txtBonusFullDomain3,
          txtBonusFullDomain4, txtBonusFullDomain5, txtCoin, txtCoinScore1, txtCoinScore2,
          txtCoinScore3, txtCoinScore4, txtCoinScore5, txtConstructionsScore1, txtConstructionsScore2,
          txtConstructionsScore3, txtConstructionsScore4, txtConstructionsScore5, txtForestScore1,
          txtForestScore2, txtForestScore3, txtForestScore4, txtForestScore5, txtGoldScore1,
          txtGoldScore2, txtGoldScore3, txtGoldScore4, txtGoldScore5, txtKnightImage, txtKnightScore1,
          txtKnightScore2, txtKnightScore3, txtKnightScore4, txtKnightScore5, txtLaCourScore1,
          txtLaCourScore2, txtLaCourScore3, txtLaCourScore4, txtLaCourScore5, txtPerDomainScore1,
          txtPerDomainScore2, txtPerDomainScore3, txtPerDomainScore4, txtPerDomainScore5,
          txtPlayerName1, txtPlayerName2, txtPlayerName3, txtPlayerName4, txtPlayerName5,
          txtPrairieScore1, txtPrairieScore2, txtPrairieScore3, txtPrairieScore4, txtPrairieScore5,
          txtQueenScore1, txtQueenScore2, txtQueenScore3, txtQueenScore4, txtQueenScore5, txtQuest1,
          txtQuest11, txtQuest12, txtQuest13, txtQuest14, txtQuest15, txtQuest2, txtQuest21,
          txtQuest22, txtQuest23, txtQuest24, txtQuest25, txtSep, txtSep2, txtSep3, txtSep4,
          txtSwampScore1, txtSwampScore2, txtSwampScore3, txtSwampScore4, txtSwampScore5,
          txtTokenScore, txtTotalScore1, txtTotalScore2, txtTotalScore3, txtTotalScore4,
          txtTotalScore5, txtTowerImage, txtTowerScore1, txtTowerScore2, txtTowerScore3,
          txtTowerScore4, txtTowerScore5, txtTownScore1, txtTownScore2, txtTownScore3, txtTownScore4,
          txtTownScore5, txtVariousDomain, txtWaterScore1, txtWaterScore2, txtWaterScore3,
          txtWaterScore4, txtWaterScore5, txtWheatScore1, txtWheatScore2, txtWheatScore3,
          txtWheatScore4, txtWheatScore5);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // gives the full package:type/entry form; for an absent txtQuest12 the text ends in
    // id/txtQuest12, which points straight to the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an empty field.
    // The message joins a fixed prefix to the resource name from the line above, giving for
    // example "Missing required view with ID: " followed by the package-qualified id of
    // txtQuest12.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
