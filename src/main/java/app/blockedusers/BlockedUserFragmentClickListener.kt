package app.blockedusers

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment

internal class BlockedUserFragmentClickListener(private val fragment: ListBlockedUserFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // Runs the navigation call on click.
        c_2.e(fragment).s()
    }
}
