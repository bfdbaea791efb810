package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad sizes.
 */
public class AdSize {
    /**
     * Unlike the library's 320 by 50 dp BANNER, this one has no size.
     */
    public static final AdSize BANNER = new AdSize();
}
