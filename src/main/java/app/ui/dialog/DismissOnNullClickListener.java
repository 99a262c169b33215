/*
 * Dialog button listener that dismisses the dialog when no callback was given, and otherwise hands
 * the dialog to the callback; the button index is unused.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissOnNullClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;

    public DismissOnNullClickListener(final kotlin.jvm.functions.Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // A null callback makes the button a plain close action.
        if (this.callback == null) {
            dialogInterface.dismiss();
        }
        else {
            this.callback.invoke(dialogInterface);
        }
    }
}
