/*
 * Binds the small_number_picker layout, a ConstraintLayout root holding two Buttons and an
 * EditText, to final fields. Both inflate overloads pass through bind, which finds the three views
 * by id or throws, naming the first absent one. No listeners are attached here, so any link
 * between the buttons and the text value must be set up by the caller.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class SmallNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnMore;

  /**
   * The value is held as editable text, so reading a number means parsing the EditText's contents.
   */
  @NonNull
  public final EditText txtValue;

  private SmallNumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLess,
      @NonNull Button btnMore, @NonNull EditText txtValue) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes layout parameters during inflation but is not attached to. With
   * attachToParent true, addView requires parent to be non-null.
   */
  @NonNull
  public static SmallNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnLess, btnMore, txtValue. If both buttons are missing, the error names btnLess.
   */
  @NonNull
  public static SmallNumberPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.btnLess;
      Button btnLess = rootView.findViewById(id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.txtValue;
      EditText txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException here rather than the missing-view error.
      return new SmallNumberPickerBinding((ConstraintLayout) rootView, btnLess, btnMore, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
