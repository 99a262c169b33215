/*
 * Runnable that shows a short toast of a string resource through the stored context; run() needs a
 * thread with a Looper, since Toast.makeText requires one.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.Toast;

public final class ShortToastRunnable implements Runnable {
    public final Context context;
    public final int messageId;

    public ShortToastRunnable(final Context context, final int messageId) {
        super();
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.messageId, Toast.LENGTH_SHORT).show();
    }
}
