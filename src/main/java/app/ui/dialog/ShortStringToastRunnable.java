/*
 * Runnable that shows a short toast of the stored text through the stored context; run() needs a
 * thread with a Looper, as Toast.makeText requires one.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.Toast;

public final class ShortStringToastRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ShortStringToastRunnable(final Context context, final String message) {
        super();
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
