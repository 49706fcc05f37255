/*
 * Binds the fragment_other_games layout: a FrameLayout root with a RecyclerView and an empty-state
 * TextView, both required. inflate produces the tree and calls bind, which checks the list first
 * and then the text view. bind returns a binding only when both exist, otherwise it throws naming
 * whichever lookup failed first.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentOtherGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOtherGames;

  @NonNull
  public final TextView tvOtherGamesEmpty;

  /**
   * Takes the views in the same order bind finds them. Both arguments share no type, so a swap
   * here would not compile.
   */
  private FragmentOtherGamesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOtherGames, @NonNull TextView tvOtherGamesEmpty) {
    this.rootView = rootView;
    this.rvOtherGames = rvOtherGames;
    this.tvOtherGamesEmpty = tvOtherGamesEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the layout root for bind. parent, when given, only shapes
    // layout params, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_other_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherGamesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both views reports rv_other_games, not the
      // empty-state text.
      id = R.id.rv_other_games;
      RecyclerView rvOtherGames = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherGames == null) {
        break missingId;
      }

      // Reached only when the list exists. A miss here names tv_other_games_empty in the
      // exception.
      id = R.id.tv_other_games_empty;
      TextView tvOtherGamesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherGamesEmpty == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and, running last, throws ClassCastException when
      // both children are present but the root type differs.
      return new FragmentOtherGamesBinding((FrameLayout) rootView, rvOtherGames, tvOtherGamesEmpty);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
