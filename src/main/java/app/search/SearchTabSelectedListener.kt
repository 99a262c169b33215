/*
 * Restyles the custom tab views when the selection changes: the selected tab gets the onSurface
 * icon tint and shows its label, and a tab losing selection gets the unselected tint and hides its
 * label.
 */
package app.search

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tiktok.video.app.R
import com.google.android.material.tabs.TabLayout
import tiktok.video.app.ui.search.SearchFragment

internal class SearchTabSelectedListener(private val searchFragment: SearchFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without a custom view is left as it is, and the safe calls skip a missing icon or
        // label.
        val customView = tab.customView ?: return
        // requireContext throws if this runs while the fragment is detached.
        customView.findViewById<ImageView?>(R.id.tab_icon)?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(searchFragment.requireContext(), R.color.onSurface))
        customView.findViewById<TextView?>(R.id.tab_text)?.visibility = View.VISIBLE
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        customView.findViewById<ImageView?>(R.id.tab_icon)?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(searchFragment.requireContext(), R.color.unselected_item_color))
        customView.findViewById<TextView?>(R.id.tab_text)?.visibility = View.GONE
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
