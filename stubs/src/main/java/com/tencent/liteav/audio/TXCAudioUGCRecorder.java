// Stand-in for the Tencent video SDK: the recorder's audio settings; the echo-cancel type is kept.
package com.tencent.liteav.audio;

import android.content.Context;

public final class TXCAudioUGCRecorder {
    private static final TXCAudioUGCRecorder INSTANCE = new TXCAudioUGCRecorder();
    private int aecType;

    private TXCAudioUGCRecorder() {
    }

    public static TXCAudioUGCRecorder getInstance() {
        return INSTANCE;
    }

    public void setAECType(int type, Context context) {
        aecType = type;
    }
}
