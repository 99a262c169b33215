/*
 * Click handler that pauses its fixed video URL through ExplorePlayer.pauseUrl.
 */
package explore.cards

import android.view.View
import app.explore2.ExplorePlayer

internal class ReleaseVideoAction(
    private val videoUrl: String
) : (View) -> Unit {

    override fun invoke(v: View) {
        ExplorePlayer.pauseUrl(url = videoUrl)
    }
}
