/*
 * Inflates the item_spring_festival_three_team_task layout and holds typed references to eight
 * child views plus the LinearLayout root, so callers reach them through fields instead of repeated
 * lookups. Callers either call inflate, which builds the view tree and hands it to bind, or call
 * bind directly on a tree built elsewhere. Either way, bind resolves each child by its ID and the
 * private constructor only stores what bind found. A missing child stops bind with a
 * NullPointerException naming that ID, and a root that is not a LinearLayout fails its cast, so a
 * returned binding never has a null field.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemSpringFestivalThreeTeamTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskBtn;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskContent;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskGame;

  /**
   * Typed as RelativeLayout, unlike its TextView siblings, so the layout must put this ID on a
   * RelativeLayout. Any other view type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvItemSpringFragmentThreeTeamTaskInfo;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskMoney;

  /**
   * Holds the same LinearLayout object as rootView, because bind fills it by casting the root
   * rather than by looking up a child. Changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout tvItemSpringFragmentThreeTeamTaskRoot;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskTime;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskTitle;

  @NonNull
  public final TextView tvItemSpringFragmentThreeTeamTaskType;

  private ItemSpringFestivalThreeTeamTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskBtn,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskContent,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskGame,
      @NonNull RelativeLayout tvItemSpringFragmentThreeTeamTaskInfo,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskMoney,
      @NonNull LinearLayout tvItemSpringFragmentThreeTeamTaskRoot,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskTime,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskTitle,
      @NonNull TextView tvItemSpringFragmentThreeTeamTaskType) {
    this.rootView = rootView;
    this.tvItemSpringFragmentThreeTeamTaskBtn = tvItemSpringFragmentThreeTeamTaskBtn;
    this.tvItemSpringFragmentThreeTeamTaskContent = tvItemSpringFragmentThreeTeamTaskContent;
    this.tvItemSpringFragmentThreeTeamTaskGame = tvItemSpringFragmentThreeTeamTaskGame;
    this.tvItemSpringFragmentThreeTeamTaskInfo = tvItemSpringFragmentThreeTeamTaskInfo;
    this.tvItemSpringFragmentThreeTeamTaskMoney = tvItemSpringFragmentThreeTeamTaskMoney;
    this.tvItemSpringFragmentThreeTeamTaskRoot = tvItemSpringFragmentThreeTeamTaskRoot;
    this.tvItemSpringFragmentThreeTeamTaskTime = tvItemSpringFragmentThreeTeamTaskTime;
    this.tvItemSpringFragmentThreeTeamTaskTitle = tvItemSpringFragmentThreeTeamTaskTitle;
    this.tvItemSpringFragmentThreeTeamTaskType = tvItemSpringFragmentThreeTeamTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFestivalThreeTeamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFestivalThreeTeamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it. It also makes the call return the inflated root, not parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.item_spring_festival_three_team_task, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFestivalThreeTeamTaskBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after the block still sees the ID
    // of the lookup that failed.
    int id;
    // A null lookup breaks out of this block, which skips the return and falls through to the
    // throw. The lookup order (btn, content, game, info, money, time, title, type) decides which
    // ID is reported when several views are absent.
    missingId: {
      id = R.id.tv_item_springFragmentThree_teamTask_btn;
      TextView tvItemSpringFragmentThreeTeamTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_teamTask_content;
      TextView tvItemSpringFragmentThreeTeamTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_teamTask_game;
      TextView tvItemSpringFragmentThreeTeamTaskGame = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskGame == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_teamTask_info;
      RelativeLayout tvItemSpringFragmentThreeTeamTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_teamTask_money;
      TextView tvItemSpringFragmentThreeTeamTaskMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskMoney == null) {
        break missingId;
      }

      // The root is cast here, between the money and time lookups. A root that is not a
      // LinearLayout therefore raises ClassCastException before the time, title and type lookups
      // run.
      LinearLayout tvItemSpringFragmentThreeTeamTaskRoot = (LinearLayout) rootView;

      id = R.id.tv_item_springFragmentThree_teamTask_time;
      TextView tvItemSpringFragmentThreeTeamTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_teamTask_title;
      TextView tvItemSpringFragmentThreeTeamTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_teamTask_type;
      TextView tvItemSpringFragmentThreeTeamTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeTeamTaskType == null) {
        break missingId;
      }

      return new ItemSpringFestivalThreeTeamTaskBinding((LinearLayout) rootView,
          tvItemSpringFragmentThreeTeamTaskBtn, tvItemSpringFragmentThreeTeamTaskContent,
          tvItemSpringFragmentThreeTeamTaskGame, tvItemSpringFragmentThreeTeamTaskInfo,
          tvItemSpringFragmentThreeTeamTaskMoney, tvItemSpringFragmentThreeTeamTaskRoot,
          tvItemSpringFragmentThreeTeamTaskTime, tvItemSpringFragmentThreeTeamTaskTitle,
          tvItemSpringFragmentThreeTeamTaskType);
    }
    // getResourceName turns the numeric ID back into its resource name, of the form
    // package:id/entry, so the message names the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
