package tiktok.video.app.ui.video

import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.video.model.FeedItemAction
import tiktok.video.app.ui.video.model.SelectedFeedAction

/**
 * handle feed item action user selected - save to back stack
 * **/
class FeedItemActionHandler(
    private val fragment: FeedItemActionFragment,
) : (FeedItemAction) -> Unit {
    /**
     * Stores the chosen action with the video id on the back stack entry below this sheet under
     * "arg_feed_item_action", then closes the fragment.
     */
    override fun invoke(action: FeedItemAction) {
        // save action result to back stack
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "arg_feed_item_action",
            SelectedFeedAction(
                action,
                fragment.args.videoId,
            ),
        )
        // Dismissed after saving, so the result is already in place when the fragment goes away.
        fragment.dismiss()
    }
}
