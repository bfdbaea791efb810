/*
 * Sets up process-wide services when the app starts: Crashlytics crash reporting through Fabric, a
 * StrictMode VM policy, the Mobile Ads SDK with the app id from resources, and Firebase Analytics.
 * Analytics logs one "login" event each time the process is created. MultiDex is installed in
 * attachBaseContext, which the platform calls before onCreate.
 */
package com.example.admin.audiostatusmaker;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

public class MyApp extends Application {


    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics is started before the other setup steps, so a crash in any of them is
        // reported.
        Fabric.with(this, new Crashlytics());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        firebaseAnalytics();

    }

    private void firebaseAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        Bundle params = new Bundle();
        params.putString("homebtn_event", "1");

        mFirebaseAnalytics.logEvent("login", params);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Log.v("homebtn_event", "1");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate runs, lets classes from secondary dex files load when
        // onCreate first uses them.
        MultiDex.install(this);
    }
}
