/*
 * Checked-change listener that unchecks the binding's privateRadio whenever the button it is
 * attached to becomes checked. The two controls therefore cannot both stay on. Unchecking the
 * button changes nothing, and checkNotNullParameter throws if the binding is null.
 */
package postvideo;

import android.widget.CompoundButton;

import app.databinding.PostVideoBinding;

import kotlin.jvm.internal.Intrinsics;

import tiktok.video.app.ui.video.post.PostVideoFragment;

public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PostVideoBinding binding;

    public ExclusiveCheckListener(PostVideoBinding postVideoBinding) {
        this.binding = postVideoBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PostVideoBinding postVideoBinding = this.binding;
        int i = PostVideoFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(postVideoBinding, "$this_apply");
        if (isChecked) {
            postVideoBinding.privateRadio.setChecked(false);
        }
    }
}
