/*
 * Keeps final references to the root LinearLayout and three views of the activity_copy_home
 * layout, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind, or a caller passes an already inflated view straight to bind.
 * bind looks up each id in a fixed order and builds the instance only when all three are found;
 * otherwise it throws, naming the first missing view. Every field is set once in the private
 * constructor, so an instance does not change after bind returns.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCopyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopyHomeBack;

  @NonNull
  public final SmartRefreshLayout refreshCopyHomeGame;

  @NonNull
  public final RecyclerView rvCopyHomeGame;

  private ActivityCopyHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopyHomeBack,
      @NonNull SmartRefreshLayout refreshCopyHomeGame, @NonNull RecyclerView rvCopyHomeGame) {
    this.rootView = rootView;
    this.ivCopyHomeBack = ivCopyHomeBack;
    this.refreshCopyHomeGame = refreshCopyHomeGame;
    this.rvCopyHomeGame = rvCopyHomeGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; the addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_copyHome_back;
      ImageView ivCopyHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyHomeBack == null) {
        break missingId;
      }

      id = R.id.refresh_copyHome_game;
      SmartRefreshLayout refreshCopyHomeGame = ViewBindings.findChildViewById(rootView, id);
      if (refreshCopyHomeGame == null) {
        break missingId;
      }

      id = R.id.rv_copyHome_game;
      RecyclerView rvCopyHomeGame = ViewBindings.findChildViewById(rootView, id);
      if (rvCopyHomeGame == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast needs rootView itself to be a
      // LinearLayout, or it fails with ClassCastException.
      return new ActivityCopyHomeBinding((LinearLayout) rootView, ivCopyHomeBack,
          refreshCopyHomeGame, rvCopyHomeGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
