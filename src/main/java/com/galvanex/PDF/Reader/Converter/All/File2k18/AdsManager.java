/*
 * Holds one app-wide AdMob interstitial: a caller sets a Context, loads an ad, and later calls the
 * show method. That method displays the ad if it has finished loading and then starts loading the
 * next one. The ad object is static and replaced on every load, so all callers share whichever
 * instance was built last.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {

    /**
     * Created eagerly when the class loads; getInstance hands out this same object to every
     * caller.
     */
    private static AdsManager ourInstance = new AdsManager();
    public String TAG = AdsManager.class.getName();
    private static InterstitialAd mInterstitialAd;
    private Context context;
    private String interstitialID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Set to 1 by onAdLoaded; nothing in this class sets it back to 0.
     */
    int check = 0;

    public static AdsManager getInstance() {
        return ourInstance;
    }

    public void SetContext(Context context) {
        this.context = context;
    }

    /**
     * SetContext must have run first, because the new ad is built from that context. Any exception
     * while building or requesting the ad is swallowed.
     */
    public void loadAdmobInterstitialAds() {
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(interstitialID);
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {

        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                System.out.println(" onAdClosed ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                System.out.println("Failed to Load " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                System.out.println(" onAdLeftApplication ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                System.out.println(" onAdOpened ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                check = 1;
                System.out.println(" onAdLoaded ");
            }
        });
    }

    public void showGoogleInterstitalsAds() {
        try {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // Runs whether or not an ad was shown, so every call builds a fresh ad object and
            // sends a new request.
            loadAdmobInterstitialAds();
        } catch (Exception e) {

        }
    }
}
