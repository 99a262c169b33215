/*
 * Collects notification-settings resources and mirrors them onto the fragment's switches. An error
 * shows its message through FontLoader.showMessage. A success with data removes each switch's
 * listener, sets every switch's checked state from canShowNotifications for its type key and
 * matching settings field, then reattaches listeners through the fragment's setSwitchListener. The
 * order matters: listeners come off before isChecked is written and go back on afterwards.
 * collectLatest cancels unfinished handling of an older value when a newer one arrives.
 */
package pl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.settings.NotificationSettingsData
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment.Companion.canShowNotifications
import util.FontLoader

class NotificationSettingsCollector(
    private val flow: Flow<Resource<NotificationSettingsData?>>,
    private val fragment: NotificationSettingsFragment
) {
    suspend fun collect() {
        flow.collectLatest { value ->
            when (value.status) {
                // requireContext throws if the fragment is not attached to a context at this
                // point, and a null message is shown as an empty string.
                Status.ERROR -> FontLoader.showMessage(fragment.requireContext(), value.message ?: "")
                Status.SUCCESS -> {
                    // A success without data leaves the switches and their listeners as they are;
                    // the return leaves only this value's lambda, so collection goes on.
                    if (value.data == null) return@collectLatest
                    val data = value.data

                    // Detach listeners so that setting the checked state does not trigger updates
                    val binding = fragment.binding!!
                    binding.allSwitch.setOnCheckedChangeListener(null)
                    binding.likesSwitch.setOnCheckedChangeListener(null)
                    binding.commentsSwitch.setOnCheckedChangeListener(null)
                    binding.mentionsSwitch.setOnCheckedChangeListener(null)
                    binding.hashtagsSwitch.setOnCheckedChangeListener(null)
                    binding.followersSwitch.setOnCheckedChangeListener(null)
                    binding.competitionSwitch.setOnCheckedChangeListener(null)

                    // Each switch pairs one NotificationType key with its own field of data, e.g.
                    // the likes switch passes NotificationType.Like.key with data.likes.
                    binding.allSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.All.key,
                        data.all
                    )
                    binding.likesSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.Like.key,
                        data.likes
                    )
                    binding.commentsSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.Comment.key,
                        data.comments
                    )
                    binding.mentionsSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.Mention.key,
                        data.mentions
                    )
                    binding.hashtagsSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.Hashtag.key,
                        data.hashtags
                    )
                    binding.followersSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.Follow.key,
                        data.followers
                    )
                    binding.competitionSwitch.isChecked = fragment.canShowNotifications(
                        NotificationType.Competition.key,
                        data.competition
                    )

                    // Listeners are reattached only after all seven switches have their state, so
                    // only later changes by the user go through setSwitchListener for each type.
                    fragment.setSwitchListener(binding.allSwitch, NotificationType.All)
                    fragment.setSwitchListener(binding.likesSwitch, NotificationType.Like)
                    fragment.setSwitchListener(binding.commentsSwitch, NotificationType.Comment)
                    fragment.setSwitchListener(binding.mentionsSwitch, NotificationType.Mention)
                    fragment.setSwitchListener(binding.hashtagsSwitch, NotificationType.Hashtag)
                    fragment.setSwitchListener(binding.followersSwitch, NotificationType.Follow)
                    fragment.setSwitchListener(binding.followersSwitch, NotificationType.Follow)
                    fragment.setSwitchListener(binding.competitionSwitch, NotificationType.Competition)
                }
                else -> {}
            }
        }
    }
}
