package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, which no served package provides: no ad service is reached.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
