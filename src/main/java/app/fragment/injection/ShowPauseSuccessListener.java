/*
 * When the dialog is shown, sends a broadcast with action "action_pause_success" using the
 * dialog's context.
 */
package app.fragment.injection;

public final class ShowPauseSuccessListener implements android.content.DialogInterface.OnShowListener {

    /**
     * Fixed at construction and read on every show, so it must be non-null.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onShow(android.content.DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        int defaultPosition = TrendingVideosFragment.DEFAULT_POSITION;
        alertDialog.getContext().sendBroadcast(new android.content.Intent("action_pause_success"));
    }

    public ShowPauseSuccessListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
}
