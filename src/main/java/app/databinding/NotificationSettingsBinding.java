package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel;

/**
 * Holds the switches and dividers of the notification settings screen.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final SwitchMaterial commentsSwitch;
    public final View divider;
    public final ImageView icon;
    public final SwitchMaterial emailSwitch;
    public final SwitchMaterial enabledSwitch;
    public final SwitchMaterial followsSwitch;
    public final View footerDivider;
    public final SwitchMaterial likesSwitch;
    public final SwitchMaterial pushSwitch;
    public final View rowDividerFive;
    public final View rowDividerFour;
    public final View rowDividerOne;
    public final View rowDividerThree;
    public final View rowDividerTwo;
    public final View sectionDividerBottom;
    public final View sectionDividerTop;
    public final MaterialTextView sectionTitle;
    public final SwitchMaterial smsSwitch;
    public NotificationSettingsViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * titleText and titleText2 are accepted but not stored, so no field holds them.
     */
    public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchMaterial commentsSwitch, View divider, ImageView icon, SwitchMaterial emailSwitch,
        SwitchMaterial enabledSwitch, MaterialTextView sectionTitle, View footerDivider,
        View rowDividerFive, View rowDividerFour, View rowDividerOne, View rowDividerThree,
        View rowDividerTwo, View sectionDividerBottom, SwitchMaterial followsSwitch,
        SwitchMaterial likesSwitch, MaterialTextView titleText, SwitchMaterial pushSwitch,
        SwitchMaterial smsSwitch, TextView titleText2, View sectionDividerTop) {
        // Local field count is how many observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsSwitch = commentsSwitch;
        this.divider = divider;
        this.icon = icon;
        this.emailSwitch = emailSwitch;
        this.enabledSwitch = enabledSwitch;
        this.sectionTitle = sectionTitle;
        this.footerDivider = footerDivider;
        this.rowDividerFive = rowDividerFive;
        this.rowDividerFour = rowDividerFour;
        this.rowDividerOne = rowDividerOne;
        this.rowDividerThree = rowDividerThree;
        this.rowDividerTwo = rowDividerTwo;
        this.sectionDividerBottom = sectionDividerBottom;
        this.followsSwitch = followsSwitch;
        this.likesSwitch = likesSwitch;
        this.pushSwitch = pushSwitch;
        this.smsSwitch = smsSwitch;
        this.sectionDividerTop = sectionDividerTop;
    }

    /**
     * Subclasses bind the view model to the switches.
     */
    public abstract void setViewModel(NotificationSettingsViewModel viewModel);
}
