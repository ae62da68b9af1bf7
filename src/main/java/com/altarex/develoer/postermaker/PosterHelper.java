/*
 * Shows the interstitial that MainActivity creates and loads, but only once it has loaded.
 */
package com.altarex.develoer.postermaker;

import android.content.Context;

import com.altarex.develoer.postermaker.MainCatagries.MainActivity;

public class PosterHelper {
    /** Shows MainActivity's interstitial if it has loaded. */
    public void showAd(Context context) {
        // MainActivity.onCreate must have run first to set this field.
        if (MainActivity.interstitialAd.isAdLoaded()) {
            MainActivity.interstitialAd.show();
        }
    }
}
