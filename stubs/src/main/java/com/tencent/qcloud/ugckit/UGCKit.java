// Stand-in for the Tencent video SDK's UI kit: initialising it only keeps the application context.
package com.tencent.qcloud.ugckit;

import android.content.Context;

public final class UGCKit {
    private static Context appContext;

    private UGCKit() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
