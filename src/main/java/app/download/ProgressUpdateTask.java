/*
 * Updates a progress view from the values captured at construction. The percentage goes to the
 * title, the value to the progress bar and the text to the message view. The binding is reached
 * through the downloader's weak reference, so nothing happens once the reference or binding is
 * gone.
 */
package app.download;

import java.lang.ref.WeakReference;

import app.databinding.ProgressBindingBase;

public final class ProgressUpdateTask implements Runnable {
    public final VideoDownloader owner;
    public final int progress;
    public final String text;

    public ProgressUpdateTask(VideoDownloader owner, int progress, String text) {
        this.owner = owner;
        this.progress = progress;
        this.text = text;
    }

    @Override
    public final void run() {
        VideoDownloader videoDownloader = this.owner;
        int progress = this.progress;
        String text = this.text;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDownloader, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$progressText");
        WeakReference reference = videoDownloader.bindingRef;
        if (reference != null) {
            ProgressBindingBase binding = (ProgressBindingBase) reference.get();
            if (binding != null) {
                // For example, a progress of 42 gives the title "42%" and sets the bar to 42.
                StringBuilder progressLabel = (new StringBuilder()).append(progress);
                binding.titleView.setText(progressLabel.append('%').toString());
                binding.progressBar.setProgress(progress);
                binding.messageView.setText(text);
            }
        }
    }
}
