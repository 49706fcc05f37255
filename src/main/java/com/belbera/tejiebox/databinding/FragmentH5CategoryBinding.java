/*
 * Gives typed access to the views of the fragment_h5_category layout, found by ID once when the
 * binding is built. Both inflate overloads end in bind, which returns a full binding or throws an
 * error naming the first view it could not find.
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

/**
 * Binds fragment_h5_category: a FrameLayout root holding the game list and the label shown when
 * the list is empty.
 */
public final class FragmentH5CategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvH5Category;

  @NonNull
  public final TextView tvH5CategoryEmpty;

  private FragmentH5CategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvH5Category, @NonNull TextView tvH5CategoryEmpty) {
    this.rootView = rootView;
    this.rvH5Category = rvH5Category;
    this.tvH5CategoryEmpty = tvH5CategoryEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand below. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_h5_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5CategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves id set to the view it is looking for, so breaking out of this labeled
    // block lets the code after it report that exact ID.
    missingId: {
      id = R.id.rv_h5_category;
      RecyclerView rvH5Category = ViewBindings.findChildViewById(rootView, id);
      if (rvH5Category == null) {
        break missingId;
      }

      id = R.id.tv_h5_category_empty;
      TextView tvH5CategoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvH5CategoryEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentH5CategoryBinding((FrameLayout) rootView, rvH5Category,
          tvH5CategoryEmpty);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
