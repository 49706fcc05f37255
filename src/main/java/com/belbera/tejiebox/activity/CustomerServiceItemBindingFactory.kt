/*
 * A function object that turns an inflater and a parent group into a fresh customer-service item
 * binding.
 */
package com.belbera.tejiebox.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemCustomerServiceBinding

object CustomerServiceItemBindingFactory : (LayoutInflater,ViewGroup) -> ItemCustomerServiceBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ItemCustomerServiceBinding {
        // Passing false leaves attaching the view to the caller, while the parent still supplies
        // the layout params.
        return ItemCustomerServiceBinding.inflate(inflater,group,false)
    }
}
