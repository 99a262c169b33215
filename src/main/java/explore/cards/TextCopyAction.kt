/*
 * Click action that pauses the ExplorePlayer URL given as its text.
 */
package explore.cards

import android.view.View
import app.explore2.ExplorePlayer

class TextCopyAction(private val text: String) : (View) -> Unit {
    override fun invoke(view: View) {
        ExplorePlayer.pauseUrl(text)
    }
}
