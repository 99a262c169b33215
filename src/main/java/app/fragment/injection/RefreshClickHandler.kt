package app.fragment.injection

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.video.UserVideoListContainerFragment

class RefreshClickHandler(private val fragment: UserVideoListContainerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The click view is ignored; s() is called on the fragment's navigation controller.
        c_2.e(fragment).s()
    }
}
