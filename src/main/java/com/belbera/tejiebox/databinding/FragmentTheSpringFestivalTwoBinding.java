/*
 * Holds typed references to the views of the fragment_the_spring_festival_two layout: a
 * LinearLayout root, ten ImageViews and eleven TextViews. The two inflate methods both end in
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * every required view by id and passes them to the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id, so no partly filled
 * binding is ever returned. All fields are final and set once, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentTheSpringFestivalTwoBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept under its LinearLayout type so getRoot can hand it back
   * without callers having to cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpringFragment2Box1;

  @NonNull
  public final ImageView ivSpringFragment2Box2;

  @NonNull
  public final ImageView ivSpringFragment2Box3;

  @NonNull
  public final ImageView ivSpringFragment2Box4;

  @NonNull
  public final ImageView ivSpringFragment2Box5;

  @NonNull
  public final ImageView ivSpringFragment2Box6;

  @NonNull
  public final ImageView ivSpringFragment2Box7;

  @NonNull
  public final ImageView ivSpringFragment2Box8;

  @NonNull
  public final ImageView ivSpringFragment2Box9;

  @NonNull
  public final ImageView ivSpringFragment2Share;

  @NonNull
  public final TextView tvSpringFragment2Box1;

  @NonNull
  public final TextView tvSpringFragment2Box2;

  @NonNull
  public final TextView tvSpringFragment2Box3;

  @NonNull
  public final TextView tvSpringFragment2Box4;

  @NonNull
  public final TextView tvSpringFragment2Box5;

  @NonNull
  public final TextView tvSpringFragment2Box6;

  @NonNull
  public final TextView tvSpringFragment2Box7;

  @NonNull
  public final TextView tvSpringFragment2Box8;

  @NonNull
  public final TextView tvSpringFragment2Box9;

  @NonNull
  public final TextView tvSpringFragment2NeedDuration;

  @NonNull
  public final TextView tvSpringFragment2Share;

  /**
   * Private so that bind is the only way in; it does no checks of its own and relies on bind
   * having rejected every null, and its argument order must match the call at the end of bind.
   */
  private FragmentTheSpringFestivalTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpringFragment2Box1, @NonNull ImageView ivSpringFragment2Box2,
      @NonNull ImageView ivSpringFragment2Box3, @NonNull ImageView ivSpringFragment2Box4,
      @NonNull ImageView ivSpringFragment2Box5, @NonNull ImageView ivSpringFragment2Box6,
      @NonNull ImageView ivSpringFragment2Box7, @NonNull ImageView ivSpringFragment2Box8,
      @NonNull ImageView ivSpringFragment2Box9, @NonNull ImageView ivSpringFragment2Share,
      @NonNull TextView tvSpringFragment2Box1, @NonNull TextView tvSpringFragment2Box2,
      @NonNull TextView tvSpringFragment2Box3, @NonNull TextView tvSpringFragment2Box4,
      @NonNull TextView tvSpringFragment2Box5, @NonNull TextView tvSpringFragment2Box6,
      @NonNull TextView tvSpringFragment2Box7, @NonNull TextView tvSpringFragment2Box8,
      @NonNull TextView tvSpringFragment2Box9, @NonNull TextView tvSpringFragment2NeedDuration,
      @NonNull TextView tvSpringFragment2Share) {
    this.rootView = rootView;
    this.ivSpringFragment2Box1 = ivSpringFragment2Box1;
    this.ivSpringFragment2Box2 = ivSpringFragment2Box2;
    this.ivSpringFragment2Box3 = ivSpringFragment2Box3;
    this.ivSpringFragment2Box4 = ivSpringFragment2Box4;
    this.ivSpringFragment2Box5 = ivSpringFragment2Box5;
    this.ivSpringFragment2Box6 = ivSpringFragment2Box6;
    this.ivSpringFragment2Box7 = ivSpringFragment2Box7;
    this.ivSpringFragment2Box8 = ivSpringFragment2Box8;
    this.ivSpringFragment2Box9 = ivSpringFragment2Box9;
    this.ivSpringFragment2Share = ivSpringFragment2Share;
    this.tvSpringFragment2Box1 = tvSpringFragment2Box1;
    this.tvSpringFragment2Box2 = tvSpringFragment2Box2;
    this.tvSpringFragment2Box3 = tvSpringFragment2Box3;
    this.tvSpringFragment2Box4 = tvSpringFragment2Box4;
    this.tvSpringFragment2Box5 = tvSpringFragment2Box5;
    this.tvSpringFragment2Box6 = tvSpringFragment2Box6;
    this.tvSpringFragment2Box7 = tvSpringFragment2Box7;
    this.tvSpringFragment2Box8 = tvSpringFragment2Box8;
    this.tvSpringFragment2Box9 = tvSpringFragment2Box9;
    this.tvSpringFragment2NeedDuration = tvSpringFragment2NeedDuration;
    this.tvSpringFragment2Share = tvSpringFragment2Share;
  }

  /**
   * Fulfils the ViewBinding contract with a narrower return type, so callers get a LinearLayout
   * directly; it returns the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * stands alone and the caller decides where to add it.
   */
  @NonNull
  public static FragmentTheSpringFestivalTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; bind runs after the adding,
   * so a missing view throws while the inflated view is already inside parent.
   */
  @NonNull
  public static FragmentTheSpringFestivalTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // false keeps the inflater from attaching; with false the inflater returns the layout's own
    // root rather than the parent, which is the view bind expects and casts.
    View root = inflater.inflate(R.layout.fragment_the_spring_festival_two, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view hierarchy that holds these ids, not only one from inflate, but rootView
   * itself must be a LinearLayout because of the cast at the end.
   */
  @NonNull
  public static FragmentTheSpringFestivalTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block whose normal exit is the return at its end; every break jumps past that
    // return straight to the error lines below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, image views first and text views after; if both box3 and the
      // share text were missing, id would hold R.id.iv_springFragment2_box3 at the first break, so
      // only that one is reported.
      id = R.id.iv_springFragment2_box1;
      ImageView ivSpringFragment2Box1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box1 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box2;
      ImageView ivSpringFragment2Box2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box2 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box3;
      ImageView ivSpringFragment2Box3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box3 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box4;
      ImageView ivSpringFragment2Box4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box4 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box5;
      ImageView ivSpringFragment2Box5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box5 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box6;
      ImageView ivSpringFragment2Box6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box6 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box7;
      ImageView ivSpringFragment2Box7 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box7 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box8;
      ImageView ivSpringFragment2Box8 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box8 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_box9;
      ImageView ivSpringFragment2Box9 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Box9 == null) {
        break missingId;
      }

      id = R.id.iv_springFragment2_share;
      ImageView ivSpringFragment2Share = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFragment2Share == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box1;
      TextView tvSpringFragment2Box1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box1 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box2;
      TextView tvSpringFragment2Box2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box2 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box3;
      TextView tvSpringFragment2Box3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box3 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box4;
      TextView tvSpringFragment2Box4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box4 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box5;
      TextView tvSpringFragment2Box5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box5 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box6;
      TextView tvSpringFragment2Box6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box6 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box7;
      TextView tvSpringFragment2Box7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box7 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box8;
      TextView tvSpringFragment2Box8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box8 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_box9;
      TextView tvSpringFragment2Box9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Box9 == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_needDuration;
      TextView tvSpringFragment2NeedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2NeedDuration == null) {
        break missingId;
      }

      id = R.id.tv_springFragment2_share;
      TextView tvSpringFragment2Share = ViewBindings.findChildViewById(rootView, id);
      if (tvSpringFragment2Share == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast still throws
      // ClassCastException if the bound root is not a LinearLayout.
      return new FragmentTheSpringFestivalTwoBinding((LinearLayout) rootView,
          ivSpringFragment2Box1, ivSpringFragment2Box2, ivSpringFragment2Box3,
          ivSpringFragment2Box4, ivSpringFragment2Box5, ivSpringFragment2Box6,
          ivSpringFragment2Box7, ivSpringFragment2Box8, ivSpringFragment2Box9,
          ivSpringFragment2Share, tvSpringFragment2Box1, tvSpringFragment2Box2,
          tvSpringFragment2Box3, tvSpringFragment2Box4, tvSpringFragment2Box5,
          tvSpringFragment2Box6, tvSpringFragment2Box7, tvSpringFragment2Box8,
          tvSpringFragment2Box9, tvSpringFragment2NeedDuration, tvSpringFragment2Share);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, so the message
    // shows an entry such as iv_springFragment2_share rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no declaration, so callers of bind and inflate see
    // no checked exception, yet a layout missing any required view stops here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
