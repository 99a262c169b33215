package app.profile

import http.DocumentRequest
import http.FileRequestBody
import http.MediaType
import tiktok.video.app.ui.profile.ProfileViewModel
import java.io.File

/**
 * Uploads the file as a multipart form field named "picture", with the file's own name, and
 * returns the repository's result unchanged.
 */
suspend fun uploadCoverPicture(file: File, profileViewModel: ProfileViewModel, userId: Int): Any? {
    val requestFile: FileRequestBody = FileRequestBody(file, MediaType.get("image/*"))

    val profilePicBody: DocumentRequest.Part =
        DocumentRequest.Part.createFormData("picture", file.name, requestFile)

    return profileViewModel.userRepository.updateUserProfile(userId, profilePicBody)
}
