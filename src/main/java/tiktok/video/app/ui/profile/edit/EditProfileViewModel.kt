/*
 * Lets the profile edit screen upload a new cover picture or profile picture and keeps the shown
 * user in step with the result. Each upload wraps the image file in a multipart part, runs the API
 * call inside resourceFlow, and handles each emitted Resource by its status: it updates the
 * loading status, shows a toast and, on success, patches one image field of mutableUser and saves
 * the returned user. The screen reads mutableUser and mutableUploadStatus through the user and
 * uploadStatus StateFlows built with stateIn.
 */
package tiktok.video.app.ui.profile.edit

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import app.flow.resourceFlow
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.user.data.UserApi
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import util.showMessageToast
import tiktok.video.app.ui.profile.application

class EditProfileViewModel(
    private val userRepo: UserApi, application: Application
) : BaseStatusViewModel(application) {

    /**
     * Fallback id for when the user has no value; updateCoverPicture treats any negative id as no
     * user and sends nothing.
     */
    private var currentUserId = -1

    /**
     * Seeded from userRepo.getCurrentUser() at construction; each successful upload replaces it
     * with a copy that has one image field changed.
     */
    @JvmField internal val mutableUser =
        (MutableStateFlow(userRepo.getCurrentUser()))
    /**
     * WhileSubscribed(5000) keeps the upstream active for 5 seconds after the last collector
     * leaves. While nothing collects it, value is not refreshed from mutableUser and holds its
     * last value, or the initial getCurrentUser() value.
     */
    @JvmField val user: StateFlow<User?> =
        mutableUser.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            userRepo.getCurrentUser()
        )

    internal val mutableUploadStatus =
        (MutableStateFlow(Resource.loading<Boolean>()))
    val uploadStatus: StateFlow<Resource<Boolean>> = mutableUploadStatus.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        Resource.loading()
    )
    val mutableMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val mutableErrorMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    /** The user repository, as the save action reaches it. */
    val userRepository: UserApi get() = userRepo

    /** [getString] under the name the save action calls. */
    fun getString2(resId: Int): String = getString(resId)

    /** The edit binding's two-way fields report their changes under [propertyId]. */
    fun notifyPropertyChanged(propertyId: Int) = notifyChange(propertyId)


    /**
     * The id is read before the request is built, first from user and then from currentUserId;
     * with no user and an id of -1, it returns and no upload starts.
     */
    fun updateCoverPicture(file: File) {
        val userId = user.value?.id ?: currentUserId
        if (userId < 0) return

        resourceFlow {
            // Create RequestBodies
            val mediaType = "image/*".toMediaType()
            val fileBody = file.asRequestBody(mediaType)

            // Create MultipartBody.Part
            val filePart = MultipartBody.Part.createFormData("picture", file.name, fileBody)

            userRepo.updateUserProfile(userId, filePart)
        }.onEach {
            when (it.status) {
                Status.LOADING -> {
                    setLoadingStatus(it.status)
                }

                Status.SUCCESS -> {
                    setLoadingStatus(it.status)

                    showMessageToast(
                        resourceProvider = application,
                        messageResId = R.string.profile_cover_updated
                    )

                    // Only coverImage is taken from the response. If the response has no data,
                    // coverImage becomes null; if mutableUser is null, it stays null.
                    mutableUser.value = mutableUser.value?.let { user ->
                        user.copy(coverImage = it.data?.coverImage)
                    }

                    // Persist the returned user locally
                    it.data?.let { user ->
                        userRepo.saveUser(user)
                    }
                }

                Status.ERROR -> {
                    // Passes SUCCESS rather than ERROR to setLoadingStatus; the failure reaches
                    // the user only through the toast.
                    setLoadingStatus(Status.SUCCESS)
                    showMessageToast(
                        resourceProvider = application, messageResId = R.string.failed_to_upload
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike updateCoverPicture, it has no negative-id check, reads mutableUser instead of user,
     * and sends the part through updateUserSettings.
     */
    fun updateProfilePicture(file: File) {
        resourceFlow {
            // Create RequestBodies
            val mediaType = "image/*".toMediaType()
            val fileBody = file.asRequestBody(mediaType)

            // Create MultipartBody.Part
            val filePart = MultipartBody.Part.createFormData("picture", file.name, fileBody)
            // The id is read inside the flow block, so a user with a null value sends
            // currentUserId, -1 unless set.
            val userId = mutableUser.value?.id ?: currentUserId
            userRepo.updateUserSettings(userId, filePart)
        }.onEach {
            when (it.status) {
                Status.LOADING -> {
                    setLoadingStatus(it.status)
                }

                Status.SUCCESS -> {
                    setLoadingStatus(it.status)

                    showMessageToast(
                        resourceProvider = application,
                        messageResId = R.string.uploaded_successfully
                    )

                    // Same patch as the cover upload, but for profilePic.
                    mutableUser.value = mutableUser.value?.let { user ->
                        user.copy(profilePic = it.data?.profilePic)
                    }
                    // Persist the returned user locally
                    it.data?.let { user ->
                        userRepo.saveUser(user)
                    }
                }

                Status.ERROR -> {
                    setLoadingStatus(Status.SUCCESS)
                    showMessageToast(
                        resourceProvider = application, messageResId = R.string.failed_to_upload
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
