/*
 * Abstract binding for the notification settings screen. It keeps the screen's switches, dividers,
 * back button and a text view as final fields, holds the current view model in mViewModel for
 * getViewModel, and leaves setViewModel to a subclass. inflate builds an instance from the
 * fragment_notification_settings layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final SwitchMaterial allSwitch;
    public final View anchorView;
    public final ImageView backBtn;
    public final SwitchMaterial commentsSwitch;
    public final SwitchMaterial competitionSwitch;
    public final SwitchMaterial followersSwitch;
    public final View footerDivider;
    public final SwitchMaterial hashtagsSwitch;
    public final SwitchMaterial likesSwitch;
    public final View rowDividerFive;
    public final View rowDividerFour;
    public final View rowDividerOne;
    public final View rowDividerThree;
    public final View rowDividerTwo;
    public final View sectionDividerBottom;
    public final View topView;
    public final MaterialTextView deleteNotificationTxt;
    public final SwitchMaterial mentionsSwitch;
    /**
     * Not set in this class; getViewModel returns null until a subclass's setViewModel stores a
     * model here.
     */
    public NotificationSettingsViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchMaterial commentsSwitch, View divider, ImageView icon, SwitchMaterial emailSwitch,
        SwitchMaterial enabledSwitch, MaterialTextView sectionTitle, View footerDivider,
        View rowDividerFive, View rowDividerFour, View rowDividerOne, View rowDividerThree,
        View rowDividerTwo, View sectionDividerBottom, SwitchMaterial followsSwitch,
        SwitchMaterial likesSwitch, MaterialTextView titleText, SwitchMaterial pushSwitch,
        SwitchMaterial smsSwitch, TextView titleText2, View sectionDividerTop) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by argument position, and several parameter names differ from the
        // field that receives them, e.g. the first switch argument becomes allSwitch and
        // emailSwitch becomes commentsSwitch; callers must pass views in the order of these
        // assignments.
        this.allSwitch = commentsSwitch;
        this.anchorView = divider;
        this.backBtn = icon;
        this.commentsSwitch = emailSwitch;
        this.competitionSwitch = enabledSwitch;
        this.deleteNotificationTxt = sectionTitle;
        this.footerDivider = footerDivider;
        this.rowDividerFive = rowDividerFive;
        this.rowDividerFour = rowDividerFour;
        this.rowDividerOne = rowDividerOne;
        this.rowDividerThree = rowDividerThree;
        this.rowDividerTwo = rowDividerTwo;
        this.sectionDividerBottom = sectionDividerBottom;
        this.followersSwitch = followsSwitch;
        // hashtagsSwitch takes the likesSwitch argument, while likesSwitch takes the pushSwitch
        // argument.
        this.hashtagsSwitch = likesSwitch;
        this.likesSwitch = pushSwitch;
        this.mentionsSwitch = smsSwitch;
        this.topView = sectionDividerTop;
    }

    public abstract void setViewModel(NotificationSettingsViewModel viewModel);

    public NotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public static NotificationSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout is passed by its R constant, and attachToRoot has LayoutInflater's usual
        // meaning.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_notification_settings, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
