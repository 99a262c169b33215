/*
 * Shares the fragment's current video. A deep link built from the encoded video id, the current
 * username and the app name becomes the message text, and the video Uri, when given, is attached
 * as the stream. With a packageName the intent goes straight to that app; otherwise a chooser
 * opens. Afterwards a VIDEO_SHARED analytics event is sent and the fragment is dismissed.
 */
package sharing

import android.content.Intent
import android.net.Uri
import deeplink.IdEncoder
import androidx.core.os.bundleOf
import deeplink.DeepLinkHelper as DeepLinkBuilder
import app.logging.AppLogger
import androidx.core.app.ShareCompat
import tiktok.video.app.R
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.share.ShareVideoFragment

internal suspend fun ShareVideoFragment.shareVideo(fileUri: Uri?, packageName: String?) {
        val video = sharingViewModel.video
        val encryptedVideo = IdEncoder.encode(video.id.toString())
        val username =
            viewModel.userRepo.getCurrentUser()?.username ?: ""
        val appName = getString(R.string.app_name)
        val uri = DeepLinkBuilder.buildLink(
            DeepLinkType.Video,
            encryptedVideo,
            username = username,
            title = appName
        )

        // Rechecked after the link is built because the fragment may have left its host by now;
        // requireActivity below would otherwise throw.
        if (isRemoving || isDetached || !isAdded) {
            return
        }

        // A null link falls back to the generic app share message.
        val messageText = when (uri) {
            null -> getString(R.string.message_app_share)
            else -> getString(R.string.download_me, uri.toString())
        }

        val ctx = requireActivity()
        val builder = ShareCompat.IntentBuilder(ctx)
            .apply {
                if (fileUri != null) {
                    setStream(fileUri)
                }
                intent.setType("video/mp4")
                intent.putExtra(Intent.EXTRA_TEXT, messageText as CharSequence)
            }

        // Failure to start the targeted app, such as it not being installed, is logged instead of
        // propagated.
        if (packageName != null) {
            try {
                val shareAction = builder.intent.setPackage(packageName)
                startActivity(
                    shareAction
                )
            } catch (e: Exception) {
                AppLogger.broadcast.error(e)
            }
        } else {
            builder.setChooserTitle(R.string.share_my_video)
            ctx.startActivity(builder.createChooserIntent())
        }

        viewModel
            .analyticsRepo
            .sendAnalytics(
                "VIDEO_SHARED", bundleOf(
                    "video_id" to sharingViewModel.video.id
                )
            )
        // Dismiss failures are only logged so a share that already started is not undone by an
        // exception.
        try {
            dismiss()
        }catch (e: Exception) {
            AppLogger.broadcast.error(e)
        }


    }
