// Stand-in for the Tencent video SDK: its licence entry point. The licence always refuses: the URL
// and key handed in are kept but never checked, no key is made, and getLicenceInfo gives nothing,
// so what the app gates on the licence (the download watermark) takes its refused branch.
package com.tencent.ugc;

import android.content.Context;

public final class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();

    private String licenceUrl = "";
    private String licenceKey = "";

    private TXUGCBase() {
    }

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url == null ? "" : url;
        licenceKey = key == null ? "" : key;
    }

    /** Always empty: no licence is ever granted. */
    public String getLicenceInfo(Context context) {
        return "";
    }
}
