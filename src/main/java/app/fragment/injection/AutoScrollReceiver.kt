/*
 * Relays the "filter_auto_scroll" broadcast to the owning fragment, which updates its repeat mode;
 * other actions are ignored.
 */
package app.fragment.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AutoScrollReceiver(
    private val owner: VideoItemFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "filter_auto_scroll") {
            owner.updateRepeatMode()
        }
    }
}
