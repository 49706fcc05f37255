/*
 * A Glide target that puts a loaded drawable into the right image view of one customer-service
 * item binding.
 */
package com.belbera.tejiebox.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.belbera.tejiebox.databinding.ItemCustomerServiceBinding

class CustomerServiceRightImageTarget(private val itemView: ItemCustomerServiceBinding):
    SimpleTarget<Drawable>() {
    /**
     * Glide calls this once the drawable is ready. The transition is not applied, so the image is
     * swapped in directly.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        itemView.ivItemCustomerServiceRightImg.setImageDrawable(resource)
    }
}
