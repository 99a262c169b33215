// Stand-in for the Tencent video SDK: the camera recorder. There is no camera or encoder: the
// preview is the plain TXCloudVideoView, and recording measures time. Each part, when paused or
// stopped, is left as a placeholder video file of the preview size and the part's length (see
// PlaceholderVideo); stopping joins the parts into one placeholder at the first part's path.
// Progress, events and completion reach the listeners the app sets, on the main thread.
package com.tencent.ugc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public final class TXUGCRecord {
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static TXUGCRecord instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private TXRecordCommon.ITXBGMNotify bgmNotify;
    private TXRecordCommon.TXUGCSimpleConfig previewConfig;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private boolean mute;
    private int recordSpeed = 2;
    private int renderMode;
    private int homeOrientation;
    private int renderRotation;
    private int aspectRatio;
    private int voiceChangerType;
    private boolean torchOn;
    private String videoPath;
    private String coverPath;
    private String bgmPath;
    private int[] bgmRange;
    private int partIndex;
    private long partStartedAt = -1;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (partStartedAt < 0) return;
            if (recordListener != null) recordListener.onRecordProgress(recordedMs());
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) instance = new TXUGCRecord();
        return instance;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        recordListener = listener;
    }

    public void setBGMNofify(TXRecordCommon.ITXBGMNotify notify) {
        bgmNotify = notify;
    }

    /**
     * These setters only keep their values, which nothing here reads; the real recorder applies
     * them to the preview and the recording.
     */
    public void setVideoRenderMode(int mode) {
        renderMode = mode;
    }

    public void setMute(boolean value) {
        mute = value;
    }

    public void setRecordSpeed(int speed) {
        recordSpeed = speed;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    /**
     * Always gives 0 and opens no camera; the config is kept for previewSize, and its isFront
     * picks which camera the torch check sees.
     */
    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        previewConfig = config;
        previewView = view;
        if (config != null) frontCamera = config.isFront;
        return 0;
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public void setVoiceChangerType(int type) {
        voiceChangerType = type;
    }

    public int getVoiceChangerType() {
        return voiceChangerType;
    }

    /** Only the back camera has a torch. */
    public boolean toggleTorch(boolean enable) {
        if (frontCamera) return false;
        torchOn = enable;
        return true;
    }

    /** There is always a camera on the other side to switch to. */
    public boolean switchCamera(boolean front) {
        frontCamera = front;
        return true;
    }

    /** 0 on start, -1 while a part is recording, -2 without a video path. */
    public int startRecord(String videoPath, String coverPath) {
        if (partStartedAt >= 0) return -1;
        if (videoPath == null) return -2;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        partIndex = 0;
        beginPart();
        return 0;
    }

    public int resumeRecord() {
        if (partStartedAt >= 0) return -1;
        if (videoPath == null) return -2;
        beginPart();
        return 0;
    }

    public int pauseRecord() {
        if (partStartedAt < 0) return -1;
        endPart();
        return 0;
    }

    /** Saves the running part, joins all parts into the first part's path and reports completion. */
    public int stopRecord() {
        if (partStartedAt >= 0) endPart();
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        if (videoPath == null || partsManager.getPartsPathList().isEmpty()) {
            result.retCode = -1;
            result.descMsg = "nothing recorded";
        } else {
            int[] size = previewSize();
            boolean written = PlaceholderVideo.write(new File(videoPath), size[0], size[1], partsManager.getDuration());
            result.retCode = written ? 0 : -1;
            result.descMsg = written ? "record finished" : "can't write " + videoPath;
            result.videoPath = videoPath;
            result.coverPath = coverPath;
        }
        TXRecordCommon.ITXVideoRecordListener listener = recordListener;
        if (listener != null) mainHandler.post(() -> listener.onRecordComplete(result));
        return result.retCode;
    }

    public long getMusicDuration(String path) {
        if (path == null || !new File(path).isFile()) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean setBGM(String path) {
        bgmPath = path;
        return path != null && new File(path).isFile();
    }

    public String getBGMPath() {
        return bgmPath;
    }

    public int[] getBGMRange() {
        return bgmRange;
    }

    public boolean playBGMFromTime(int startMs, int endMs) {
        bgmRange = new int[] {startMs, endMs};
        TXRecordCommon.ITXBGMNotify notify = bgmNotify;
        // No music plays here and only onBGMStart is sent; the real SDK plays the range and
        // reports progress and completion.
        if (notify != null) mainHandler.post(notify::onBGMStart);
        return true;
    }

    /**
     * Pause and stop both do nothing here and report success; the real SDK controls the playing
     * music.
     */
    public boolean pauseBGM() {
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    /**
     * Empty here; the real SDK moves the music's play position.
     */
    public void seekBGM(int startMs, int endMs) {
    }

    public void release() {
        mainHandler.removeCallbacks(progressTick);
        partStartedAt = -1;
        recordListener = null;
        bgmNotify = null;
        previewView = null;
        synchronized (TXUGCRecord.class) {
            if (instance == this) instance = null;
        }
    }

    private void beginPart() {
        partStartedAt = SystemClock.uptimeMillis();
        TXRecordCommon.ITXVideoRecordListener listener = recordListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onRecordEvent(TXRecordCommon.EVT_ID_START_RECORD, null));
        }
        mainHandler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }

    private void endPart() {
        long partMs = SystemClock.uptimeMillis() - partStartedAt;
        partStartedAt = -1;
        mainHandler.removeCallbacks(progressTick);
        File part = new File(videoPath + ".part" + partIndex++);
        int[] size = previewSize();
        if (PlaceholderVideo.write(part, size[0], size[1], partMs)) partsManager.addPart(part.getPath(), partMs);
        TXRecordCommon.ITXVideoRecordListener listener = recordListener;
        if (listener != null) {
            long total = partsManager.getDuration();
            mainHandler.post(() -> {
                listener.onRecordProgress(total);
                listener.onRecordEvent(TXRecordCommon.EVT_ID_PAUSE_RECORD, null);
            });
        }
    }

    /** Total recorded length: the saved parts plus the running one. */
    private long recordedMs() {
        long running = partStartedAt < 0 ? 0 : SystemClock.uptimeMillis() - partStartedAt;
        return partsManager.getDuration() + running;
    }

    private int[] previewSize() {
        int quality = previewConfig == null ? 2 : previewConfig.videoQuality;
        switch (quality) {
            case 0:
                return new int[]{360, 640};
            case 1:
                return new int[]{540, 960};
            case 3:
                return new int[]{1080, 1920};
            default:
                return new int[]{720, 1280};
        }
    }
}
