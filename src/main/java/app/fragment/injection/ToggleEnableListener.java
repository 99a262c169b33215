/*
 * Keeps a check item's subtitle view enabled only while the box is unchecked: checking disables
 * subtitleView, and unchecking enables it again.
 */
package app.fragment.injection;

import app.databinding.CheckItemBinding;

public final class ToggleEnableListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final CheckItemBinding binding;

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        CheckItemBinding itemBinding = this.binding;
        int defaultPosition = TrendingVideosFragment.DEFAULT_POSITION;
        itemBinding.subtitleView.setEnabled(!isChecked);
    }

    public ToggleEnableListener(CheckItemBinding binding) {
        this.binding = binding;
    }
}
