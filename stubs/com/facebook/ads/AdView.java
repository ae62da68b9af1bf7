package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: no ad
 * ever loads.
 */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // No ad ever loads, so the banner takes no room.
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
