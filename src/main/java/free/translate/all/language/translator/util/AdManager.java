/*
 * Wraps a banner view and an interstitial for one activity. attachBanner loads the banner, and its
 * listener's override named a makes the view visible. loadInterstitial must run before
 * showInterstitial or isInterstitialLoaded have any effect. It creates the interstitial, installs
 * a listener that forwards to the AdCallback, and starts the first request. After each c callback
 * the interstitial requests a fresh ad before the caller is notified.
 */
package free.translate.all.language.translator.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import free.translate.all.language.translator.R;

public class AdManager {
    /**
     * Static, so one value is shared by all AdManager instances; nothing in this class reads it.
     */
    public static AdPlacement currentPlacement;
    public enum AdPlacement {NONE, SAVEBTN, BACKPRESS, BARGRAPH, LINEGRAPH, PIEGRAPH, EXPENSE, RECURRING}

    public interface AdCallback {

        void onInterstitialReady();

        void onInterstitialClosed();
    }

    Activity activity;
    AdView adView;
    AdCallback adListener;
    InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view passed in must be an AdView, or the cast throws ClassCastException.
     */
    public void attachBanner(View banner) {
        adView = (AdView) banner;
        AdRequest adRequest = new AdRequest.Builder()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .a();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                super.a();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void c() {
                super.c();
            }
        });


    }

    public void loadInterstitial(AdCallback callback) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.intesterialAdID));
        adListener = callback;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                super.a();
                // Forwards to whichever callback the most recent loadInterstitial call stored.
                adListener.onInterstitialReady();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("debug", "err ads " + i);
            }

            @Override
            public void c() {
                // Requests the next ad first, so a fresh one is loading by the time the caller
                // reacts.
                loadAdRequest();
                adListener.onInterstitialClosed();
            }
        });
        loadAdRequest();

    }

    public boolean isInterstitialLoaded() {
        // False whenever loadInterstitial has not yet been called.
        if (interstitialAd != null && interstitialAd.a())
            return true;
        return false;
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.a())
            interstitialAd.b();
    }

    /**
     * Requires interstitialAd to have been created by loadInterstitial; otherwise this throws
     * NullPointerException.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .a();
        interstitialAd.loadAd(adRequest);
    }


}
