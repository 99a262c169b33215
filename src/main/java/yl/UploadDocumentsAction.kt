/*
 * Checks the badge request state held by the view model, copies the picked document into a temp
 * file, builds the text form fields, and sends them with the file part through the badge
 * repository. Every failed check throws IllegalStateException, most with a localized message, so
 * the caller must catch it to show the reason.
 */
package yl

import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import tiktok.video.app.R
import tiktok.video.app.ui.profile.application
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel
import timber.log.Timber

class UploadDocumentsAction(
    private val viewModel: UserBadgeDetailViewModel
) {
    suspend operator fun invoke(): Any? {
        // --- validation ---
        if (!viewModel.errorMessage.value.isNullOrEmpty()) {
            throw IllegalStateException(viewModel.application.getString(R.string.cannot_create_badge_of_this_item))
        }
        // A request is allowed only when flag is true. Otherwise the status text picks the
        // message, and "approve" is checked before "pending", so a status containing both gets the
        // approve message.
        if (viewModel.badge.value?.flag != true) {
            val msg = when {
                viewModel.badge.value?.status?.contains("approve") == true -> viewModel.application.getString(
                    R.string.can_not_request_badge_with_name,
                    viewModel.badge.value?.name
                )

                viewModel.badge.value?.status?.contains("pending") == true -> viewModel.application.getString(
                    R.string.your_document_is_waiting_for_approval
                )

                else -> viewModel.application.getString(R.string.can_not_request_badge_at_this_item)
            }
            throw IllegalStateException(msg)
        }
        // At least one contact is required. A request is refused only when both email and phone
        // are empty.
        if (viewModel.email.value.isEmpty() && viewModel.phoneNumber.value.isEmpty()) {
            throw IllegalStateException(viewModel.application.getString(R.string.please_fill_email_or_phone_number))
        }
        // A null photo URI also has a null last segment, so it already fails here and the null
        // check on uri below just narrows the type.
        if (viewModel.photoUri.value?.lastPathSegment.isNullOrEmpty()) {
            throw IllegalStateException(viewModel.application.getString(R.string.something_went_wrong))
        }
        val badgeId = viewModel.badge.value?.id ?: throw IllegalStateException()
        val uri = viewModel.photoUri.value ?: throw IllegalStateException()

        val context = viewModel.application
        // Copy the picked document into a temp file so it can be sent as a multipart part
        val file = try {
            // For content URIs the extension comes from the resolver's MIME type. For other URIs
            // it is taken from the file path.
            val ext = if (uri.scheme.equals("content")) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(
                    context.contentResolver.getType(uri)
                )
            } else {
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path ?: "")).toString())
            }
            // The temp file is named with the current time in milliseconds plus the extension, and
            // the whole stream is read into memory before it is written.
            File.createTempFile("${System.currentTimeMillis()}", ".$ext").also { f ->
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(f).use { output -> output.write(input.readBytes()) }
                }
            }
        } catch (e: Exception) {
            Timber.tag("ContextKt")
            Timber.e(e)
            null
        } ?: throw IllegalStateException()

        val mapParam = hashMapOf<String, RequestBody>()
        // With no current user, user_id and username are sent as empty strings.
        mapParam["user_id"] =
            RequestBody.create(
                MultipartBody.FORM,
                viewModel.userRepository.getCurrentUser()?.id?.toString() ?: ""
            )
        mapParam["badge_id"] = RequestBody.create(MultipartBody.FORM, badgeId.toString())
        mapParam["username"] =
            RequestBody.create(
                MultipartBody.FORM,
                viewModel.userRepository.getCurrentUser()?.username ?: ""
            )
        mapParam["email"] = RequestBody.create(MultipartBody.FORM, viewModel.email.value)
        // The calling code and number are joined with no separator, so "+84" and "912345678"
        // become "+84912345678".
        mapParam["phone"] = RequestBody.create(
            MultipartBody.FORM,
            "${viewModel.countryCallingCode.value}${viewModel.phoneNumber.value}"
        )
        // Instagram_link is filled from codeInput and Facebook_link from statusMessage.
        mapParam["Instagram_link"] =
            RequestBody.create(MultipartBody.FORM, viewModel.codeInput.value)
        mapParam["Facebook_link"] =
            RequestBody.create(MultipartBody.FORM, viewModel.statusMessage.value)

        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body =
            MultipartBody.Part.createFormData("doc", file.name, requestFile)


        return viewModel.userBadgeRepository.uploadBadgeDocument(mapParam, body)

    }
}
