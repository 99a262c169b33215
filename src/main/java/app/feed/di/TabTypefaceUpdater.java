/*
 * Runnable that sets the bold Choplin font on one feed tab's label. If the fragment has no
 * context, it passes null as the typeface. If no TextView sits at the expected position, nothing
 * changes.
 */
package app.feed.di;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import util.FontLoader;

import tiktok.video.app.R;
import tiktok.video.app.ui.feed.FeedFragment;

public final class TabTypefaceUpdater implements Runnable {
	public final TabLayout.Tab tab;
	public final FeedFragment feedFragment;

	public TabTypefaceUpdater(TabLayout.Tab tab, FeedFragment feedFragment) {
		this.tab = tab;
		this.feedFragment = feedFragment;
	}

	@Override
	public final void run() {
		// the tab's label is expected as the second child of its view
		View childAt = tab.view.getChildAt(1);
		// Any other view type, or a missing child, leaves the tab untouched.
		TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
		if (textView != null) {
			Context context = feedFragment.getContext();
			// With the fragment detached, getContext is null, so null is passed instead of loading
			// the font.
			textView.setTypeface(context != null ? FontLoader.getFont(context, R.font.choplin_bold) : null);
		}
	}
}
