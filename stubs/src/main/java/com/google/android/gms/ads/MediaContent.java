// Stand-in for Google Mobile Ads' media content (see MobileAds.java): what a loaded native ad
// shows; no ad loads here, so nothing hands one out.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
