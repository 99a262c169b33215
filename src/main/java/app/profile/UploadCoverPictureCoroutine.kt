package app.profile

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody as DocumentRequest
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody as FileRequestBody
import tiktok.video.app.ui.profile.ProfileViewModel
import java.io.File

/**
 * Uploads the file as a multipart form field named "picture", with the file's own name, and
 * returns the repository's result unchanged.
 */
suspend fun uploadCoverPicture(file: File, profileViewModel: ProfileViewModel, userId: Int): Any? {
    val requestFile: FileRequestBody = file.asRequestBody("image/*".toMediaType())

    val profilePicBody: DocumentRequest.Part =
        DocumentRequest.Part.createFormData("picture", file.name, requestFile)

    return profileViewModel.userRepository.updateUserProfile(userId, profilePicBody)
}
