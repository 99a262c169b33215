/*
 * Check-change listener shared by two screens, with kind selecting how target is cast. Kind 0
 * stores the feed auto-scroll setting and then broadcasts "filter_auto_scroll". Any other kind
 * makes a checked button clear publicRadio on a PostVideoBinding.
 */
package app.feed.di;

import android.content.Intent;
import android.widget.CompoundButton;

import app.databinding.PostVideoBinding;

import tiktok.video.app.ui.feed.FeedSettingsFragment;
import tiktok.video.app.ui.feed.FeedSettingsViewModel;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final Object target;
	public final int kind;

	/**
	 * target must match kind (a FeedSettingsFragment for 0, otherwise a PostVideoBinding), or the
	 * cast in onCheckedChanged throws ClassCastException.
	 */
	public SettingsCheckListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton btn, boolean check) {
		// kind 0 is the feed auto-scroll switch; any other kind is the post video screen
		switch (kind) {
			case 0:
				FeedSettingsFragment view = (FeedSettingsFragment) target;
				FeedSettingsViewModel model = view.getViewModel();
				// The preference is saved before the broadcast, so receivers that read it see the
				// new value.
				model.preferences.setAutoScroll(check);
				model.broadcaster.sendBroadcast(new Intent("filter_auto_scroll"));
				break;
			default:
				PostVideoBinding binding = (PostVideoBinding)target;
				// Only checking clears publicRadio; unchecking leaves it as it is.
				if (check) {
					binding.publicRadio.setChecked(false);
				}
				break;
		}
	}
}
