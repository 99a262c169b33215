/*
 * The fragment component implements this to fill a RecordVideoFragment's injected members.
 */
package app.upload;

import tiktok.video.app.ui.recording.RecordVideoFragment;

/**
 * Lets the generated fragment component inject the record video screen.
 */
public interface UploadFragmentInjector {
    void injectRecordVideoFragment(RecordVideoFragment fragment);
}
