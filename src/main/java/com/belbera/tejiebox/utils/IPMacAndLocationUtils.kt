package com.belbera.tejiebox.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's position as last fixed by the system, sent with the login; null while the location
 * permission is not granted or no fix is known.
 */
object IPMacAndLocationUtils {

    fun getLatitude(act: Activity): Double? = lastLocation(act)?.latitude

    fun getLongitude(act: Activity): Double? = lastLocation(act)?.longitude

    private fun lastLocation(act: Activity): Location? {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val manager = act.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
