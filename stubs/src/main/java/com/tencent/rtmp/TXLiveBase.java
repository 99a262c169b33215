// Stand-in for the Tencent video SDK: its global log switches, kept and otherwise unused.
package com.tencent.rtmp;

public final class TXLiveBase {
    private static boolean consoleEnabled;
    private static int logLevel;

    private TXLiveBase() {
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
