/*
 * Binds the fragment_the_spring_festival_three layout: a RelativeLayout root with one RecyclerView
 * and five TextViews, each stored in a final field. The inflate overloads inflate the layout,
 * optionally add the root to a parent, then call bind, which also accepts a view inflated
 * elsewhere. bind looks up the six ids in a fixed order and stops at the first one with no
 * matching view. It reports that view through a NullPointerException, so the private constructor
 * only sees complete sets of non-null views.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentTheSpringFestivalThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSpringFragment3Item;

  @NonNull
  public final TextView tvSpringFragment3ActivityRule;

  @NonNull
  public final TextView tvSpringFragment3InviteTeam;

  @NonNull
  public final TextView tvSpringFragment3MyTask;

  @NonNull
  public final TextView tvSpringFragment3MyTeam;

  @NonNull
  public final TextView tvSpringFragment3TeamTask;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the views without checking them again.
   */
  private FragmentTheSpringFestivalThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSpringFragment3Item,
      @NonNull TextView tvSpringFragment3ActivityRule,
      @NonNull TextView tvSpringFragment3InviteTeam, @NonNull TextView tvSpringFragment3MyTask,
      @NonNull TextView tvSpringFragment3MyTeam, @NonNull TextView tvSpringFragment3TeamTask) {
    this.rootView = rootView;
    this.rvSpringFragment3Item = rvSpringFragment3Item;
    this.tvSpringFragment3ActivityRule = tvSpringFragment3ActivityRule;
    this.tvSpringFragment3InviteTeam = tvSpringFragment3InviteTeam;
    this.tvSpringFragment3MyTask = tvSpringFragment3MyTask;
    this.tvSpringFragment3MyTeam = tvSpringFragment3MyTeam;
    this.tvSpringFragment3TeamTask = tvSpringFragment3TeamTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheSpringFestivalThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheSpringFestivalThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_the_spring_festival_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheSpringFestivalThreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error message.
    int id;
    // Example: with tv_springFragment3_inviteTeam and tv_springFragment3_teamTask both missing,
    // the search ends at inviteTeam, third in order, so that id is the one reported and teamTask
    // is never looked up.
    missingId: {
      id = R.id.rv_springFragment3_item;
      RecyclerView rvSpringFragment3Item = ViewBindings.findChildViewById(rootView, id);
      if (rvSpringFragment3Item == null) {
        break missingId;
      }

      id = R.id.tv_springFragment3_activityRule;
      TextView tvSpringFragment3ActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment3ActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_springFragment3_inviteTeam;
      TextView tvSpringFragment3InviteTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment3InviteTeam == null) {
        break missingId;
      }

      id = R.id.tv_springFragment3_myTask;
      TextView tvSpringFragment3MyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment3MyTask == null) {
        break missingId;
      }

      id = R.id.tv_springFragment3_myTeam;
      TextView tvSpringFragment3MyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment3MyTeam == null) {
        break missingId;
      }

      id = R.id.tv_springFragment3_teamTask;
      TextView tvSpringFragment3TeamTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment3TeamTask == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentTheSpringFestivalThreeBinding((RelativeLayout) rootView,
          rvSpringFragment3Item, tvSpringFragment3ActivityRule, tvSpringFragment3InviteTeam,
          tvSpringFragment3MyTask, tvSpringFragment3MyTeam, tvSpringFragment3TeamTask);
    }
    // The id of the first missing view is turned into its resource name, for example
    // "com.belbera.tejiebox:id/tv_springFragment3_myTask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
