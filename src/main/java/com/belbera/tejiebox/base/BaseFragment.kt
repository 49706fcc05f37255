/*
 * An open Fragment subclass that adds no members of its own.
 */
package com.belbera.tejiebox.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
