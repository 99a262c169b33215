// Stand-in for Google Mobile Ads' video controller (see MobileAds.java): plays an ad's video; no ad
// loads here, so nothing hands one out.
package com.google.android.gms.ads;

public interface VideoController {
    void play();

    void pause();

    void mute(boolean mute);

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    abstract class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean isMuted) {
        }
    }
}
