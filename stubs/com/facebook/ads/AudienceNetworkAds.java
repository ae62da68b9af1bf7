package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: no ad
 * ever loads.
 */
public class AudienceNetworkAds {

    /** Nothing to start: the stand-in has no network side. */
    public static void initialize(Context context) {
    }
}
