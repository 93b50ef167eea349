/*
 * Gives typed access to the activity_games layout, whose only required child is the recyclerGames
 * RecyclerView. Inflation ends in bind, which fails with a NullPointerException naming the id if
 * that view is absent. Otherwise it wraps the ConstraintLayout root and the list.
 */
package com.quanetro.kingdominoscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanetro.kingdominoscore.R;

public final class ActivityGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerGames;

  private ActivityGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerGames) {
    this.rootView = rootView;
    this.recyclerGames = recyclerGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the root is added to a non-null parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id that can reach the exception is recyclerGames.
    missingId: {
      id = R.id.recyclerGames;
      RecyclerView recyclerGames = rootView.findViewById(id);
      if (recyclerGames == null) {
        break missingId;
      }

      return new ActivityGamesBinding((ConstraintLayout) rootView, recyclerGames);
    }
    // The error message carries the resource name, ending in id/recyclerGames, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
