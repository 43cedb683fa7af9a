/*
 * Runs the launch screen: onCreate caches the logo, policy text and progress bar, then loadAds
 * asks AdHelper for an interstitial and passes it a callback. The callback's closed and failed
 * paths share one routing rule built on two stored flags, isInAppInfoShownSp and isPolicyAccepted.
 * A user who has not accepted the policy goes to DisclammerActivity, and a first launch goes to
 * FreeTrailActivity. A returning launch gets an ad attempt before MainActivity. Each path that
 * starts another screen also finishes this one, so back does not return to the splash.
 */
package free.translate.all.language.translator;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.locationtracking.activities.DisclammerActivity;
import com.facebook.ads.j;
import com.google.android.gms.ads.f_2;

import free.translate.all.language.translator.util.AdCloseCallback;
import free.translate.all.language.translator.util.AdHelper;
import free.translate.all.language.translator.util.AdEventCallback;

public class SplashActiivty extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdCloseCallback {

    /**
     * This holds the value returned by createInterstitialAd. The callback reads it and passes it,
     * with facebookAd, to showAdIfAvailable.
     */
    private f_2 interstitialAd  = null;
    private j  facebookAd  = null;
    ImageView logoView;
    TextView policyText;
    ProgressBar progressBar;

        /**
         * Uses the same routing as the first-launch branch of the ad callback, but without any ad.
         * If the policy is not accepted, the user goes to the disclaimer; otherwise
         * isInAppInfoShown decides between the free trial and MainActivity. The splash is finished
         * in every case.
         */
        public void onAdClosed(boolean isSuccess){
            if(!AppPrefs.getInstance(getApplicationContext()).getBoolean("isPolicyAccepted")) {
                startActivity(new Intent(getApplicationContext(), DisclammerActivity.class));
            }else{
                if(isInAppInfoShown()) {
                    openFreeTrial();
                }else {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
            }
            finish();
        }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the item unselected; the splash does nothing with navigation
        // items.
        return false;
    }

    public void loadAds(){
        interstitialAd = AdHelper.instance.createInterstitialAd(this, new AdEventCallback() {
            @Override
            public void onAdClosed(boolean closed) {
                // The flag is already set, which means a returning launch: try to show an ad now
                // instead of routing at once.
                if(AppPrefs.getInstance(getApplicationContext()).getBoolean("isInAppInfoShownSp")){
                    boolean adShown = AdHelper.instance.showAdIfAvailable(interstitialAd, facebookAd, false, getApplicationContext());
                    if(adShown)
                    {
                        // With an ad showing, the splash views are hidden and the activity stays
                        // open; no navigation happens on this path.
                        logoView.setVisibility(View.GONE);
                        policyText.setVisibility(View.GONE);
                    }
                    else {
                        // With no ad to show, the progress bar appears and the user goes to the
                        // disclaimer or to MainActivity, never to the free trial. The splash then
                        // finishes.
                        progressBar.setVisibility(View.VISIBLE);
                        if (!AppPrefs.getInstance(getApplicationContext()).getBoolean("isPolicyAccepted")) {
                            startActivity(new Intent(getApplicationContext(), DisclammerActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                        finish();
                    }
                }else {
                    // This is a first launch, with the flag unset. After the policy check,
                    // isInAppInfoShown sets the flag, so the next launch takes the ad branch
                    // above. For example, with the policy accepted and the flag false, the flag
                    // becomes true, the free trial opens and the splash finishes.
                    if(!AppPrefs.getInstance(getApplicationContext()).getBoolean("isPolicyAccepted")) {
                        startActivity(new Intent(getApplicationContext(), DisclammerActivity.class));
                    }else{
                        if(isInAppInfoShown()) {
                            openFreeTrial();
                        }else {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                    }
                    finish();
                }
            }

            @Override
            public void onAdFailed(boolean loaded) {
                if(AppPrefs.getInstance(getApplicationContext()).getBoolean("isInAppInfoShownSp")){
                    boolean adShown = AdHelper.instance.showAdIfAvailable(interstitialAd, facebookAd, false, getApplicationContext());
                    if(adShown)
                    {
                        logoView.setVisibility(View.GONE);
                        policyText.setVisibility(View.GONE);
                    }
                    else {
                        progressBar.setVisibility(View.VISIBLE);
                        if (!AppPrefs.getInstance(getApplicationContext()).getBoolean("isPolicyAccepted")) {
                            startActivity(new Intent(getApplicationContext(), DisclammerActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                        finish();
                    }
                }else {
                    if(!AppPrefs.getInstance(getApplicationContext()).getBoolean("isPolicyAccepted")) {
                        startActivity(new Intent(getApplicationContext(), DisclammerActivity.class));
                    }else{
                        if(isInAppInfoShown()) {
                            openFreeTrial();
                        }else {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                    }
                    finish();
                }
            }

            @Override
            public void onAdLoaded(boolean loaded) {
                interstitialAd.b();
            }
        });
    }

    /**
     * Writes true to isInAppInfoShownSp when it is unset. Both branches return true.
     */
    public boolean isInAppInfoShown(){
        if(!AppPrefs.getInstance(getApplicationContext()).getBoolean("isInAppInfoShownSp")) {
            AppPrefs.getInstance(getApplicationContext()).putBoolean2("isInAppInfoShownSp", true);
            return true;
        }else{
        return  true;}
    }

    public void openFreeTrial(){startActivity(new Intent(getApplicationContext(), FreeTrailActivity.class));}

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
         logoView = (ImageView)findViewById(R.id.logo_only);
         policyText = (TextView)findViewById(R.id.txtpoliy);
         progressBar = (ProgressBar)findViewById(R.id.progressBar4);
        // loadAds runs after the three views are cached, because its callbacks change their
        // visibility.
        loadAds();

    }
}
