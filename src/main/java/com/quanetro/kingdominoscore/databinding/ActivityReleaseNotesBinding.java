/*
 * Gives typed access to a layout with a ConstraintLayout root and one TextView for release notes.
 * Both inflate methods end in bind, which builds an instance only when that TextView is found.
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

public final class ActivityReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtReleaseNotes;

  private ActivityReleaseNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtReleaseNotes) {
    this.rootView = rootView;
    this.txtReleaseNotes = txtReleaseNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done afterwards with addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single child, a failed lookup always reports R.id.txtReleaseNotes.
    missingId: {
      id = R.id.txtReleaseNotes;
      TextView txtReleaseNotes = rootView.findViewById(id);
      if (txtReleaseNotes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ActivityReleaseNotesBinding((ConstraintLayout) rootView, txtReleaseNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
