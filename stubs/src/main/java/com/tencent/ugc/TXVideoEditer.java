// Stand-in for the Tencent video SDK: the video editor. It renders nothing: settings (cut range,
// effects, speeds, music, volumes, filter, watermark) are kept, processing hands out plain
// thumbnails, the preview runs its clock, and generating copies the input video to the output
// path. Listeners are called on the main thread, after the call that started the work, as the
// device SDK does.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TXVideoEditer {
    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    private static final long PREVIEW_TICK_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private long cutStartMs;
    private long cutEndMs;
    private int videoBitrate;
    private int renderRotation;
    private Bitmap waterMark;
    private TXVideoEditConstants.TXRect waterMarkRect;
    private Bitmap filter;
    private String bgmPath;
    private long bgmStartMs;
    private long bgmEndMs;
    private float bgmVolume = 1f;
    private float videoVolume = 1f;
    private List<TXVideoEditConstants.TXSpeed> speedList = new ArrayList<>();
    private final Deque<long[]> effects = new ArrayDeque<>();
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXVideoEditConstants.TXPreviewParam previewParam;
    private TXVideoGenerateListener generateListener;
    private TXVideoProcessListener processListener;
    private TXThumbnailListener thumbnailListener;
    private TXVideoPreviewListener previewListener;
    private long previewPositionMs;
    private long previewEndMs;
    private long previewStartedAt = -1;
    private long previewStartedFromMs;
    private final Runnable previewTick = new Runnable() {
        @Override
        public void run() {
            if (previewStartedAt < 0) return;
            previewPositionMs = Math.min(previewEndMs,
                    previewStartedFromMs + android.os.SystemClock.uptimeMillis() - previewStartedAt);
            TXVideoPreviewListener listener = previewListener;
            if (listener != null) listener.onPreviewProgress((int) previewPositionMs);
            if (previewPositionMs >= previewEndMs) {
                previewStartedAt = -1;
                if (listener != null) listener.onPreviewFinished();
            } else {
                mainHandler.postDelayed(this, PREVIEW_TICK_MS);
            }
        }
    };

    public TXVideoEditer(Context context) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void setCutFromTime(long startMs, long endMs) {
        cutStartMs = startMs;
        cutEndMs = endMs;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setWaterMark(Bitmap bitmap, TXVideoEditConstants.TXRect rect) {
        waterMark = bitmap;
        waterMarkRect = rect;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    /** Gives 0 when the music file exists, -1 otherwise (the music is then left unset). */
    public int setBGM(String path) {
        if (path == null || !new File(path).isFile()) {
            bgmPath = null;
            return -1;
        }
        bgmPath = path;
        return 0;
    }

    public void setBGMStartTime(long startMs, long endMs) {
        bgmStartMs = startMs;
        bgmEndMs = endMs;
    }

    public void setBGMVolume(float volume) {
        bgmVolume = volume;
    }

    public void setVideoVolume(float volume) {
        videoVolume = volume;
    }

    public void setSpeedList(List<TXVideoEditConstants.TXSpeed> speeds) {
        speedList = speeds == null ? new ArrayList<>() : new ArrayList<>(speeds);
    }

    public void startEffect(int type, long startMs) {
        effects.push(new long[]{type, startMs, -1});
    }

    public void stopEffect(int type, long endMs) {
        long[] last = effects.peek();
        if (last != null && last[0] == type && last[2] < 0) last[2] = endMs;
    }

    public void deleteLastEffect() {
        effects.poll();
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail value) {
        thumbnail = value;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        previewParam = param;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    /** Hands out the thumbnails asked for (plain frames, evenly spread over the cut) and completes. */
    public void processVideo() {
        // The thumbnails are solid dark-gray bitmaps, not decoded frames as the SDK gives. Their
        // times are spread evenly over the cut: 4 thumbnails over 0 to 8000 ms get 0, 2000, 4000
        // and 6000. Progress jumps straight to 1 with no steps between.
        mainHandler.post(() -> {
            TXVideoEditConstants.TXThumbnail spec = thumbnail;
            if (spec != null && thumbnailListener != null && spec.count > 0) {
                long length = Math.max(0, cutEndMs - cutStartMs);
                for (int i = 0; i < spec.count; i++) {
                    Bitmap frame = Bitmap.createBitmap(Math.max(1, spec.width), Math.max(1, spec.height),
                            Bitmap.Config.ARGB_8888);
                    frame.eraseColor(Color.DKGRAY);
                    thumbnailListener.onThumbnail(i, cutStartMs + length * i / spec.count, frame);
                }
            }
            if (processListener != null) {
                processListener.onProcessProgress(1f);
                processListener.onProcessComplete(result(0, "process finished"));
            }
        });
    }

    /** Copies the input video to outputPath; retCode -1 when there is no input or it can't be copied. */
    public void generateVideo(int videoCompressed, String outputPath) {
        // videoCompressed and every stored setting are ignored: the output is a byte copy of the
        // input. The SDK re-encodes the video at the chosen preset and applies the cut, speeds,
        // effects, music and watermark. Progress here is only 0 and then 1.
        mainHandler.post(() -> {
            TXVideoGenerateListener listener = generateListener;
            if (listener != null) listener.onGenerateProgress(0f);
            TXVideoEditConstants.TXGenerateResult result;
            if (videoPath == null || outputPath == null || !new File(videoPath).isFile()) {
                result = result(-1, "no input video");
            } else {
                try {
                    copy(new File(videoPath), new File(outputPath));
                    result = result(0, "generate finished");
                } catch (IOException e) {
                    result = result(-1, e.getMessage());
                }
            }
            listener = generateListener;
            if (listener != null) {
                if (result.retCode == 0) listener.onGenerateProgress(1f);
                listener.onGenerateComplete(result);
            }
        });
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    /** Plays the preview from startMs to endMs in real time: progress ticks, then finished. */
    public void startPlayFromTime(long startMs, long endMs) {
        mainHandler.removeCallbacks(previewTick);
        previewStartedFromMs = startMs;
        previewPositionMs = startMs;
        previewEndMs = Math.max(startMs, endMs);
        previewStartedAt = android.os.SystemClock.uptimeMillis();
        mainHandler.post(previewTick);
    }

    public void pausePlay() {
        if (previewStartedAt >= 0) {
            previewPositionMs = Math.min(previewEndMs,
                    previewStartedFromMs + android.os.SystemClock.uptimeMillis() - previewStartedAt);
        }
        previewStartedAt = -1;
        mainHandler.removeCallbacks(previewTick);
    }

    public void resumePlay() {
        if (previewStartedAt >= 0) return;
        startPlayFromTime(previewPositionMs, previewEndMs);
    }

    public void stopPlay() {
        pausePlay();
        previewPositionMs = previewStartedFromMs;
    }

    /** Shows the frame at timeMs: the preview stands there. */
    public void previewAtTime(long timeMs) {
        pausePlay();
        previewPositionMs = timeMs;
    }

    public void release() {
        pausePlay();
        previewListener = null;
        generateListener = null;
        processListener = null;
        thumbnailListener = null;
        previewParam = null;
        effects.clear();
    }

    private static TXVideoEditConstants.TXGenerateResult result(int code, String message) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = code;
        result.descMsg = message;
        return result;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) return;
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("no folder " + parent);
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
    }
}
