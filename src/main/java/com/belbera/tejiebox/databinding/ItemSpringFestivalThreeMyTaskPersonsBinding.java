/*
 * Binds the two TextViews of item_spring_festival_three_my_task_persons, which sit under a
 * LinearLayout root. bind looks up the duration view, then the person view, and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException naming the first one missing.
 * Both inflate methods end in bind.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemSpringFestivalThreeMyTaskPersonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskDuration;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTaskPerson;

  /**
   * Only bind calls this, once both text views are known to be non-null.
   */
  private ItemSpringFestivalThreeMyTaskPersonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskDuration,
      @NonNull TextView tvItemSpringFragmentThreeMyTaskPerson) {
    this.rootView = rootView;
    this.tvItemSpringFragmentThreeMyTaskDuration = tvItemSpringFragmentThreeMyTaskDuration;
    this.tvItemSpringFragmentThreeMyTaskPerson = tvItemSpringFragmentThreeMyTaskPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTaskPersonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTaskPersonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // LinearLayout; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_spring_festival_three_my_task_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTaskPersonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both views are missing, only this duration id is reported, because the first null
      // breaks out before the person lookup runs.
      id = R.id.tv_item_springFragmentThree_myTask_duration;
      TextView tvItemSpringFragmentThreeMyTaskDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskDuration == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTask_person;
      TextView tvItemSpringFragmentThreeMyTaskPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTaskPerson == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, so a hierarchy with these ids under
      // another root type fails here.
      return new ItemSpringFestivalThreeMyTaskPersonsBinding((LinearLayout) rootView,
          tvItemSpringFragmentThreeMyTaskDuration, tvItemSpringFragmentThreeMyTaskPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
