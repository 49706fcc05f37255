/*
 * Exposes the views of item_spring_festival_three_my_task: a LinearLayout root holding one
 * RecyclerView and seven TextViews. Both inflate methods funnel into bind, which checks each view
 * by id in declaration order. bind builds the binding through the private constructor only when
 * all eight views are present. A missing view ends in a NullPointerException carrying that view's
 * resource name. The binding only finds the RecyclerView and sets no adapter or layout manager on
 * it, so whoever uses the binding must configure it.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemSpringFestivalThreeMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order here matches both the constructor parameters and the lookups in bind, RecyclerView
   * first and text views after, so adding a view means changing all three places in step.
   */
  @NonNull
  public final RecyclerView rvItemSpringFragmentThreeMyTaskPersons;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskBtn;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskContent;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskGame;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskMoney;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskTime;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskTitle;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskType;

  /**
   * Private and reachable only from bind, which has already ruled out nulls for all eight views.
   */
  private ItemSpringFestivalThreeMyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemSpringFragmentThreeMyTaskPersons,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskBtn,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskContent,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskGame,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskMoney,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskTime,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskTitle,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskType) {
    this.rootView = rootView;
    this.rvItemSpringFragmentThreeMyTaskPersons = rvItemSpringFragmentThreeMyTaskPersons;
    this.tvItemSpringFragmentThreeMyTaskBtn = tvItemSpringFragmentThreeMyTaskBtn;
    this.tvItemSpringFragmentThreeMyTaskContent = tvItemSpringFragmentThreeMyTaskContent;
    this.tvItemSpringFragmentThreeMyTaskGame = tvItemSpringFragmentThreeMyTaskGame;
    this.tvItemSpringFragmentThreeMyTaskMoney = tvItemSpringFragmentThreeMyTaskMoney;
    this.tvItemSpringFragmentThreeMyTaskTime = tvItemSpringFragmentThreeMyTaskTime;
    this.tvItemSpringFragmentThreeMyTaskTitle = tvItemSpringFragmentThreeMyTaskTitle;
    this.tvItemSpringFragmentThreeMyTaskType = tvItemSpringFragmentThreeMyTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the item root comes back detached and the caller adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the item's own root instead of parent, while parent still
    // informs the root's layout parameters.
    View root = inflater.inflate(R.layout.item_spring_festival_three_my_task, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block can only finish through the return; every break goes to the error lines after it,
    // with id naming the failed lookup.
    missingId: {
      id = R.id.rv_item_springFragmentThree_myTask_persons;
      // This lookup, like every one below, needs a view of the declared type under its id; a
      // different view class fails with ClassCastException instead of the missing-view error.
      RecyclerView rvItemSpringFragmentThreeMyTaskPersons = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSpringFragmentThreeMyTaskPersons == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_btn;
      TextView tvItemSpringFragmentThreeMyTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_content;
      TextView tvItemSpringFragmentThreeMyTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_game;
      TextView tvItemSpringFragmentThreeMyTaskGame = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskGame == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_money;
      TextView tvItemSpringFragmentThreeMyTaskMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_time;
      TextView tvItemSpringFragmentThreeMyTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_title;
      TextView tvItemSpringFragmentThreeMyTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_type;
      TextView tvItemSpringFragmentThreeMyTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskType == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition of bind, on top of all eight children
      // being found.
      return new ItemSpringFestivalThreeMyTaskBinding((LinearLayout) rootView,
          rvItemSpringFragmentThreeMyTaskPersons, tvItemSpringFragmentThreeMyTaskBtn,
          tvItemSpringFragmentThreeMyTaskContent, tvItemSpringFragmentThreeMyTaskGame,
          tvItemSpringFragmentThreeMyTaskMoney, tvItemSpringFragmentThreeMyTaskTime,
          tvItemSpringFragmentThreeMyTaskTitle, tvItemSpringFragmentThreeMyTaskType);
    }
    // For example, if the money label is missing, getResourceName yields a name ending in
    // id/tv_item_springFragmentThree_myTask_money and the message shows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
