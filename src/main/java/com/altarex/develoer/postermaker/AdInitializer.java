/*
 * Starts the Audience Network SDK; MainActivity calls it before creating its interstitial.
 */
package com.altarex.develoer.postermaker;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AdInitializer {
    /** Starts the ads SDK. */
    public void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
