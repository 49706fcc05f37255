/*
 * Gives typed access to the five text views of the item_role layout, whose root is a LinearLayout,
 * so a role row can be filled without repeated view lookups. Either inflate overload inflates the
 * layout and passes the result to bind. Callers may also call bind directly on a view that is
 * already inflated. bind resolves every child once, and the instance then exposes them as final
 * fields that never change.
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

public final class ItemRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAreaName;

  @NonNull
  public final TextView tvItemRoleJob;

  @NonNull
  public final TextView tvItemRoleLevel;

  @NonNull
  public final TextView tvItemRoleName;

  @NonNull
  public final TextView tvItemServiceName;

  /**
   * Private, so every instance comes from bind, which has already found all five views; none of
   * the fields can be null.
   */
  private ItemRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemAreaName,
      @NonNull TextView tvItemRoleJob, @NonNull TextView tvItemRoleLevel,
      @NonNull TextView tvItemRoleName, @NonNull TextView tvItemServiceName) {
    this.rootView = rootView;
    this.tvItemAreaName = tvItemAreaName;
    this.tvItemRoleJob = tvItemRoleJob;
    this.tvItemRoleLevel = tvItemRoleLevel;
    this.tvItemRoleName = tvItemRoleName;
    this.tvItemServiceName = tvItemServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for layout params, and adds the view in the next
    // step. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. Views are checked in this fixed order, and the search stops at the first gap.
    missingId: {
      id = R.id.tv_item_areaName;
      TextView tvItemAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAreaName == null) {
        break missingId;
      }

      id = R.id.tv_item_roleJob;
      TextView tvItemRoleJob = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoleJob == null) {
        break missingId;
      }

      id = R.id.tv_item_RoleLevel;
      TextView tvItemRoleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoleLevel == null) {
        break missingId;
      }

      id = R.id.tv_item_roleName;
      TextView tvItemRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoleName == null) {
        break missingId;
      }

      id = R.id.tv_item_serviceName;
      TextView tvItemServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemServiceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemRoleBinding((LinearLayout) rootView, tvItemAreaName, tvItemRoleJob,
          tvItemRoleLevel, tvItemRoleName, tvItemServiceName);
    }
    // Example: if tv_item_roleJob is absent but tv_item_areaName was found, id still holds
    // R.id.tv_item_roleJob. The message then ends with that full resource name, such as
    // package:id/tv_item_roleJob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
