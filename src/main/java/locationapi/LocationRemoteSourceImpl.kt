/*
 * Fulfils the location repository by calling the API directly; the returned Response is discarded,
 * so status and body are never examined.
 */
package locationapi

import location.LocationRepository
import tiktok.video.app.data.location.remote.model.Location

/**
 * A refused request is not retried; HTTP errors end here, transport errors reach the caller.
 */
class LocationRemoteSourceImpl(private val api: LocationApiService) : LocationRepository {
    override suspend fun sendLocation(location: Location) {
        api.sendLocation(location)
    }
}
