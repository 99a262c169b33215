/*
 * Turns an incoming push message into a system notification on a channel chosen by its type. The
 * JSON in the "data" extra is parsed into a NotificationRS, a channel is created on Android O and
 * later, and a text notification is posted at once under a clock-derived id. Glide then loads the
 * image, and NotificationImageTarget reposts the same id with a picture or a long-text style,
 * reusing the same builder. When the payload has a deep link, the tap action is a navigation
 * PendingIntent whose destination and arguments are picked by matching the link against
 * DeepLinkType values.
 */
package app.notification.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import deeplink.IdEncoder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import competition.CompetitionFragmentArgs
import app.hashtag.ui.HashtagDetailArgs
import hashtagui.HashtagListFragmentArgs
import timber.log.Timber
import app.profile.ProfileFragmentArgs
import app.sound.SoundDetailFragmentArgs
import soundlist.NonPlayableSoundListArgs as SoundListFragmentArgs
import tiktok.video.app.R
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.data.notification.remote.model.NotificationRS
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.notification.NotificationService
import tiktok.video.app.ui.profile.model.ListType
import app.injection.UserListFragmentArgs
import app.fragment.injection.DeeplinkVideoListArgs

/**
 * Every notification posted here, including the reposts from the image target, uses this group key
 * so the system can bundle them.
 */
private const val NotificationGroupKey = "short.video.app.NOTIFICATION_GROUP"

/**
 * When remoteMessage is present, its title, body and image take precedence over the parsed payload
 * everywhere below.
 */
internal class ShowNotificationCoroutine(
    private val dataExtras: Map<String, String>,
    private val notificationService: NotificationService,
    private val context: Context,
    private val remoteMessage: RemoteMessage.Notification?
) {
    suspend operator fun invoke() {
        // A missing "data" key, a null parse result or any parse exception ends the call without
        // posting anything.
        val notificationData = try {
            dataExtras["data"]?.let {
                notificationService.moshi
                    .adapter(NotificationRS::class.java)
                    .fromJson(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } ?: return

        // Inside this block the service is the receiver, so it supplies notificationManager and
        // also serves as the Context for the deep link and the colour lookup.
        with(notificationService) {
            // The channel id is the type's key, so each type gets its own channel and unknown
            // types share the All channel.
            val notificationType = notificationData.type.toNotificationType()
            val channelId = notificationType.key
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(
                    channelId,
                    notificationType.channelName(),
                    importance
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            // This value becomes the notification id and is handed to the image target, so its
            // later notify replaces this notification instead of adding a second one. Two messages
            // within the same millisecond would get the same id, and the second would replace the
            // first.
            val requestCode = System.currentTimeMillis().toInt()
            val deepLink = notificationData.deeplink
            // Without a deep link no content intent is set, so tapping opens nothing.
            val resultPendingIntent =
                if (deepLink == null) null else createDeepLinkPendingIntent(this, deepLink)

            // Only exceptions thrown by the load call itself are caught here; in either case the
            // text notification below is still posted.
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(remoteMessage?.imageUrl ?: notificationData.image)
                    .into(
                        NotificationImageTarget(
                            notificationBuilder = notificationBuilder,
                            service = this,
                            notificationId = requestCode,
                            remoteMessage = remoteMessage,
                            notification = notificationData
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(remoteMessage?.title ?: notificationData.title)
                    .setSummaryText(remoteMessage?.body ?: notificationData.body)
            )
            // The image target shares this builder, so if its callback runs after this point, the
            // intent, icon and colour set here carry into its rebuild.
            notificationBuilder
                .setContentTitle(remoteMessage?.title ?: notificationData.title)
                .setContentText(remoteMessage?.body ?: notificationData.body)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setGroup(NotificationGroupKey)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            // The notification is posted right away without waiting for the image.
            notificationManager.notify(requestCode, notificationBuilder.build())
        }
    }

    // Unknown type values fall back to All.
    private fun Int.toNotificationType(): NotificationType = when (this) {
        // The payload integer is matched against each constant's ordinal, so reordering
        // NotificationType changes which value means which type.
        NotificationType.All.ordinal -> NotificationType.All
        NotificationType.Like.ordinal -> NotificationType.Like
        NotificationType.Comment.ordinal -> NotificationType.Comment
        NotificationType.Mention.ordinal -> NotificationType.Mention
        NotificationType.Hashtag.ordinal -> NotificationType.Hashtag
        NotificationType.Follow.ordinal -> NotificationType.Follow
        NotificationType.Competition.ordinal -> NotificationType.Competition
        else -> NotificationType.All
    }

    /**
     * This is the user-visible channel name. The when has no else branch, so adding a
     * NotificationType constant will not compile until it gets a name here.
     */
    private fun NotificationType.channelName(): String = when (this) {
        NotificationType.All -> "All"
        NotificationType.Like -> "Likes"
        NotificationType.Comment -> "Comments"
        NotificationType.Mention -> "Mentions"
        NotificationType.Hashtag -> "Hashtags"
        NotificationType.Follow -> "Followers"
        NotificationType.Competition -> "Competition"
    }

    /**
     * Builds a pending intent that opens the screen matching the deep link,
     * or the default destination when no deep link type matches.
     */
    private fun createDeepLinkPendingIntent(context: Context, deepLink: String): PendingIntent {
        // Navigation destination ids
        var destination = 2131362378
        // This stays null unless a matching type sets it, and then the builder gets null
        // arguments.
        var arguments: Bundle? = null
        try {
            // Every type is checked rather than stopping at the first hit. When several type
            // values occur in the link, later matches overwrite the arguments and destination set
            // by earlier ones.
            DeepLinkType.DEFAULT.forEach { type ->
                if (!deepLink.contains(type.value)) return@forEach
                // The path is the text after the type value, cut at any query and split on
                // slashes. For example, "42/extra?ref=a" gives segments ["42", "extra"] and first
                // "42". Split never returns an empty list, so segments[0] always exists, though it
                // may be empty.
                val segments = deepLink.substringAfter(type.value).substringBefore("?").split("/")
                val first = segments[0]
                when (type) {
                    DeepLinkType.User -> {
                        arguments = try {
                            // A numeric segment opens the profile by user id. Any other text,
                            // including an empty segment, is passed as the user name.
                            ProfileFragmentArgs(userId = first.toInt()).toBundle()
                        } catch (e: NumberFormatException) {
                            ProfileFragmentArgs(userName = first).toBundle()
                        }
                        destination = 2131362783
                    }
                    DeepLinkType.Video -> {
                        try {
                            // The video list gets a one-element id array plus the full link.
                            arguments = DeeplinkVideoListArgs(0, listOf(first.toInt()).toIntArray(), deepLink).toBundle()
                        } catch (e: NumberFormatException) {
                            try {
                                // Non-numeric ids fall back to IdEncoder.decode before giving up.
                                arguments = DeeplinkVideoListArgs(0, listOf(IdEncoder.decode(first)).toIntArray(), deepLink).toBundle()
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        // This destination is set even when both parses fail, keeping whatever
                        // arguments an earlier match left.
                        destination = 2131362224
                    }
                    DeepLinkType.Hashtag -> {
                        arguments = HashtagDetailArgs(first).toBundle()
                        destination = 2131362438
                    }
                    DeepLinkType.Sound -> {
                        try {
                            arguments = SoundDetailFragmentArgs(first.toInt()).toBundle()
                        } catch (e: NumberFormatException) {
                            try {
                                arguments = SoundDetailFragmentArgs(IdEncoder.decode(first)).toBundle()
                            } catch (e: Exception) {
                                Timber.e(e)
                                // Returning from the lambda skips only this type, so destination
                                // and arguments keep their earlier values.
                                return@forEach
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            return@forEach
                        }
                        destination = 2131362903
                    }
                    DeepLinkType.Users -> {
                        // The last segment is compared with each ListType's text. For example,
                        // "a/b/unknown" finds no match and falls back to TRENDING; the -1 is
                        // passed through unchanged.
                        val listType = ListType.values().firstOrNull { it.text == segments.last() }
                            ?: ListType.TRENDING
                        arguments = UserListFragmentArgs(listType, -1).toBundle()
                        destination = 2131363207
                    }
                    DeepLinkType.Videos -> {
                        // No id is parsed here; the list gets null ids and the full link.
                        arguments = DeeplinkVideoListArgs(0, null, deepLink).toBundle()
                        destination = 2131362224
                    }
                    DeepLinkType.Sounds -> {
                        // List screens take the last path segment, so "a/b" yields "b", and a link
                        // without slashes yields the whole segment.
                        arguments = SoundListFragmentArgs(segments.last()).toBundle()
                        destination = 2131362719
                    }
                    DeepLinkType.Hashtags -> {
                        arguments = HashtagListFragmentArgs(segments.last()).toBundle()
                        destination = 2131362439
                    }
                    DeepLinkType.Competition -> {
                        try {
                            arguments = CompetitionFragmentArgs(first.toInt()).toBundle()
                        } catch (e: NumberFormatException) {
                            try {
                                arguments = CompetitionFragmentArgs(IdEncoder.decode(first)).toBundle()
                            } catch (e: Exception) {
                                Timber.e(e)
                                return@forEach
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            return@forEach
                        }
                        destination = 2131362180
                    }
                    // These types match but change nothing, leaving the default destination or an
                    // earlier match in place.
                    DeepLinkType.UserBadge -> {}
                    DeepLinkType.Settings -> {}
                }
            }
        } catch (e: Exception) {
            // Any other failure, such as a throwing Args constructor, is logged. The intent is
            // still built from whatever was set before the failure.
            Timber.e(e)
        }
        // The chosen destination and arguments are combined with the navigation graph into a
        // PendingIntent that opens that screen when tapped.
        return NavDeepLinkBuilder(context)
            .setGraph(2131755009)
            .setArguments(arguments)
            .setDestination(destination)
            .createPendingIntent()
    }

    /**
     * This Glide callback finishes the notification once the image settles, rebuilding the shared
     * builder and notifying under the same id, so the posted text notification is updated in
     * place.
     */
    private class NotificationImageTarget(
        private val notificationBuilder: NotificationCompat.Builder,
        private val service: NotificationService,
        private val notificationId: Int,
        private val remoteMessage: RemoteMessage.Notification?,
        private val notification: NotificationRS
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmap becomes both the large icon and the big picture. bigLargeIcon(null) hides
            // the large icon while the notification is expanded, so only the picture shows.
            notificationBuilder.setLargeIcon(resource)
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(resource)
                    .bigLargeIcon(null as Bitmap?)
                    .setBigContentTitle(remoteMessage?.title ?: notification.title)
                    .setSummaryText(remoteMessage?.body ?: notification.body)
            )
            notificationBuilder
                .setContentTitle(remoteMessage?.title ?: notification.title)
                .setContentText(remoteMessage?.body ?: notification.body)
                .setAutoCancel(true)
                .setGroup(NotificationGroupKey)
            service.notificationManager.notify(notificationId, notificationBuilder.build())
        }

        /**
         * Without an image, the style switches to BigTextStyle so the full body can show when
         * expanded. The small icon is set again so this path does not depend on the settings from
         * the caller.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(remoteMessage?.title ?: notification.title)
                    .setSummaryText(remoteMessage?.body ?: notification.body)
                    .bigText(remoteMessage?.body ?: notification.body)
            )
            notificationBuilder.setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(remoteMessage?.title ?: notification.title)
                .setContentText(remoteMessage?.body ?: notification.body)
                .setGroup(NotificationGroupKey)
                .setAutoCancel(true)
            service.notificationManager.notify(notificationId, notificationBuilder.build())
        }

        /**
         * Nothing here holds the bitmap, since it was only passed to the builder, so clearing
         * needs no action.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // Do nothing
        }
    }
}
