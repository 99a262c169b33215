package app.notification.push

import android.os.Parcelable
import tiktok.video.app.ui.notification.NotificationFragment

// Restores the saved list scroll position after a new list has been applied
class ScrollStateRestorer constructor(
    private val fragment: NotificationFragment
) : () -> Unit {
    override fun invoke() {
        // Reads the state stored under "scroll"; when nothing was saved the position is left as it
        // is.
        val parcelable = fragment.viewModel.savedStateHandle["scroll"] as Parcelable?
        if (parcelable != null) {
            // Throws if the binding has been cleared before the list update finishes.
            fragment.binding!!.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
        }
    }
}
