/*
 * Gives typed access to the views of the content_main layout: four buttons, three LinearLayouts, a
 * logo image, three text views and two vertical guidelines. inflate creates the layout and passes
 * its root to bind. bind fetches each view by id in a fixed order and builds the binding only when
 * all thirteen are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGameList;

  @NonNull
  public final Button btnNewGame;

  @NonNull
  public final Button btnQuickScore;

  @NonNull
  public final Button btnStats;

  /**
   * buttons and layoutVersion are LinearLayout containers found by id. bind does not look up their
   * children through them.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutVersion;

  /**
   * Declared as LinearLayout, not TextView, so the view under this id must be a LinearLayout or
   * bind fails on the assignment.
   */
  @NonNull
  public final LinearLayout txtDebug;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtVersion;

  /**
   * Both guidelines are required, so deleting either one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline verGuideline1;

  @NonNull
  public final Guideline verGuideline2;

  /**
   * Private, so instances exist only after bind has found all thirteen views.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGameList,
      @NonNull Button btnNewGame, @NonNull Button btnQuickScore, @NonNull Button btnStats,
      @NonNull LinearLayout buttons, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layoutVersion, @NonNull LinearLayout txtDebug,
      @NonNull TextView txtInfo, @NonNull TextView txtLanguage, @NonNull TextView txtVersion,
      @NonNull Guideline verGuideline1, @NonNull Guideline verGuideline2) {
    this.rootView = rootView;
    this.btnGameList = btnGameList;
    this.btnNewGame = btnNewGame;
    this.btnQuickScore = btnQuickScore;
    this.btnStats = btnStats;
    this.buttons = buttons;
    this.imgLogo = imgLogo;
    this.layoutVersion = layoutVersion;
    this.txtDebug = txtDebug;
    this.txtInfo = txtInfo;
    this.txtLanguage = txtLanguage;
    this.txtVersion = txtVersion;
    this.verGuideline1 = verGuideline1;
    this.verGuideline2 = verGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root, which bind expects, rather
    // than parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      // Lookups run in field order. If, for example, both btnStats and txtVersion were missing,
      // the error would name btnStats.
      id = R.id.btnGameList;
      Button btnGameList = rootView.findViewById(id);
      if (btnGameList == null) {
        break missingId;
      }

      id = R.id.btnNewGame;
      Button btnNewGame = rootView.findViewById(id);
      if (btnNewGame == null) {
        break missingId;
      }

      id = R.id.btnQuickScore;
      Button btnQuickScore = rootView.findViewById(id);
      if (btnQuickScore == null) {
        break missingId;
      }

      id = R.id.btnStats;
      Button btnStats = rootView.findViewById(id);
      if (btnStats == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      LinearLayout layoutVersion = rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      // Fetched as a LinearLayout, with the same null check as the text views.
      id = R.id.txtDebug;
      LinearLayout txtDebug = rootView.findViewById(id);
      if (txtDebug == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = rootView.findViewById(id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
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

      // Reached only when every lookup succeeded. The root cast is the one that getRoot's return
      // type relies on.
      return new ContentMainBinding((ConstraintLayout) rootView, btnGameList, btnNewGame,
          btnQuickScore, btnStats, buttons, imgLogo, layoutVersion, txtDebug, txtInfo, txtLanguage,
          txtVersion, verGuideline1, verGuideline2);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
