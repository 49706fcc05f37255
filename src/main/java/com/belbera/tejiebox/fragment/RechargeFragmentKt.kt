/*
 * Declares four file-private string constants whose values are their names in lowercase.
 */
@file:JvmName("RechargeFragmentKt")

package com.belbera.tejiebox.fragment

private const val PAYMENT_METHOD = "payment_method"
private const val PAYMENT_ID = "payment_id"
private const val STORE_PRICE = "store_price"
private const val CASH_PAYMENT_METHOD = "cash_payment_method"
