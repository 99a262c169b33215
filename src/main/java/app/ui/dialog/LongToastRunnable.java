/*
 * Runnable that shows a long toast of a string resource through the stored context; run() needs a
 * thread with a Looper, as Toast.makeText requires one.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.Toast;

public final class LongToastRunnable implements Runnable {
    public final Context context;
    public final int messageId;

    public LongToastRunnable(final Context context, final int messageId) {
        super();
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.messageId, Toast.LENGTH_LONG).show();
    }
}
