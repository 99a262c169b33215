/*
 * Contract for pushing a location; callers suspend until the send finishes.
 */
package location

import tiktok.video.app.data.location.remote.model.Location

/**
 * Sends the user's location to the backend.
 */
interface LocationRepository {
    suspend fun sendLocation(location: Location)
}
