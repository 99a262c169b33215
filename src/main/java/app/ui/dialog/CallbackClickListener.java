/*
 * Dialog button listener that passes the dialog to the stored callback, or dismisses the dialog
 * when the callback is null; the clicked button index is ignored.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackClickListener(final kotlin.jvm.functions.Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (this.callback != null) {
            this.callback.invoke(dialogInterface);
        }
        else {
            // Without a callback, any button simply closes the dialog.
            dialogInterface.dismiss();
        }
    }
}
