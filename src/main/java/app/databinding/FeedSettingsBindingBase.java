/*
 * Abstract holder for the feed settings screen's views and its FeedSettingsViewModel. A subclass
 * hands the views to the constructor and implements setViewModel to store the model and rebind.
 * The class itself binds nothing and only keeps final references.
 */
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

public abstract class FeedSettingsBindingBase extends ViewDataBinding {

    public final Chip chipOne;

    public final Chip chipTwo;

    public final Chip chipThree;

    public final Chip chipFour;

    public final ChipGroup chipGrpVideoQuality;

    public final ConstraintLayout rootLayout;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    public final ImageView ivCategories;

    public final ImageView ivCategoriesArrow;

    public final ImageView ivLanguages;

    public final ImageView ivLanguagesArrow;

    public final ImageView ivVideoQualityArrow;

    public final SwitchMaterial toggleSwitch;

    public final TextView tvCategories;

    public final TextView tvCurrentVideoQuality;

    public final TextView tvLanguages;

    public final TextView tvVideoQuality;

    /**
     * Null until it is assigned; subclasses are expected to set it in their setViewModel.
     */
    public FeedSettingsViewModel viewModel;

    public static final int NO_VALUE = 0;

    public abstract void setViewModel(FeedSettingsViewModel feedSettingsViewModel);

    /**
     * Arguments are matched by position, so a subclass must pass the views in exactly this order
     * or the fields will point at the wrong views. For example, the chip group comes before the
     * four chips, and ivCategories takes imageView2 while tvCategories takes textView2. The i
     * argument goes to ViewDataBinding as the number of observable fields that the subclass
     * registers.
     */
    public FeedSettingsBindingBase(Object bindingComponent, View view, int i, ChipGroup chipGroup, Chip chip, Chip chip2, Chip chip3, Chip chip4, ConstraintLayout constraintLayout, View view2, View view3, View view4, View view5, View view6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, SwitchMaterial switchMaterial, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, view, i);
        this.chipOne = chip;
        this.chipTwo = chip2;
        this.chipThree = chip3;
        this.chipFour = chip4;
        this.chipGrpVideoQuality = chipGroup;
        this.rootLayout = constraintLayout;
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
        this.fourthView = view5;
        this.fifthView = view6;
        this.ivCategories = imageView2;
        this.ivCategoriesArrow = imageView3;
        this.ivLanguages = imageView4;
        this.ivLanguagesArrow = imageView5;
        this.ivVideoQualityArrow = imageView7;
        this.toggleSwitch = switchMaterial;
        this.tvCategories = textView2;
        this.tvCurrentVideoQuality = textView3;
        this.tvLanguages = textView4;
        this.tvVideoQuality = textView6;
    }
}
