/*
 * Handles the profile popup menu by item id. One id shows a confirmation dialog with block and
 * cancel buttons, one opens the report-reason screen with the profile's user id, or another
 * destination when the repository has no current user, one launches a share action and one asks
 * the view model to unblock the user. True marks the click as consumed; unknown ids and the
 * no-current-user report path return false.
 */
package app.profile;

import androidx.navigation.fragment.NavHostFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

import com.google.android.material.button.MaterialButton;

import app.databinding.ButtonsBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.report.ui.ReportReasonFragmentArgs;

import tiktok.video.app.ui.profile.ProfileFragment;
import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.report.model.ReportType;

import views.ViewClickBinder;

public final class ProfileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ProfileFragment fragment = this.fragment;
        int defaultValue = ProfileFragment.DEFAULT_VALUE;
        int itemId = item.getItemId();
        boolean validState = false;
        switch (itemId) {
            case 2131361961: {
                // confirmation dialog with block and cancel buttons
                LayoutInflater layoutInflater = fragment.requireActivity().getLayoutInflater();
                int v = ButtonsBinding.ZERO;
                ButtonsBinding buttonsBinding = (ButtonsBinding) androidx.databinding.DataBindingUtil.inflate(
                        layoutInflater,
                        2131558556,
                        null, false);
                // The binding was inflated without a parent, and its root becomes the dialog's
                // view; the message text fills the display name into a string resource, passing
                // null when the view model has no user.
                androidx.appcompat.app.AlertDialog alertDialog = new MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                        .setView(buttonsBinding.getRoot()).create();

                User user3 = fragment.getViewModel().getUser().getValue();
                TextView textView = buttonsBinding.message;
                String string = fragment.getString(2131952197, new Object[]{user3 != null ? user3.getDisplayName() : null});
                textView.setText(string);

                MaterialButton blockBtn = buttonsBinding.blockBtn;
                // Each button gets its own listener holding the dialog; the block button's
                // listener also receives the fragment.
                ViewClickBinder.bindClick(blockBtn, new DismissAndBlockListener(alertDialog, fragment));
                MaterialButton cancelBtn = buttonsBinding.cancelBtn;
                ViewClickBinder.bindClick(cancelBtn, new DismissListener(alertDialog));
                alertDialog.show();
                Window window = alertDialog.getWindow();
                // A null window skips the flag and dim settings, and the dialog is still shown.
                if (window != null) {
                    window.addFlags(2);
                    window.setDimAmount(0.5f);
                }
                break;
            }
            case 2131362805: {
                // With no current user this navigates to a separate destination and returns false;
                // otherwise the report screen receives the view model's current user id and
                // ReportType.USER as its arguments bundle.
                if (fragment.getViewModel().getUserRepository().getCurrentUser() == null) {
                    NavHostFragment.findNavController(fragment).navigate(2131362619, null, null, null);
                    return validState;
                }
                ReportReasonFragmentArgs reportReasonFragmentArgs = new ReportReasonFragmentArgs(fragment.getViewModel().getCurrentUserId(), ReportType.USER);
                NavHostFragment.findNavController(fragment).navigate(2131362804, reportReasonFragmentArgs.toBundle(), null, null);
                break;
            }
            case 2131362883: {
                User user = fragment.getViewModel().getUser().getValue();
                String username;
                if (user != null) {
                    username = user.getUsername();
                } else {
                    username = null;
                }
                // Sharing needs a non-empty username and a non-empty share link; validState is
                // reused here to mark a missing link, and either gap ends this case returning true
                // without launching.
                if (username != null && username.length() != 0) {
                    String shareLink = fragment.getViewModel().getShareLink();
                    if (shareLink == null || shareLink.length() == 0) {
                        validState = true;
                    }
                    if (validState) {
                        break;
                    }
                    // The user is read again, and a null at this point also skips the launch.
                    User user2 = fragment.getViewModel().getUser().getValue();
                    if (user2 == null) {
                        break;
                    }
                    // ShareProfileAction runs as a coroutine in the fragment's lifecycle scope
                    // with default start, so it is scheduled at once and is cancelled when that
                    // lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareProfileAction(fragment, user2));
                }
                break;
            }
            case 2131363194:
                fragment.getViewModel().unblockUser();
                break;
            default:
                // validState is still false here, so an unknown id reports the click as not
                // handled.
                return validState;
        }
        return true;
    }
}
