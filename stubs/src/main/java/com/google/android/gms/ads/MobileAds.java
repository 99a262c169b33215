// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the served play-services-ads needs
// play-services-ads-api, which no registry serves. An ad service is not rebuilt: this one starts
// nothing and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    private MobileAds() {
    }

    /** There is no ad service behind this stand-in, so it only says that no ad will load. */
    public static void initialize(Context context) {
        Log.i("MobileAds", "ads stand-in: no ad service, no ad will load");
    }
}
