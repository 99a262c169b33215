/*
 * Declares the Retrofit HTTP endpoints for user data. They cover login, profile lookup and
 * updates, follows, blocking, push tokens, categories, languages, country codes, username
 * suggestions and share analytics. Every function suspends. Those returning a model or nothing
 * throw on a non-2xx reply, while those returning Response hand the status back for the caller to
 * check. Lists come back as PagedResponse, and each @Url method takes a complete URL in place of a
 * fixed path.
 */
package app.user.remote

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.ShareAnalyticsData
import tiktok.video.app.data.core.remote.CountryCodeRS
import tiktok.video.app.data.user.remote.model.CategoryRS
import tiktok.video.app.data.user.remote.model.GuestLoginRQ
import tiktok.video.app.data.user.remote.model.LanguageRS
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.user.remote.model.UpdateUserRQ
import tiktok.video.app.data.user.remote.model.UserRS
import tiktok.video.app.data.video.remote.model.UsernameSuggestionRS
import tiktok.video.app.data.video.remote.model.VideoRS

interface UserApi {
    @POST("users/confirmLogin")
    suspend fun confirmLogin(
        @Body request: LoginRQ,
    ): UserRS

    @GET("users")
    suspend fun getUserByUid(
        @Query("uid") uid: String,
    ): UserRS

    @GET("users/{username}/user")
    suspend fun getUserByUsername(
        @Path("username") username: String,
    ): UserRS

    @GET("users/{id}")
    suspend fun getUser(
        @Path("id") userId: Int,
    ): UserRS

    @GET("users/{id}/videos")
    suspend fun getUserVideos(
        @Path("id") userId: Int,
    ): PagedResponse<VideoRS>

    /**
     * Both values are path segments, so id 5 with type t requests users/5/t.
     */
    @GET("users/{id}/{type}")
    suspend fun getUsersByType(
        @Path("id") id: Int,
        @Path("type") type: String,
    ): PagedResponse<UserRS>

    @GET("users/{type}")
    suspend fun getUsersByListType(
        @Path("type") type: String,
    ): PagedResponse<UserRS>

    /**
     * A full URL given here replaces the relative path, while a relative one resolves against the
     * base URL.
     */
    @GET
    suspend fun getUsersPage(@Url url: String): PagedResponse<UserRS>

    @Multipart
    @POST("users/{id}/profileCover")
    suspend fun updateProfileCover(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
    ): UserRS

    @Multipart
    @POST("users/{id}/profilePicture")
    suspend fun updateProfilePicture(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
    ): UserRS

    /**
     * Wrapped in Response, so a non-2xx reply does not throw and the caller reads the status.
     */
    @PUT("users/{id}")
    suspend fun updateUser(
        @Path("id") id: Int,
        @Body updateUserRequest: UpdateUserRQ,
    ): Response<UserRS>

    @POST("users/{id}/follow")
    suspend fun followUser(
        @Path("id") followingId: Int,
    ): Response<*>

    @POST("users/{id}/unfollow")
    suspend fun unfollowUser(
        @Path("id") unfollowingId: Int,
    ): Response<*>

    @GET("users/block/list")
    suspend fun getBlockedUsers(): PagedResponse<UserRS>

    /**
     * The type query selects the action. Because there is no return type, the reply body is
     * ignored and only a failed status raises an exception.
     */
    @POST("users/markUser")
    suspend fun markUser(
        @Query("type") action: String,
        @Body requestBody: Map<String, Int>,
    )

    /**
     * The path segment is a device id, not a user id.
     */
    @PUT("users/{device_id}/updatePushToken")
    suspend fun updatePushToken(
        @Path("device_id") deviceId: String,
        @Body request: Map<String, String>,
    ): Response<*>

    @GET("users/categories")
    suspend fun getCategories(
        @Query("per_page") perPage: Int,
    ): PagedResponse<CategoryRS>

    @GET
    suspend fun getCategoriesPage(@Url url: String): PagedResponse<CategoryRS>

    @GET("users/languages")
    suspend fun getLanguages(
        @Query("per_page") perPage: Int
    ): PagedResponse<LanguageRS>

    @POST("users/categories")
    suspend fun updateCategories(
        @Body body: Map<String, String>,
    ): Response<*>

    @POST("users/languages")
    suspend fun updateLanguages(
        @Body body: Map<String, String>,
    ): Response<*>

    @DELETE("users/deleteUser/{user_id}")
    suspend fun deleteUser(
        @Path("user_id") userId: Int,
    ): Response<*>

    /**
     * The body is left as raw ResponseBody for the caller to parse.
     */
    @POST("users/guestUserLogin")
    suspend fun guestLogin(
        @Body guestLoginRQ: GuestLoginRQ
    ): Response<ResponseBody>

    /**
     * Returns a plain list, not a PagedResponse, so this call has no next page.
     */
    @GET("users/userNameSuggestions")
    suspend fun getUsernameSuggestions(
        @Query("display_name") displayName: String,
        @Query("limit") limit: Int,
    ): List<UsernameSuggestionRS>

    @GET("users/CountryCode")
    suspend fun getCountryCodes(): PagedResponse<CountryCodeRS>

    @GET
    suspend fun getCountryCodesPage(@Url url: String): PagedResponse<CountryCodeRS>

    @GET
    suspend fun getLanguagesPage(@Url url: String): PagedResponse<LanguageRS>

    /**
     * Like markUser, this gives no result and only throws on failure.
     */
    @POST("utm/update_share_analytics")
    suspend fun updateShareAnalytics(
        @Body analyticsData: ShareAnalyticsData,
    )
}
