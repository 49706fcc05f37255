/*
 * Binds the activity_discount_store layout, whose root must be a ConstraintLayout, to six typed
 * view fields plus the root. The inflate overloads inflate the layout and pass it to bind, which
 * looks up each child ID in turn and throws on the first one that is absent. As a result, a
 * returned binding never has a null field. The annotations state that contract: fields and results
 * are NonNull, and only the parent argument of inflate is Nullable.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityDiscountStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flStore;

    @NonNull
    public final AppCompatImageButton ivbBack;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * found.
     */
    private ActivityDiscountStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flStore, @NonNull AppCompatImageButton ivbBack,
            @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.flStore = flStore;
        this.ivbBack = ivbBack;
        this.rvList = rvList;
        this.tvBalance = tvBalance;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiscountStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscountStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's own root comes back instead of the
        // parent; when given, the parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_discount_store, parent, false);
        // parent is Nullable, but attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiscountStoreBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so a break from any check carries the failing ID to
        // the message below.
        missingId: {
            id = R.id.fl_store;
            FrameLayout flStore = ViewBindings.findChildViewById(rootView, id);
            if (flStore == null) {
                break missingId;
            }

            id = R.id.ivb_back;
            AppCompatImageButton ivbBack = ViewBindings.findChildViewById(rootView, id);
            if (ivbBack == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityDiscountStoreBinding((ConstraintLayout) rootView, flStore, ivbBack,
                    rvList, tvBalance, tvTime, tvTitle);
        }
        // Reports the first missing view in lookup order. For example, if fl_store and ivb_back
        // are found but rv_list is not, the message names rv_list even when later views are
        // missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
