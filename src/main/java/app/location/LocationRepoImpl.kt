/*
 * Implements LocationRepo by passing state and permission queries straight to a local state store.
 * Location updates are reverse-geocoded in the background, then saved locally and sent to the
 * remote source.
 */
package app.location

import android.app.Application
import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.location2.LocationStateStore
import location.LocationRepository
import timber.log.Timber
import tiktok.video.app.data.location.remote.model.Location

/**
 * Location repository that reads its state from the local source
 * and saves location updates locally and sends them to the remote source.
 * */
class LocationRepoImpl(
    private val localSource: LocationStateStore,
    private val remoteSource: LocationRepository,
    private val application: Application,
): LocationRepo {

    override fun getState(): LocationState {
        return localSource.getState()
    }

    override fun reset() {
        // reset maps to marking the store as never-ask.
        return localSource.markNeverAsk()
    }

    override fun isLocationEnabled(): Boolean {
        return localSource.hasPermission()
    }

    override fun isTracking(): Boolean {
        // isTracking reports the store's shouldRequest answer.
        return localSource.shouldRequest()
    }

    override fun updateUserLocation(latitude: Double, longitude: Double) {
        // GlobalScope on the IO dispatcher makes the call return at once and ties the work to no
        // lifecycle; callers receive no result or error.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val geocoder = Geocoder(application)
                // At most one address is requested; an empty list makes the index below throw,
                // which the catch logs, so nothing is saved or sent.
                val addressList: MutableList<Address> = geocoder.getFromLocation(latitude, longitude, 1)
                addressList[0].apply {
                    // Inside apply, the address fields come from the Address, but latitude and
                    // longitude resolve to the method's parameters, because locals take precedence
                    // over the receiver's members.
                    val location = Location(
                        countryCode = countryCode,
                        countryName = countryName,
                        locality = locality,
                        administrativeAreaLevel2 = subAdminArea,
                        administrativeAreaLevel1 = adminArea,
                        postalCode = postalCode,
                        latitude = latitude,
                        longitude = longitude
                    )

                    // Saving comes first, so if it throws nothing is sent.
                    localSource.saveLocation(location)
                    remoteSource.sendLocation(location)
                }
            } catch (ex: Exception) {
                Timber.e(ex, "updateUserLocation ${ex.message}")
            }
        }

    }
}
