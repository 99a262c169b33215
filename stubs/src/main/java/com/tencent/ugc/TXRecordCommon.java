// Stand-in for the Tencent video SDK: the recorder's preview settings, result and listener types.
package com.tencent.ugc;

public final class TXRecordCommon {
    /** Event code sent through onRecordEvent when a part starts recording. */
    public static final int EVT_ID_START_RECORD = 1;
    /** Event code sent through onRecordEvent when a part is paused and saved. */
    public static final int EVT_ID_PAUSE_RECORD = 2;

    private TXRecordCommon() {
    }

    /** videoQuality 0..3 picks 360x640, 540x960, 720x1280 or 1080x1920; durations in ms. */
    public static class TXUGCSimpleConfig {
        public int videoQuality = 2;
        public boolean isFront = true;
        public int minDuration = 0;
        public int maxDuration = 60000;
        public boolean needEdit = true;
    }

    public static final class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, android.os.Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public interface ITXBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int errorCode);
    }
}
