/*
 * Pairs a chosen feed action with its video's id, serializable as one value.
 */
package tiktok.video.app.ui.video.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectedFeedAction(val action: FeedItemAction, val videoId: Int) : Serializable
