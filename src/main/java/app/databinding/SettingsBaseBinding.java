/*
 * Abstract base that the settings screen's concrete binding extends. It receives the layout's
 * views in a fixed order, keeps as public fields the ones the fragment reads, and holds the
 * SettingsViewModel the subclass binds through setViewModel. inflate goes through data binding,
 * which builds the concrete subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;
import tiktok.video.app.ui.settings.SettingsViewModel;

/**
 * The settings screen's views (fragment_settings), in the order SettingsBinding hands them over:
 * the rows the fragment binds clicks to, the user's picture, name and email, and the version.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final MaterialTextView versionView;
    public final ConstraintLayout contentLayout;
    public final ImageView ivBack;
    public final ShapeableImageView avatarView;
    public final ScrollView scrollView;
    public final View topView;
    public final TextView tvBlockedUsers;
    public final TextView tvDeleteAccount;
    public final TextView tvEditProfile;
    public final TextView emailView;
    public final TextView displayNameView;
    public final TextView tvNotification;
    public final TextView tvPrivacyPolicy;
    public final TextView tvReportProblem;
    public final TextView tvRequestVerification;
    public final TextView tvTitle;
    /**
     * Protected so the subclass can store it in setViewModel. getViewModel returns whatever was
     * last stored, and null before the first store.
     */
    protected SettingsViewModel viewModel;

    /**
     * The argument order must match what the subclass passes: many parameters share a type, so a
     * swap would still compile. localFieldCount goes to ViewDataBinding as the number of
     * observables the subclass tracks.
     */
    public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView versionView, ConstraintLayout contentLayout, View divider1, View divider2,
            View divider3, View divider4, View divider5, View divider6, View divider7, View divider8,
            ImageView ivBack, ShapeableImageView avatarView, ScrollView scrollView, View topView,
            TextView tvAbout, TextView tvAccount, TextView tvBlockedUsers, TextView tvDeleteAccount,
            TextView tvEditProfile, TextView emailView, TextView tvFeedSettings, TextView displayNameView,
            TextView tvNotification, TextView tvPrivacyPolicy, TextView tvReportProblem,
            TextView tvRequestVerification, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.versionView = versionView;
        this.contentLayout = contentLayout;
        this.ivBack = ivBack;
        this.avatarView = avatarView;
        this.scrollView = scrollView;
        this.topView = topView;
        this.tvBlockedUsers = tvBlockedUsers;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvEditProfile = tvEditProfile;
        this.emailView = emailView;
        this.displayNameView = displayNameView;
        this.tvNotification = tvNotification;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvReportProblem = tvReportProblem;
        this.tvRequestVerification = tvRequestVerification;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public static SettingsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Built with the default component; the binding returned is the one data binding makes for
        // fragment_settings.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
