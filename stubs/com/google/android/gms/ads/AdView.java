package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner: an empty frame, of no size, whose ad never loads.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing, whereas the library's loadAd requests an ad over the network.
     */
    public void loadAd(AdRequest request) {
    }
}
