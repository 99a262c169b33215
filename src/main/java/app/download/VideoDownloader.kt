/*
 * Downloads a video into the cache directory behind a non-cancelable progress dialog and, when a
 * watermark is requested, re-encodes it with an @username label drawn by the TXVideoEditer.
 * download wires the steps: FileDownloader reports through VideoDownloadListener, which calls
 * block with the file; block either finishes at once or configures the editor and starts
 * generation with a VideoGenerateCallback that receives dismiss. The dialog and binding are held
 * only weakly, and the lazily created logger, handler, editor and watermark directory are shared
 * by all calls on one instance. onFinished and generateListener are replaced by each download
 * call.
 */
package app.download

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.databinding.ProgressBindingBase
import app.databinding.TitleBinding
import files.createFile
import display.DisplayUtils.dpToPx
import com.tencent.ugc.TXUGCBase
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.tencent.ugc.TXVideoInfoReader
import java.io.File
import java.lang.ref.WeakReference
import downloader.FileDownloader
import kotlin.math.abs
import timber.log.Timber
import tiktok.video.app.BuildConfig
import tiktok.video.app.R
import tiktok.video.app.ui.video.model.Video
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VideoDownloader(private val context: Context) {
    /**
     * Held weakly so this downloader does not keep them alive; every use must allow get() to
     * return null.
     */
    internal var dialogRef: WeakReference<Dialog>? = null
    @JvmField var bindingRef: WeakReference<ProgressBindingBase>? = null
    private val logger = lazy { Timber.Forest.also { it.tag("VideoDownloader") } }
    internal val mainHandler = lazy { Handler(Looper.getMainLooper()) }
    private val videoEditor = lazy { TXVideoEditer(context) }
    private val watermarkDir =
        lazy { createFile("watermaeked", context.filesDir) }
    /**
     * Set by download and invoked from its dismiss lambda with the finished file.
     */
    internal var onFinished: ((File) -> Unit)? = null
    /**
     * Holds the last VideoGenerateCallback registered with the editor.
     */
    internal var generateListener: TXVideoEditer.TXVideoGenerateListener? = null

    internal fun getLogger(): Timber.Tree {
        return logger.value
    }

    internal fun getVideoEditor(): TXVideoEditer = videoEditor.value

    internal fun getWatermarkDir(): File? = watermarkDir.value

    /**
     * Posts to the main looper so ProgressUpdateTask runs there; values below 50 are labelled as
     * downloading and 50 or more as processing, matching the split made in VideoDownloadListener.
     */
    internal fun showProgress(progress: Int) {
        val label = if (progress < 50) context.getString(R.string.video_processing_download) else
            context.getString(R.string.processing)
        mainHandler.value.post(ProgressUpdateTask(this, progress, label))
    }

    fun download(video: Video, withWatermark: Boolean, onFinished: (File) -> Unit) {
        this.onFinished = onFinished
        val binding = ProgressBindingBase.inflate(LayoutInflater.from(context))
        bindingRef = WeakReference(binding)
        // Theme id 0 makes the builder use the context's default Material alert dialog theme.
        val dialog = MaterialAlertDialogBuilder(context, 0)
            .setView(binding.root)
            .create()
        dialogRef = WeakReference(dialog)
        // Back press and outside touches cannot close the dialog, so in this code it closes only
        // through dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // A transparent window background shows only the inflated layout, with the screen behind
        // dimmed by half.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }

        // Closes the dialog and calls onFinished only for a non-null file, so a null result ends
        // the flow without notifying the caller.
        val dismiss: (File?) -> Unit = { result ->
            dialogRef?.get()?.dismiss()
            result?.let { this.onFinished?.invoke(it) }
        }
        // Receives the downloaded file; without a watermark the raw download is delivered
        // directly.
        val block: ((File) -> Unit) = { file ->
            if (!withWatermark) {
                dismiss(file)
            } else {
                val licenceInfo = TXUGCBase.getInstance().getLicenceInfo(context)
                val hasLicence = licenceInfo != null && licenceInfo.isNotEmpty()
                // Without a licence, or in the dev build type, the dialog closes and the caller
                // gets no file, not even the unwatermarked download.
                if (hasLicence && BuildConfig.BUILD_TYPE != "dev") {
                    val ffmpegWrapper = videoEditor.value
                    ffmpegWrapper.setVideoBitrate(65000)
                    val info: TXVideoEditConstants.TXVideoInfo? = TXVideoInfoReader.getInstance(context)
                        .getVideoFileInfo(file.absolutePath)
                    // If the file info cannot be read, nothing is generated and the dialog is
                    // closed.
                    if (info != null) {
                        // Renders the username label offscreen: the TitleBinding is measured with
                        // UNSPECIFIED specs (mode 0) to get its natural size, laid out, then drawn
                        // into an ARGB bitmap of that size.
                        val bitmap: Bitmap? = LayoutInflater.from(context)
                            .let {
                                TitleBinding.inflate(it, null, false).apply {
                                    // A missing or empty username gives an empty label.
                                    textView.text = video.user?.username?.takeIf { it.isNotEmpty() }?.let {
                                        "@$it"
                                    } ?: ""
                                    root.measure(
                                        View.MeasureSpec.makeMeasureSpec(0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0)
                                    )
                                    root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                                }.root
                            }
                            ?.let { rootView ->
                                Bitmap.createBitmap(
                                    rootView.measuredWidth,
                                    rootView.measuredHeight,
                                    Bitmap.Config.ARGB_8888
                                ).apply {
                                    Canvas(this).apply {
                                        rootView.draw(this)
                                    }
                                }
                            }

                        val videoWidth: Int = info.width
                        val videoHeight: Int = info.height
                        // Buckets the frame's short side: width for portrait, otherwise height;
                        // e.g. 1080x1920 gives width 1080, bucket 4, and 1280x720 gives height
                        // 720, bucket 3.
                        val watermarkResolutionType = when {
                            videoWidth < videoHeight -> {
                                if (videoWidth <= 360) 0
                                else if (videoWidth <= 480) 1
                                else if (videoWidth <= 540) 2
                                else if (videoWidth <= 720) 3
                                else 4
                            }
                            videoHeight <= 360 -> 0
                            videoHeight <= 480 -> 1
                            videoHeight <= 540 -> 2
                            videoHeight <= 720 -> 3
                            else -> 4
                        }
                        val rect = TXVideoEditConstants.TXRect()
                        val w = info.width
                        val info1 = info.height
                        // Watermark is 30% of frame width for portrait or square frames and 20%
                        // for landscape, with width below 1 treated as 1; e.g. 720x1280 gives 216
                        // px.
                        val watermarkSizeWitdh =
                            (if (w < 1) 1 else w).let {
                                it * if (info1 >= w) 0.3f else 0.2f
                            }
                        // Height keeps the label bitmap's aspect ratio and is 0 with no bitmap;
                        // e.g. a 200x50 bitmap at 216 px wide gives 54 px.
                        val watermarkSizeHeight =
                            abs(watermarkSizeWitdh * (bitmap?.height ?: 0) / (bitmap?.width ?: 1))
                        // TXRect values are fractions of the frame, so 216 px on a 720 px frame
                        // gives 0.3.
                        rect.width = abs(
                            watermarkSizeWitdh / if (w < 1) 1 else w
                        )
                        // Places the right edge 8 dp inside the frame; if dpToPx(8) is 24, then
                        // (720 - 216 - 24) / 720 ≈ 0.667.
                        rect.x = (w - watermarkSizeWitdh - dpToPx(8)) / (if (w < 1) 1 else w)
                        // Centres the label vertically: (1280 - 54) / 2 / 1280 ≈ 0.479.
                        val y =
                            (info1 - watermarkSizeHeight) / 2.0f / (if (info1 < 1) 1 else info1)
                        rect.y = y
                        ffmpegWrapper.setWaterMark(bitmap, rect)
                        ffmpegWrapper.setVideoPath(file.absolutePath)
                        // Keeps the whole clip, from 0 to the reported duration.
                        ffmpegWrapper.setCutFromTime(0L, info.duration)
                        val listener =
                            VideoGenerateCallback(this, dismiss, file)
                                .also {
                                    generateListener = it
                                }
                        // The listener is registered before generateVideo starts, so the
                        // generation result reaches VideoGenerateCallback.
                        ffmpegWrapper.setVideoGenerateListener(listener)
                        // Bucket 3 falls through to else and uses 720p; output goes to the
                        // watermark directory's path, which is null when createFile gave null.
                        when (watermarkResolutionType) {
                            0 ->
                                videoEditor.value.generateVideo(
                                    TXVideoEditConstants.VIDEO_COMPRESSED_360P,
                                    watermarkDir.value?.absolutePath
                                )
                            1 ->
                                videoEditor.value.generateVideo(
                                    TXVideoEditConstants.VIDEO_COMPRESSED_480P,
                                    watermarkDir.value?.absolutePath
                                )
                            2 ->
                                videoEditor.value.generateVideo(
                                    TXVideoEditConstants.VIDEO_COMPRESSED_540P,
                                    watermarkDir.value?.absolutePath
                                )
                            4 ->
                                videoEditor.value.generateVideo(
                                    TXVideoEditConstants.VIDEO_COMPRESSED_1080P,
                                    watermarkDir.value?.absolutePath
                                )
                            else ->
                                videoEditor.value.generateVideo(
                                    TXVideoEditConstants.VIDEO_COMPRESSED_720P,
                                    watermarkDir.value?.absolutePath
                                )
                        }
                    } else {
                        dismiss(null)
                    }
                } else {
                    dismiss(null)
                }
            }
        }
        // Cache file name joins the user uid and video id; a null user puts the text "null" into
        // the name.
        context.cacheDir.resolve("${video.user?.uid}${video.id}.mp4").let {
            FileDownloader.with(context)
                .load(video.url)
                .apply {
                    into(it)
                    options.resumable = false
                    options.overwrite = true
                }
                .start(VideoDownloadListener(this, block, it))
        }
    }

}
