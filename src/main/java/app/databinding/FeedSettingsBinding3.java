/*
 * Binds a FeedSettingsViewModel to the feed settings screen: four chips show which video quality
 * is selected, a text view shows that quality's display name, and a switch shows and edits the
 * auto-scroll setting. The view model is registered as observable slot 0. Its change callbacks and
 * setViewModel set bits in mDirtyFlags, and executeBindings reads and clears them under the lock,
 * then updates only the views whose bits are set. The switch is two-way: autoScrollListener writes
 * the switch state back into the settings, and it is attached only on a full invalidation.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;

import tiktok.video.app.R;
import tiktok.video.app.ui.feed.FeedSettingsViewModel;
import tiktok.video.app.ui.video.model.VideoQuality;

public class FeedSettingsBinding3 extends FeedSettingsBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Views listed here only by id fill slots 7 to 24 of the 25-entry bindings array; slots 0
        // to 6 hold the root, the switch, the quality text and the four chips, which are not
        // listed.
        sparseIntArray.put(R.id.titleText, 7);
        sparseIntArray.put(R.id.backSpace, 8);
        sparseIntArray.put(R.id.backTopSpace, 9);
        sparseIntArray.put(R.id.categoriesLine, 10);
        sparseIntArray.put(R.id.categoriesRecycler, 11);
        sparseIntArray.put(R.id.categorySpace, 12);
        sparseIntArray.put(R.id.closeSpace, 13);
        sparseIntArray.put(R.id.editFields, 14);
        sparseIntArray.put(R.id.endSpace, 15);
        sparseIntArray.put(R.id.fieldsSpace, 16);
        sparseIntArray.put(R.id.fullAppBarLayout, 17);
        sparseIntArray.put(R.id.heading, 18);
        sparseIntArray.put(R.id.heading2, 19);
        sparseIntArray.put(R.id.headingSpace, 20);
        sparseIntArray.put(R.id.hideAds, 21);
        sparseIntArray.put(R.id.logOut, 22);
        sparseIntArray.put(R.id.privacySpace, 23);
        sparseIntArray.put(R.id.settingsBack, 24);
    }

    /**
     * Runs when the switch reports a change: it reads isChecked, stores the value as the
     * auto-scroll setting and broadcasts an intent with action filter_auto_scroll. With a null
     * view model the change is dropped, so the switch and the setting can differ until the next
     * rebind.
     */
    public InverseBindingListener autoScrollListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settings.autoScroll
            boolean autoScrollInBinding = toggleSwitch.isChecked();
            FeedSettingsViewModel viewModel = FeedSettingsBinding3.this.viewModel;
            if ((viewModel) != null) {
                viewModel.settings.setAutoScroll(autoScrollInBinding);
                viewModel.context.sendBroadcast(new Intent("filter_auto_scroll"));
            }
        }
    };
    /**
     * Bits: 0x1 view model replaced, 0x2 auto-scroll changed, 0x4 video quality changed, 0x8 full
     * invalidation; -1 holds only until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FeedSettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, VIEW_ID_MAP));
    }

    private FeedSettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, which setViewModel later fills
        // through updateRegistration.
        super(bindingComponent, root, 1
                , (com.google.android.material.chip.ChipGroup) bindings[23]
                , (com.google.android.material.chip.Chip) bindings[6]
                , (com.google.android.material.chip.Chip) bindings[5]
                , (com.google.android.material.chip.Chip) bindings[3]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[24]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[21]
                );
        this.chipOne.setTag(null);
        this.chipTwo.setTag(null);
        this.chipThree.setTag(null);
        this.chipFour.setTag(null);
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.tvCurrentVideoQuality.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xb masks, so a full invalidation rebinds the
                // chips, the text and the switch, and it also attaches the switch listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(tiktok.video.app.ui.feed.FeedSettingsViewModel ViewModel) {
        // Registering first moves observation to the new model, so change callbacks from the
        // previous model stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the viewModel variable, as setViewModel reports it.
        if (52 == variableId) {
            setViewModel((FeedSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed; any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tiktok.video.app.ui.feed.FeedSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tiktok.video.app.ui.feed.FeedSettingsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            // the whole view model changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // auto scroll changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // video quality changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unlisted field ids return false, so changes to other view-model properties do not
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentVideoQualityAuto = false;
        String viewModelCurrentVideoQualityDisplayName = null;
        boolean viewModelCurrentVideoQualityMedium = false;
        boolean viewModelCurrentVideoQualityLow = false;
        tiktok.video.app.ui.video.model.VideoQuality viewModelCurrentVideoQuality = null;
        boolean viewModelAutoScroll = false;
        tiktok.video.app.ui.feed.FeedSettingsViewModel viewModel = this.viewModel;
        boolean viewModelCurrentVideoQualityHigh = false;

        // 0xf covers every bit; the two inner masks decide which values are read, so a quality
        // change does not reread auto-scroll and an auto-scroll change does not reread quality.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a quality change sets 0x4, and 0x4 & 0xd is non-zero while 0x4 & 0xb is
            // zero, so only the chips and the text update.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settings.videoQuality
                        viewModelCurrentVideoQuality = viewModel.settings.getVideoQuality();
                    }


                    // A null view model or a null quality leaves the display name null and all
                    // four comparisons false, so every chip ends up unchecked.
                    if (viewModelCurrentVideoQuality != null) {
                        // read viewModel.settings.videoQuality.displayName
                        viewModelCurrentVideoQualityDisplayName = viewModelCurrentVideoQuality.getDisplayName();
                    }


                    // read viewModel.settings.videoQuality == VideoQuality.AutoQuality.INSTANCE
                    viewModelCurrentVideoQualityAuto = viewModelCurrentVideoQuality == VideoQuality.AutoQuality.INSTANCE;
                    // read viewModel.settings.videoQuality == VideoQuality.MediumQuality.INSTANCE
                    viewModelCurrentVideoQualityMedium = viewModelCurrentVideoQuality == VideoQuality.MediumQuality.INSTANCE;
                    // read viewModel.settings.videoQuality == VideoQuality.LowQuality.INSTANCE
                    viewModelCurrentVideoQualityLow = viewModelCurrentVideoQuality == VideoQuality.LowQuality.INSTANCE;
                    // read viewModel.settings.videoQuality == VideoQuality.HighQuality.INSTANCE
                    viewModelCurrentVideoQualityHigh = viewModelCurrentVideoQuality == VideoQuality.HighQuality.INSTANCE;
            }

                if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settings.autoScroll
                        viewModelAutoScroll = viewModel.settings.getAutoScroll();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Chips map to qualities as chipOne auto, chipTwo high, chipThree low and chipFour
            // medium; the quality is compared by reference against single instances, so at most
            // one chip is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chipOne, viewModelCurrentVideoQualityAuto);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chipTwo, viewModelCurrentVideoQualityHigh);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chipThree, viewModelCurrentVideoQualityLow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chipFour, viewModelCurrentVideoQualityMedium);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentVideoQuality, viewModelCurrentVideoQualityDisplayName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelAutoScroll);
        }
        // The full-invalidation bit is set only at construction and by invalidateAll, so the
        // listener is not reattached on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            // Passing null as the first listener leaves no plain checked-change callback; only the
            // inverse listener is notified.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, autoScrollListener);
        }
    }
}
