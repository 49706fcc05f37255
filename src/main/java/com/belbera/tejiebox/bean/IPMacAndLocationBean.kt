/*
 * Holds one IP lookup result: status, query, network fields, location and coordinates.
 */
package com.belbera.tejiebox.bean

/**
 * `as` is backquoted because as is a Kotlin keyword.
 */
data class IPMacAndLocationBean(
    val `as`: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val isp: String,
    val lat: Double,
    val lon: Double,
    val org: String,
    val query: String,
    val region: String,
    val regionName: String,
    val status: String,
    val timezone: String,
    val zip: String
)
