// Stand-in for the Tencent video SDK: the editor's value types and output presets, with the fields
// the app reads and writes.
package com.tencent.ugc;

import android.widget.FrameLayout;

public final class TXVideoEditConstants {
    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;
    public static final int VIDEO_COMPRESSED_1080P = 4;

    private TXVideoEditConstants() {
    }

    /** What a video file holds: size in pixels, length in ms, bitrate in kbps. */
    public static final class TXVideoInfo {
        /**
         * Unlike the SDK's TXVideoInfo, this class keeps no cover image, frame rate or audio
         * sample rate.
         */
        public int width;
        public int height;
        public long duration;
        public int bitrate;
        public long fileSize;
    }

    /** A watermark's place, as fractions of the video's width. */
    public static final class TXRect {
        public float x;
        public float y;
        public float width;
    }

    /** Result of generating or processing: retCode 0 is success. */
    public static final class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static final class TXThumbnail {
        public int count;
        public int width;
        public int height;
    }

    public static final class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    public static final class TXSpeed {
        public int speedLevel;
        public long startTime;
        public long endTime;
    }
}
