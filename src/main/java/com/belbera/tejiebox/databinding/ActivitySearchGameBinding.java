/*
 * Holds typed references to the views of the activity_search_game layout, so callers can use them
 * without looking each one up by ID. Either inflate method builds the layout, attaches it to the
 * parent only when asked, and passes its root to bind. bind finds 28 child views by ID in a fixed
 * order and builds the object only if every one exists. If one is missing, it throws at the first
 * absent view. All fields are final and set once, so one binding stays tied to the root it was
 * built from.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 */
public final class ActivitySearchGameBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. Its type is LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and non-null. bind throws before calling the
   * constructor if any lookup returns null, so an existing binding never holds a null view.
   */
  @NonNull
  public final EditText etSearchStr;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final ImageView ivSearchHis1;

  @NonNull
  public final ImageView ivSearchHis2;

  @NonNull
  public final ImageView ivSearchHis3;

  @NonNull
  public final ImageView ivSearchHis4;

  @NonNull
  public final LinearLayout llSearchHis1;

  @NonNull
  public final LinearLayout llSearchHis2;

  @NonNull
  public final LinearLayout llSearchHis3;

  @NonNull
  public final LinearLayout llSearchHis4;

  @NonNull
  public final LinearLayout llSearchHisAll;

  @NonNull
  public final LinearLayout llSearchHisOnly2;

  @NonNull
  public final LinearLayout llSearchHotSearch;

  @NonNull
  public final LinearLayout llSearchNoInput;

  @NonNull
  public final RecyclerView rvSearchAll;

  @NonNull
  public final RecyclerView rvSearchHot;

  @NonNull
  public final RecyclerView rvSearchInput;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvSearchClearAll;

  @NonNull
  public final TextView tvSearchHis1;

  @NonNull
  public final TextView tvSearchHis2;

  @NonNull
  public final TextView tvSearchHis3;

  @NonNull
  public final TextView tvSearchHis4;

  @NonNull
  public final TextView tvSearchNothing;

  @NonNull
  public final TextView tvSearchSearch;

  @NonNull
  public final TextView tvSearchShowAll;

  @NonNull
  public final View viewSearchLine;

  /**
   * The argument order matches the order of the new call in bind. A view added to the layout needs
   * a new parameter, field and lookup kept in the same order.
   */
  private ActivitySearchGameBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchStr,
      @NonNull ImageView ivSearchBack, @NonNull ImageView ivSearchDelete,
      @NonNull ImageView ivSearchHis1, @NonNull ImageView ivSearchHis2,
      @NonNull ImageView ivSearchHis3, @NonNull ImageView ivSearchHis4,
      @NonNull LinearLayout llSearchHis1, @NonNull LinearLayout llSearchHis2,
      @NonNull LinearLayout llSearchHis3, @NonNull LinearLayout llSearchHis4,
      @NonNull LinearLayout llSearchHisAll, @NonNull LinearLayout llSearchHisOnly2,
      @NonNull LinearLayout llSearchHotSearch, @NonNull LinearLayout llSearchNoInput,
      @NonNull RecyclerView rvSearchAll, @NonNull RecyclerView rvSearchHot,
      @NonNull RecyclerView rvSearchInput, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvSearchClearAll, @NonNull TextView tvSearchHis1,
      @NonNull TextView tvSearchHis2, @NonNull TextView tvSearchHis3, @NonNull TextView tvSearchHis4,
      @NonNull TextView tvSearchNothing, @NonNull TextView tvSearchSearch,
      @NonNull TextView tvSearchShowAll, @NonNull View viewSearchLine) {
    this.rootView = rootView;
    this.etSearchStr = etSearchStr;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchDelete = ivSearchDelete;
    this.ivSearchHis1 = ivSearchHis1;
    this.ivSearchHis2 = ivSearchHis2;
    this.ivSearchHis3 = ivSearchHis3;
    this.ivSearchHis4 = ivSearchHis4;
    this.llSearchHis1 = llSearchHis1;
    this.llSearchHis2 = llSearchHis2;
    this.llSearchHis3 = llSearchHis3;
    this.llSearchHis4 = llSearchHis4;
    this.llSearchHisAll = llSearchHisAll;
    this.llSearchHisOnly2 = llSearchHisOnly2;
    this.llSearchHotSearch = llSearchHotSearch;
    this.llSearchNoInput = llSearchNoInput;
    this.rvSearchAll = rvSearchAll;
    this.rvSearchHot = rvSearchHot;
    this.rvSearchInput = rvSearchInput;
    this.rvSearchResult = rvSearchResult;
    this.tvSearchClearAll = tvSearchClearAll;
    this.tvSearchHis1 = tvSearchHis1;
    this.tvSearchHis2 = tvSearchHis2;
    this.tvSearchHis3 = tvSearchHis3;
    this.tvSearchHis4 = tvSearchHis4;
    this.tvSearchNothing = tvSearchNothing;
    this.tvSearchSearch = tvSearchSearch;
    this.tvSearchShowAll = tvSearchShowAll;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToParent is
    // passed as false here. Attaching, if any, happens in the addView call below, so that bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_game, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, but they search only under root, so the parent's other
    // children are never matched.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The block label and the later local variable share the name missingId, which Java allows
    // because labels and variables are separate namespaces. The only way out of the block other
    // than the return is a break to this label.
    missingId: {
      id = R.id.et_search_str;
      // findChildViewById searches rootView's descendants for this ID and returns null when none
      // has it. The null check below turns that into a jump to the error path.
      EditText etSearchStr = ViewBindings.findChildViewById(rootView, id);
      if (etSearchStr == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_his_1;
      ImageView ivSearchHis1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHis1 == null) {
        break missingId;
      }

      id = R.id.iv_search_his_2;
      ImageView ivSearchHis2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHis2 == null) {
        break missingId;
      }

      id = R.id.iv_search_his_3;
      ImageView ivSearchHis3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHis3 == null) {
        break missingId;
      }

      id = R.id.iv_search_his_4;
      ImageView ivSearchHis4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHis4 == null) {
        break missingId;
      }

      id = R.id.ll_search_his_1;
      LinearLayout llSearchHis1 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHis1 == null) {
        break missingId;
      }

      id = R.id.ll_search_his_2;
      LinearLayout llSearchHis2 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHis2 == null) {
        break missingId;
      }

      id = R.id.ll_search_his_3;
      LinearLayout llSearchHis3 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHis3 == null) {
        break missingId;
      }

      id = R.id.ll_search_his_4;
      LinearLayout llSearchHis4 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHis4 == null) {
        break missingId;
      }

      id = R.id.ll_search_his_all;
      LinearLayout llSearchHisAll = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHisAll == null) {
        break missingId;
      }

      id = R.id.ll_search_his_only2;
      LinearLayout llSearchHisOnly2 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHisOnly2 == null) {
        break missingId;
      }

      id = R.id.ll_search_hot_search;
      LinearLayout llSearchHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHotSearch == null) {
        break missingId;
      }

      // Some IDs use mixed case, such as ll_search_noInput, tv_search_clearAll and
      // tv_search_showAll. The R.id names must match the layout exactly or the lookup fails.
      id = R.id.ll_search_noInput;
      LinearLayout llSearchNoInput = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoInput == null) {
        break missingId;
      }

      id = R.id.rv_search_all;
      RecyclerView rvSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAll == null) {
        break missingId;
      }

      id = R.id.rv_search_hot;
      RecyclerView rvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHot == null) {
        break missingId;
      }

      id = R.id.rv_search_input;
      RecyclerView rvSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchInput == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search_clearAll;
      TextView tvSearchClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClearAll == null) {
        break missingId;
      }

      id = R.id.tv_search_his_1;
      TextView tvSearchHis1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHis1 == null) {
        break missingId;
      }

      id = R.id.tv_search_his_2;
      TextView tvSearchHis2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHis2 == null) {
        break missingId;
      }

      id = R.id.tv_search_his_3;
      TextView tvSearchHis3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHis3 == null) {
        break missingId;
      }

      id = R.id.tv_search_his_4;
      TextView tvSearchHis4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHis4 == null) {
        break missingId;
      }

      id = R.id.tv_search_nothing;
      TextView tvSearchNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNothing == null) {
        break missingId;
      }

      id = R.id.tv_search_search;
      TextView tvSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_showAll;
      TextView tvSearchShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchShowAll == null) {
        break missingId;
      }

      id = R.id.view_search_line;
      View viewSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchLine == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new ActivitySearchGameBinding((LinearLayout) rootView, etSearchStr, ivSearchBack,
          ivSearchDelete, ivSearchHis1, ivSearchHis2, ivSearchHis3, ivSearchHis4, llSearchHis1,
          llSearchHis2, llSearchHis3, llSearchHis4, llSearchHisAll, llSearchHisOnly2,
          llSearchHotSearch, llSearchNoInput, rvSearchAll, rvSearchHot, rvSearchInput,
          rvSearchResult, tvSearchClearAll, tvSearchHis1, tvSearchHis2, tvSearchHis3, tvSearchHis4,
          tvSearchNothing, tvSearchSearch, tvSearchShowAll, viewSearchLine);
    }
    // getResourceName turns the numeric ID into its full name for the message, e.g.
    // com.belbera.tejiebox:id/et_search_str.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned. The message names the first
    // missing view only, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
