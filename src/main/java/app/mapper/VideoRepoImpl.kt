/*
 * Implements the video repository by passing reads and writes to a remote source and a local
 * source, then converting responses into UI models through mapper objects. Paged results are
 * rebuilt with the same total, last page and next-page URL; only the items are mapped. uploadFile
 * publishes progress into a shared state flow that observeCurrentUploads exposes. It also posts
 * progress notifications on the "video upload" channel and, on success, fetches the new video and
 * broadcasts it with the action "action_upload_success". The like, unlike and dislike calls turn
 * exceptions into false, while most other calls let exceptions reach the caller.
 */
package app.mapper

import app.util.showToast
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.draft.dao.VideoLocalSource
import app.upload.ProgressRequestBody
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.video.remote.VideoRemoteSource
import androidx.core.app.NotificationCompat
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tiktok.video.app.R
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.video.local.model.VideoData
import tiktok.video.app.data.video.remote.model.CurrentUpload
import tiktok.video.app.data.video.remote.model.UpdateVideoRQ
import tiktok.video.app.data.video.remote.model.VideoRS
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.comment.model.CommentSuggestion
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.video.model.UpdateVideoData
import tiktok.video.app.ui.video.model.Video

class VideoRepoImpl(
    private val remoteSource: VideoRemoteSource,
    private val localSource: VideoLocalSource,
    private val videoMapper: VideoMapper,
    private val commentMapper: CommentMapper,
    private val suggestionMapper: SuggestionMapper,
    private val draftMapper: VideoInputMapper,
    private val languageMapper: LanguageMapper,
    private val categoryMapper: CategoryMapper,
    private val application: Application,
    private val notificationManager: NotificationManagerCompat,
) : VideoService {

    /**
     * Holds the single upload that is in progress, shared by uploadFile and its observers; null
     * means no upload is running.
     */
    private val uploadStateHolder by lazy {
        MutableStateFlow<CurrentUpload?>(null)
    }

    /**
     * The value is null when idle, and otherwise the file being sent with its integer progress.
     */
    override fun observeCurrentUploads(): StateFlow<CurrentUpload?> = getCurrentUploadState()
    override suspend fun searchVideos(url: String): PagedResponse<Video> =
        videoMapper.toPagedVideos(remoteSource.getVideosByUrl(url))

    /**
     * Only the items are mapped to Comment; the paging fields are copied unchanged, so the caller
     * can keep following nextPageUrl.
     */
    override suspend fun searchComments(url: String): PagedResponse<Comment> {
        return remoteSource.getCommentsByUrl(url).let {
            PagedResponse(it.total, commentMapper.toComments(it.items), it.lastPage, it.nextPageUrl)
        }
    }
    /**
     * Only clears the locally stored viewed-video records; nothing is fetched here.
     */
    override suspend fun syncVideos() {
        localSource.clearViewedVideos()
    }

    /**
     * Returns true only when the upload, the fetch of the new video and the broadcast all finish.
     * Any exception in those steps clears the upload state, shows an error toast and notification,
     * and returns false.
     */
    override suspend fun uploadFile(
        params: Map<String, RequestBody>,
        file: File,
    ): Boolean {
        // This is the fallback MIME type, used when the extension lookup returns null or throws,
        // for example for a path whose extension MimeTypeMap does not know.
        var mimeType = "video/mp4"
        // Serves as the notification id for the progress, success and error notifications of this
        // upload, so each one replaces the previous one in the shade.
        val id = System.currentTimeMillis().toInt()
        try {
            mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.absolutePath))
                ?: "video/mp4"
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
            mimeType = "video/mp4"
        }
        try {
            // Report the upload as started with 0% progress
            uploadStateHolder.value = CurrentUpload(file, 0)
            // Holds the result of compression
            var result: File? = null
            try {
                result = compressVideo(file)
            } catch (exception: Exception) {
                timber.log.Timber.e(exception)
            }
            timber.log.Timber.d(">>>>>> compression result: ${(result != null)}")
            // Stores the compressed video if available,
            // if not, the original video is used
            val fileResult2: File = result ?: file
            // The lambda receives a progress value that this code treats as a percentage. Each
            // call rebuilds the whole notification and republishes the state with the file
            // actually being sent.
            val progressRequestBody =
                ProgressRequestBody(mimeType.toMediaType(), fileResult2) { progress ->
                    val intProgress = progress.toInt()
                    // Runs on every progress call; registering a channel id that already exists is
                    // allowed by the Android notification API, so repeating it is harmless.
                    createUploadChannel()
                    val intProgress2: Int = id
                    // The title switches from the uploading text to the processing text once
                    // progress reaches 100. For example, 99.6 truncates to 99 and still shows
                    // uploading, while 100.0 shows processing.
                    val text: String =
                        if (intProgress < 100) application.getString(R.string.txt_uploading) else application.getString(
                            R.string.processing
                        )
                    val text2: String =
                        if (intProgress < 100) application.getString(R.string.txt_uploading2) else application.getString(
                            R.string.processing_video
                        )
                    val bVar = NotificationCompat.Builder(application, "video upload")
                    // small icon of the notification
                    bVar.setSmallIcon(R.drawable.ic_upload)
                    bVar.setAutoCancel(true)
                    // The bar is indeterminate below 5 and from 100 up. For example, 3 gives a
                    // spinning bar, 50 gives a bar half filled, and 100 gives a spinning bar while
                    // the server processes the video.
                    bVar.setProgress(100, intProgress, intProgress < 5 || intProgress >= 100)
                    bVar.setContentTitle(text)
                    bVar.setContentText(text2)
                    val notification = bVar.build()
                    notificationManager.notify(intProgress2, notification)
                    // Publishes fileResult2, so observers see the file being uploaded rather than
                    // necessarily the file passed in.
                    uploadStateHolder.value = CurrentUpload(fileResult2, intProgress)
                }
            // The file is sent under the form field "video", using the file's own name as the
            // filename.
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData(
                    "video",
                    fileResult2.name,
                    progressRequestBody
                )
            // We use the api to upload the file, passing the params and the multipart body
            val uploadVideoRS = remoteSource.uploadVideo(params, body)
            // delays for 1 second
            delay(1000L)
            // Fetch the details of the uploaded video
            val s = remoteSource.getVideo(uploadVideoRS.id)
            // This mapped Video is the object placed in the broadcast below.
            val video = videoMapper.toVideo(s)
            // Uses the upload id, so the success notification replaces the last progress
            // notification.
            notifyUploadSuccess(id)
            // Uses the same resource number as the text of the success notification.
            showToast(application, 2131952367)
            // We create an intent with this broadcast information
            val i3 = Intent("action_upload_success")
            // Then, we put the new uploaded video from above within the bundle
            val a2 = bundleOf("arg_new_uploaded_video" to video)
            // Receivers read the new video under the key "arg_new_uploaded_video". bundleOf throws
            // if the value is not of a type Bundle can hold, and that exception would send control
            // to the error branch.
            i3.putExtras(a2)
            // sends off the intent
            application.sendBroadcast(i3)
            // Cleared only after the broadcast, so observers stop seeing an active upload once the
            // new video has been announced.
            uploadStateHolder.value = null
            return true
        } catch (e4: Exception) {
            // In the case of an error we reset the current upload state
            uploadStateHolder.value = null
            // The error path shows a toast, then posts a notification under the same id, which
            // replaces any progress notification for this upload.
            showToast(application, R.string.error_uploading_video)
            createUploadChannel()
            val text = application.getString(R.string.error_uploading_video)
            val bVar = NotificationCompat.Builder(application, "video upload")
            bVar.setSmallIcon(R.drawable.ic_upload)
            bVar.setAutoCancel(true)
            bVar.setContentText(text)
            val notification = bVar.build()
            notificationManager.notify(id, notification)
            timber.log.Timber.e(e4)
        }
        // Reached only after the catch block has run.
        return false
    }

    // Compression is not performed; a null result makes the original file be uploaded
    private fun compressVideo(file: File): File? = null

    /**
     * The caller passes the upload id, so this notification replaces the progress notification
     * carrying that id.
     */
    fun notifyUploadSuccess(intProgress2: Int) {
        createUploadChannel()
        val text = application.getString(2131952367)
        val bVar = NotificationCompat.Builder(application, "video upload")
        bVar.setSmallIcon(R.drawable.ic_upload)
        bVar.setAutoCancel(true)
        bVar.setContentText(text)
        val notification2 = bVar.build()
        notificationManager.notify(intProgress2, notification2)
    }

    /**
     * Notification channels exist only from API 26, so older devices skip registration and post
     * without one.
     */
    fun createUploadChannel() {
        // Only create the channel for devices with Android 8.0+
        if (Build.VERSION.SDK_INT < 26) return
        // This id must match the channel id passed to NotificationCompat.Builder wherever upload notifications are built.
        val channelId = "video upload"
        val channelName = "Video Upload"
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManager.IMPORTANCE_DEFAULT)
        channel.setName(channelName)
        // A null sound makes notifications on this channel silent, so repeated progress updates do
        // not keep playing a tone.
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel.build())
    }

    /**
     * The local mark happens first; if the remote call then throws, the video stays marked as
     * viewed locally.
     */
    override suspend fun markViewed(videoId: Int) {
        localSource.markViewed(videoId)
        remoteSource.markVideoViewed(videoId)
    }

    /**
     * A thrown exception is logged and reported the same way as an unsuccessful response, as
     * false.
     */
    override suspend fun likeComment(commentId: Int): Boolean {
        try {
            return remoteSource.likeComment(commentId).isSuccessful
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
        }
        return false
    }

    /**
     * Returned unmapped as VideoRS, the same type that saveVideos accepts.
     */
    override suspend fun getFeed(): PagedResponse<VideoRS> {
        return remoteSource.getTrendingVideos()
    }

    /**
     * The type string is passed straight to the remote source, and the page is mapped to Video.
     */
    override suspend fun getVideosByUser(type: String): PagedResponse<Video> =
        videoMapper.toPagedVideos(remoteSource.getVideosByType(type))

    override suspend fun getComments(videoId: Int): PagedResponse<Comment> {
        return remoteSource.getComments(videoId).let {
            PagedResponse(it.total, commentMapper.toComments(it.items), it.lastPage, it.nextPageUrl)
        }
    }

    override suspend fun unlikeVideo(videoId: Int): Boolean {
        try {
            return remoteSource.dislikeVideo(videoId).isSuccessful
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
        }
        return false
    }

    /**
     * Replies use the same paging copy as the top-level comments, mapping only the items.
     */
    override suspend fun getReplies(commentId: Int): PagedResponse<Comment> {
        return remoteSource.getChildComments(commentId).let {
            PagedResponse(it.total, commentMapper.toComments(it.items), it.lastPage, it.nextPageUrl)
        }
    }

    override suspend fun dislikeComment(commentId: Int): Boolean {
        try {
            return remoteSource.dislikeComment(commentId).isSuccessful
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
        }
        return false
    }

    override suspend fun getFollowingFeed(): PagedResponse<VideoRS> {
        return remoteSource.getFollowingVideos()
    }

    override suspend fun likeVideo(videoId: Int): Boolean {
        try {
            return remoteSource.likeVideo(videoId).isSuccessful
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
        }
        return false
    }

    /**
     * Emits a new list each time the local source emits, converting every stored entity into a
     * VideoInput.
     */
    override fun observeVideoDrafts(): Flow<List<VideoInput>> {
        return localSource.getInputs().map { it.map { entity -> draftMapper.toData(entity) } }
    }

    override suspend fun replyToComment(commentId: Int, reply: String): Comment {
        val comment = remoteSource.replyToComment(commentId, reply)
        return commentMapper.toComment(comment)
    }

    override suspend fun getCategories(): PagedResponse<Category> {
        val cat = remoteSource.getCategories()
        return PagedResponse(
            cat.total,
            categoryMapper.toCategories(cat.items),
            cat.lastPage,
            cat.nextPageUrl
        )
    }

    override suspend fun getLanguages(): PagedResponse<Language> {
        val languageRS = remoteSource.getLanguages()
        return PagedResponse(
            languageRS.total,
            languageMapper.toLanguages(languageRS.items),
            languageRS.lastPage,
            languageRS.nextPageUrl
        )
    }

    override suspend fun addComment(videoId: Int, comment: String): Comment {
        val rsComment = remoteSource.postComment(videoId, comment)
        return commentMapper.toComment(rsComment)
    }

    fun getCurrentUploadState(): MutableStateFlow<CurrentUpload?> = uploadStateHolder
    /**
     * Unlike the like and dislike calls, exceptions here propagate to the caller.
     */
    override suspend fun deleteVideo(id: Int): Boolean = remoteSource.deleteVideo(id).isSuccessful

    /**
     * Builds each CommentSuggestion directly, without a mapper, copying only the suggestion text.
     */
    override suspend fun getCommentSuggestions(): PagedResponse<CommentSuggestion> {
        val suggestions = remoteSource.getCommentSuggestions()
        return PagedResponse(
            suggestions.total,
            suggestions.items.map { CommentSuggestion(suggestion = it.suggestion) },
            suggestions.lastPage,
            suggestions.nextPageUrl
        )
    }

    /**
     * The isNew flag is passed unchanged to the local source.
     */
    override suspend fun saveVideos(videos: List<VideoRS>, isNew: Boolean) {
        localSource.insertVideos(videos, isNew)
    }

    override suspend fun deleteDraft(input: VideoInput) {
        localSource.deleteInput(draftMapper.toEntity(input))
    }

    /**
     * Makes the same remote call as searchVideos but returns the page unmapped.
     */
    override suspend fun getVideosByHashtag(url: String): PagedResponse<VideoRS> =
        remoteSource.getVideosByUrl(url)

    override fun observeVideoDataList(): Flow<List<VideoData>> = localSource.getVideos()

    override suspend fun saveDraft(input: VideoInput) {
        localSource.insertInput(draftMapper.toEntity(input))
    }

    override suspend fun getVideo(id: Int): Video =
        videoMapper.toVideo(remoteSource.getVideo(id))

    /**
     * Sends all four settings in every call, so callers must supply the current values of any
     * settings they do not mean to change.
     */
    override suspend fun updateVideo(videoId: Int, data: UpdateVideoData): Boolean {
        val rs = UpdateVideoRQ(
            duetsAllowed = data.duetsAllowed,
            isPrivate = data.isPrivate,
            allowComments = data.allowComments,
            isPinned = data.isPinned
        )
        return remoteSource.updateVideo(videoId, rs).isSuccessful
    }

    override suspend fun pinVideo(videoId: Int): Boolean = setPinned(videoId, true)

    override suspend fun unpinVideo(videoId: Int): Boolean = setPinned(videoId, false)

    /**
     * Fetches the full video from the remote source just to read its liked flag.
     */
    override suspend fun isVideoLiked(videoId: Int): Boolean = remoteSource.getVideo(videoId).liked

    // Pinning keeps the video's other settings as the backend has them.
    private suspend fun setPinned(videoId: Int, pinned: Boolean): Boolean {
        // The read and the write are two separate requests, so a change made to the video between
        // them is overwritten by the values read here.
        val video = remoteSource.getVideo(videoId)
        return updateVideo(videoId, UpdateVideoData(video.duetsAllowed, video.isPrivate, video.commentsAllowed, pinned))
    }
}
