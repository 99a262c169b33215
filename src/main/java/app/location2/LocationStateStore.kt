/*
 * Contract for storing location-prompt state, checking location permission, throttling permission
 * requests and saving the last known location.
 */
package app.location2

import app.location.LocationState
import tiktok.video.app.data.location.remote.model.Location

interface LocationStateStore {
    fun getState(): LocationState
    fun markNeverAsk()
    fun hasPermission(): Boolean
    fun shouldRequest(): Boolean
    fun saveLocation(location: Location)
}
