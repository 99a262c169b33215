/*
 * Implements the location store on SharedPreferences. Boolean flags record whether the location
 * dialog was shown and whether never-ask is set, a stored timestamp throttles permission prompts,
 * and the last location is saved as Moshi JSON. Permission checks go straight to ContextCompat
 * using the Application context.
 */
package app.location2

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.location.LocationState
import com.squareup.moshi.Moshi
import tiktok.video.app.data.location.remote.model.Location
import java.util.concurrent.TimeUnit

class SharedPrefsLocationStore(
    private val prefs: SharedPreferences,
    private val moshi: Moshi,
    private val context: Application
) : LocationStateStore {
    /**
     * Returns ActiveState when the shown-once flag is true, and IdleState when it is false or
     * missing; this method never sets the flag when it was false.
     */
    override fun getState(): LocationState {
        return prefs.getBoolean("location_dialog_shown_once", false).let {
            if (it) {
                prefs.edit {
                    putBoolean("location_dialog_shown_once", true)
                }
                LocationState.ActiveState
            } else {
                LocationState.IdleState
            }
        }
    }

    override fun markNeverAsk() {
        prefs.edit { putBoolean("never_ask_location", true) }
    }

    /**
     * Returns true only if both coarse and fine location are granted, so holding just one of them
     * gives false.
     */
    override fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * While permission is held this returns false and no request time is stored.
     */
    override fun shouldRequest(): Boolean {
        if (hasPermission()) {
            return false
        }
        val lastRequestTime = prefs.getLong("last_location_req_time", -1L)
        // The first request returns true without storing a time, unless never-ask is set.
        if (lastRequestTime == -1L) {
            return !prefs.getBoolean("never_ask_location", false)
        }
        // Ask again once at least 16 hours have passed since the last request
        val shouldRequest =
            TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastRequestTime) >= 16L
        // Storing the current time restarts the 16-hour window. For example, a request 20 hours
        // ago returns true and resets the clock, while one 10 hours ago returns false and leaves
        // the stored time unchanged.
        if (shouldRequest) {
            prefs.edit {
                putLong("last_location_req_time", System.currentTimeMillis())
            }
        }
        return shouldRequest
    }

    /**
     * Overwrites any earlier location under a single key; nothing in this class reads it back.
     */
    override fun saveLocation(location: Location) {
        val json = moshi.adapter(Location::class.java).toJson(location)
        prefs.edit {
            putString("last_location", json)
        }
    }
}
