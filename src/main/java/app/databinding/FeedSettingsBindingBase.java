package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tiktok.video.app.ui.feed.FeedSettingsViewModel;

/**
 * Holds views of the feed settings screen and the view model set through setViewModel.
 */
public abstract class FeedSettingsBindingBase extends ViewDataBinding {

    public final Chip firstChip;

    public final Chip secondChip;

    public final Chip thirdChip;

    public final Chip fourthChip;

    public final ChipGroup chipGroup;

    public final ConstraintLayout contentLayout;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final SwitchMaterial settingsSwitch;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public FeedSettingsViewModel viewModel;

    public static final int NO_VALUE = 0;

    public abstract void setViewModel(FeedSettingsViewModel feedSettingsViewModel);

    /**
     * Not every passed view is kept: the first image, the sixth image and the first and fifth
     * texts are dropped, and the chip group comes before the chips in the parameter order.
     */
    public FeedSettingsBindingBase(Object bindingComponent, View view, int i, ChipGroup chipGroup, Chip chip, Chip chip2, Chip chip3, Chip chip4, ConstraintLayout constraintLayout, View view2, View view3, View view4, View view5, View view6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, SwitchMaterial switchMaterial, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, view, i);
        this.firstChip = chip;
        this.secondChip = chip2;
        this.thirdChip = chip3;
        this.fourthChip = chip4;
        this.chipGroup = chipGroup;
        this.contentLayout = constraintLayout;
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
        this.fourthView = view5;
        this.fifthView = view6;
        // Field names are offset from parameter names; check the order before adding a view.
        this.firstImage = imageView2;
        this.secondImage = imageView3;
        this.thirdImage = imageView4;
        this.fourthImage = imageView5;
        this.fifthImage = imageView7;
        this.settingsSwitch = switchMaterial;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
        this.fourthText = textView6;
    }
}
