/*
 * When the dialog closes, sends a broadcast with action "action_play_success" through the dialog's
 * own context.
 */
package app.fragment.injection;

public final class DismissPlaySuccessListener implements android.content.DialogInterface.OnDismissListener {

    /**
     * Must be non-null, since onDismiss reads its context without a check.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        int defaultPosition = TrendingVideosFragment.DEFAULT_POSITION;
        alertDialog.getContext().sendBroadcast(new android.content.Intent("action_play_success"));
    }

    public DismissPlaySuccessListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
}
