/*
 * Retrofit declaration of the location upload; the Location is sent as the serialised request
 * body.
 */
package locationapi

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import tiktok.video.app.data.location.remote.model.Location

interface LocationApiService {
    /**
     * Stores the signed-in user's last location on the backend.
     */
    @POST("users/location")
    suspend fun sendLocation(@Body location: Location): Response<Unit>
}
