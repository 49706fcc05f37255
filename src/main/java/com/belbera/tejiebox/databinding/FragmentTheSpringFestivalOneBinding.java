/*
 * Binds the fragment_the_spring_festival_one layout, whose RelativeLayout root holds two
 * RecyclerViews kept in final fields. inflate inflates the layout, adds it to a parent if asked,
 * and calls bind. bind finds both lists by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentTheSpringFestivalOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSpringFragment1Days;

  @NonNull
  public final RecyclerView rvSpringFragment1Items;

  private FragmentTheSpringFestivalOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSpringFragment1Days,
      @NonNull RecyclerView rvSpringFragment1Items) {
    this.rootView = rootView;
    this.rvSpringFragment1Days = rvSpringFragment1Days;
    this.rvSpringFragment1Items = rvSpringFragment1Items;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheSpringFestivalOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheSpringFestivalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_the_spring_festival_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheSpringFestivalOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error message.
    int id;
    // rv_springFragment1_days is checked first, so if both lists are missing the exception names
    // the days list and the items id is never looked up.
    missingId: {
      id = R.id.rv_springFragment1_days;
      RecyclerView rvSpringFragment1Days = ViewBindings.findChildViewById(rootView, id);
      if (rvSpringFragment1Days == null) {
        break missingId;
      }

      id = R.id.rv_springFragment1_items;
      RecyclerView rvSpringFragment1Items = ViewBindings.findChildViewById(rootView, id);
      if (rvSpringFragment1Items == null) {
        break missingId;
      }

      // Built only when both lists exist; the cast requires rootView to be a RelativeLayout, or it
      // throws ClassCastException.
      return new FragmentTheSpringFestivalOneBinding((RelativeLayout) rootView,
          rvSpringFragment1Days, rvSpringFragment1Items);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
