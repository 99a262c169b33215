package sharing

import android.content.Intent
import android.net.Uri
import deeplink.IdEncoder
import androidx.core.os.bundleOf
import deeplink.DeepLinkBuilder
import app.logging.AppLogger
import share.ShareIntentBuilder
import tiktok.video.app.R
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.share.ShareVideoFragment
import tiktok.video.app.ui.share.ShareVideoViewModel

/**
 * A null packageName shows the system chooser; otherwise the intent goes straight to that package.
 */
internal suspend fun ShareVideoFragment.shareVideo(fileUri: Uri?, packageName: String?) {
        val video = (sharingViewModel.value as VideoShareArgs).video
        val encryptedVideo = IdEncoder.encode(video.id.toString())
        val username =
            (viewModel.value as ShareVideoViewModel).userRepository.getCurrentUser()?.username ?: ""
        val appName = b1(R.string.app_name)
        val uri = DeepLinkBuilder.buildLink(
            DeepLinkType.Video,
            encryptedVideo,
            username = username,
            title = appName
        )

        // Repeats the attachment check because this runs later in a coroutine.
        if (k1() || A || l || !g1()) {
            return
        }

        // Without a deep link, a generic message replaces the link text.
        val messageText = when (uri) {
            null -> b1(R.string.message_app_share)
            else -> c1(R.string.download_me, uri.toString())
        }

        val ctx = H1()
        val builder = ShareIntentBuilder(ctx)
            .apply {
                // With no file URI only the text is sent, though the type stays video/mp4.
                streams = null
                if (fileUri != null) {
                    streams = arrayListOf(fileUri)
                }
                intent.setType("video/mp4")
                intent.putExtra(Intent.EXTRA_TEXT, messageText as CharSequence)
            }

        if (packageName != null) {
            // Failures here are logged, not thrown, so the share event is still recorded.
            try {
                val shareAction = builder.buildIntent().setPackage(packageName)
                Q1(
                    shareAction
                )
            } catch (e: Exception) {
                AppLogger.broadcast.error(e)
            }
        } else {
            builder.chooserTitle = b1(R.string.share_my_video)
            ctx.startActivity(Intent.createChooser(builder.buildIntent(), builder.chooserTitle))
        }

        (viewModel.value as ShareVideoViewModel)
            .analytics
            .logEvent(
                "VIDEO_SHARED", bundleOf(
                    "video_id" to (sharingViewModel.value as VideoShareArgs).video.id
                )
            )
        try {
            S1()
        }catch (e: Exception) {
            AppLogger.broadcast.error(e)
        }


    }
