/*
 * Binds the views of the activity_customer_service layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up six child views by resource ID in a fixed
 * order and stops at the first absent one. It builds the object only when every view is present,
 * and the layout root must be a LinearLayout. All fields are final, so a binding reflects the view
 * tree as it was at bind time.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

/**
 * The type Customer service binding.
 * 客服界面
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    /**
     * The Et customer service msg.
     */
    public final EditText etCustomerServiceMsg;
    /**
     * The Iv customer service back.
     */
    public final ImageView ivCustomerServiceBack;
    /**
     * The Iv customer service select pic.
     */
    public final ImageView ivCustomerServiceSelectPic;
    /**
     * The Iv customer service send.
     */
    public final ImageView ivCustomerServiceSend;
    /**
     * The Rv customer service info.
     */
    public final RecyclerView rvCustomerServiceInfo;
    /**
     * The View customer service keybord.
     */
    public final View viewCustomerServiceKeybord;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found and is non-null.
     */
    private ActivityCustomerServiceBinding(LinearLayout rootView, EditText etCustomerServiceMsg,
                                           ImageView ivCustomerServiceBack, ImageView ivCustomerServiceSelectPic,
                                           ImageView ivCustomerServiceSend, RecyclerView rvCustomerServiceInfo,
                                           View viewCustomerServiceKeybord) {
        this.rootView = rootView;
        this.etCustomerServiceMsg = etCustomerServiceMsg;
        this.ivCustomerServiceBack = ivCustomerServiceBack;
        this.ivCustomerServiceSelectPic = ivCustomerServiceSelectPic;
        this.ivCustomerServiceSend = ivCustomerServiceSend;
        this.rvCustomerServiceInfo = rvCustomerServiceInfo;
        this.viewCustomerServiceKeybord = viewCustomerServiceKeybord;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity customer service binding.
     *
     * @param inflater the inflater
     * @return the activity customer service binding
     */
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must place the returned root in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity customer service binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the activity customer service binding
     */
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is wanted. The parent still
        // supplies layout params, and inflate returns the layout's own root rather than the
        // parent, which is the view bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity customer service binding.
     *
     * @param rootView the root view
     * @return the activity customer service binding
     */
    public static ActivityCustomerServiceBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the first
        // view that was not found.
        int id;
        // The labeled block gives failed lookups one exit: each missing view breaks out to the
        // throw below, and only the path where all lookups succeed returns from inside it.
        missingId:
        {
            id = R.id.et_customerService_msg;
            // findChildViewById searches below rootView; a view of a different class under this ID
            // causes a ClassCastException at this assignment, not a null.
            EditText etCustomerServiceMsg = ViewBindings.findChildViewById(rootView, id);
            if (etCustomerServiceMsg == null) {
                break missingId;
            }

            id = R.id.iv_customerService_back;
            ImageView ivCustomerServiceBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerServiceBack == null) {
                break missingId;
            }

            id = R.id.iv_customerService_selectPic;
            ImageView ivCustomerServiceSelectPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerServiceSelectPic == null) {
                break missingId;
            }

            id = R.id.iv_customerService_send;
            ImageView ivCustomerServiceSend = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerServiceSend == null) {
                break missingId;
            }

            id = R.id.rv_customerService_info;
            RecyclerView rvCustomerServiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerServiceInfo == null) {
                break missingId;
            }

            id = R.id.view_customerService_keybord;
            View viewCustomerServiceKeybord = ViewBindings.findChildViewById(rootView, id);
            if (viewCustomerServiceKeybord == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityCustomerServiceBinding((LinearLayout) rootView, etCustomerServiceMsg,
                    ivCustomerServiceBack, ivCustomerServiceSelectPic, ivCustomerServiceSend,
                    rvCustomerServiceInfo, viewCustomerServiceKeybord);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if the
        // first three lookups succeed and the send icon is absent, id is still
        // R.id.iv_customerService_send, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
