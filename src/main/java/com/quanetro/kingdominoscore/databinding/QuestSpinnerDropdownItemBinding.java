/*
 * Binds the quest_spinner_dropdown_item layout, whose ConstraintLayout root holds a TileFrame and
 * two TextViews, to final fields. Both inflate overloads delegate to bind. bind looks up the three
 * children by id in declaration order and either returns the holder or throws a
 * NullPointerException naming the first absent id.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.views.TileFrame;

public final class QuestSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as the app's TileFrame, so its own methods are available without a cast.
   */
  @NonNull
  public final TileFrame tileFrame;

  @NonNull
  public final TextView txtBackground;

  @NonNull
  public final TextView txtSpinnerItem;

  private QuestSpinnerDropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileFrame tileFrame, @NonNull TextView txtBackground,
      @NonNull TextView txtSpinnerItem) {
    this.rootView = rootView;
    this.tileFrame = tileFrame;
    this.txtBackground = txtBackground;
    this.txtSpinnerItem = txtSpinnerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only supplies layout parameters. Passing
   * attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static QuestSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quest_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is tileFrame, txtBackground, txtSpinnerItem. If only txtSpinnerItem is absent, two
   * lookups succeed before the error names it.
   */
  @NonNull
  public static QuestSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.tileFrame;
      TileFrame tileFrame = rootView.findViewById(id);
      if (tileFrame == null) {
        break missingId;
      }

      id = R.id.txtBackground;
      TextView txtBackground = rootView.findViewById(id);
      if (txtBackground == null) {
        break missingId;
      }

      id = R.id.txtSpinnerItem;
      TextView txtSpinnerItem = rootView.findViewById(id);
      if (txtSpinnerItem == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookups, so a wrong root type throws
      // ClassCastException only when all three children exist.
      return new QuestSpinnerDropdownItemBinding((ConstraintLayout) rootView, tileFrame,
          txtBackground, txtSpinnerItem);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
