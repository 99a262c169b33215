package app.explore2

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.explore.ExploreVideoFragment

class ExploreVideoActionListener(private val fragment: ExploreVideoFragment):(View)->Unit
{
    // The fragment's deeplink may be null and is forwarded as it is.
    override fun invoke(p1: View) {
        // the last three parameters take their defaults (mask 28)
        androidx.emoji2.text.c_2.i(
            androidx.emoji2.text.c_2.e_4,
            fragment.findNavController(),
            fragment.deeplink,
            null,
            null,
            0,
            28
        )
    }
}
