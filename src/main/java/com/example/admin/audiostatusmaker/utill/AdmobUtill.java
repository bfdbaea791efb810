/*
 * Creates ads for the activity it is given. loadBanner adds a new banner view to the activity's
 * ll_banner container and starts loading it. loadInitAd starts loading an interstitial and returns
 * it for the caller to show later. An adNumber of 1 selects the first ad unit string, and any
 * other value selects the second.
 */
package com.example.admin.audiostatusmaker.utill;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.admin.audiostatusmaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the screen's banner into its ll_banner container, and interstitial ads. The number given
 * picks the ad unit id.
 */
public class AdmobUtill {
    private Activity activity;

    public AdmobUtill(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(int adNumber) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(adNumber == 1 ? R.string.banner_ad_unit_id_1 : R.string.banner_ad_unit_id_2));
        // The activity's layout must contain ll_banner and be set before this call; each call adds
        // another banner.
        ViewGroup container = activity.findViewById(R.id.ll_banner);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd loadInitAd(int adNumber) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(adNumber == 1 ? R.string.interstitial_ad_unit_id_1 : R.string.interstitial_ad_unit_id_2));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // When this returns, loading has only started.
        return interstitialAd;
    }
}
