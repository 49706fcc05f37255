/*
 * Tests how the permission screen handles refusals. The screen requests phone state and fine
 * location together. A first denial opens nothing, a second opens the app's system settings page
 * while the screen stays open, and an empty result counts as a further refusal. A full grant
 * finishes the screen and calls sure exactly once. Results are fed in by calling
 * onRequestPermissionsResult directly with request code 10000.
 */
package com.belbera.tejiebox.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.belbera.tejiebox.myapp.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PermissionActivityTest {

    @Test
    fun aSecondRefusalOpensTheAppSettingsAndAGrantGoesOn() {
        // Counts sure() calls so the test can prove the callback ran exactly once.
        var sure = 0
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PermissionActivity.startPermissionActivity(
            caller, true, true, false,
            object : PermissionActivity.OnPermissionCallback {
                override fun sure() {
                    sure++
                }

                override fun cancel() {}
            })
        // Replays the intent the static starter fired, so the screen receives the flags passed
        // above.
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val asked = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)

        activity.binding.tvActivityPermissionSure.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checks that the tap asked for both permissions, in this order.
        assertEquals(asked.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The system's permission screen.
        shadowOf(activity).nextStartedActivity

        activity.onRequestPermissionsResult(10000, asked, denied)
        // A first refusal opens nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onRequestPermissionsResult(10000, asked, denied)
        // A second refusal sends the user to this app's settings page, and the screen stays open
        // waiting for the outcome.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)
        // An interrupted request answers with empty arrays, which grant nothing.
        activity.onRequestPermissionsResult(10000, emptyArray(), IntArray(0))
        // The empty arrays are handled like another refusal: settings opens again and the screen
        // stays.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        val granted = intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        // Only once every permission is granted does the screen finish and call sure, which has
        // run once in total.
        activity.onRequestPermissionsResult(10000, asked, granted)
        assertTrue(activity.isFinishing)
        assertEquals(1, sure)
    }
}
