/*
 * Declares the views of a badge detail form, among them text inputs, a country code picker and
 * labels, along with its UserBadgeDetailViewModel variable, for a subclass that implements
 * setViewModel. inflate builds the binding from the fragment_user_badge_detail layout. Three
 * getters return certain stored views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel;
import tiktok.video.app.util.view.CountryCodePicker;

public abstract class UserBadgeDetailBinding extends ViewDataBinding {
    public final View background;
    public final MaterialButton saveButton;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final CountryCodePicker countryPicker;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText noteInput;
    public final ImageView avatarImage;
    public final View separatorTop;
    public final View separatorBottom;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final TextView hintText;


    public final TextView counterText;
    public UserBadgeDetailViewModel viewModel;
    public static final int NO_ID = 0;

    public abstract void setViewModel(@Nullable final UserBadgeDetailViewModel viewModel);

    /**
     * The argument order must match the subclass's super call exactly, because views are matched
     * by position. Several arguments share a type, such as the four EditTexts and many TextViews,
     * so a swapped pair would still compile and bind the wrong view.
     */
    public UserBadgeDetailBinding(final Object bindingComponent, final View view, final int localFieldCount, final View background, final Guideline guidelineStart, final MaterialButton saveButton, final ConstraintLayout layoutMiddle, final ConstraintLayout layoutTop, final ConstraintLayout layoutFooter, final ConstraintLayout layoutBottom, final CountryCodePicker countryPicker, final Guideline guidelineMiddle, final EditText nameInput, final EditText emailInput, final EditText phoneInput, final EditText noteInput, final ImageView avatarImage, final ImageView iconImage, final View separatorTop, final View separatorBottom, final Guideline guidelineInner, final ScrollView formScroll, final Guideline guidelineEnd, final TextView titleText, final TextView subtitleText, final TextView errorText, final TextView hintText, final TextView prefixText, final TextView suffixText, final TextView counterText, final TextView captionText, final TextView actionText, final TextView noteText) {
        super(bindingComponent, view, localFieldCount);
        this.background = background;
        this.saveButton = saveButton;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.countryPicker = countryPicker;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.avatarImage = avatarImage;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.hintText = hintText;

        this.counterText = counterText;
    }

    public static UserBadgeDetailBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_user_badge_detail under root, attaching only when attachToRoot is
        // true. It uses the default binding component held by DataBindingUtil and returns the
        // binding the library creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_user_badge_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The names the badge form's handlers use for the views above.
    public CountryCodePicker getCvCountryCodePicker() {
        // Returns the same countryPicker instance the constructor stored rather than looking the
        // view up again.
        return countryPicker;
    }

    public TextView getTvCountryCode() {
        // Returns counterText, the view passed as the constructor's counterText argument.
        return counterText;
    }

    public TextView getTvDocumentName() {
        // Returns hintText, so callers using this name act on the hint label view.
        return hintText;
    }
}
