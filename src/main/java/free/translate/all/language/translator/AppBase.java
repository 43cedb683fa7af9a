/*
 * Application class that enables vector drawables from resources, keeps a static application
 * context and the shared translation service, and sets up preferences and mobile ads at startup.
 */
package free.translate.all.language.translator;

import android.content.Context;
import androidx.multidex.MultiDexApplication;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;

import free.translate.all.language.translator.model.LanguagesWithCodes;
import free.translate.all.language.translator.network.RetrofitClient;
import free.translate.all.language.translator.network.TranslateService;

public class AppBase extends MultiDexApplication {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    TranslateService service;
    public LanguagesWithCodes languages;
    public static Context appContext;

    public TranslateService getAppComponent() {
        // Creates the service on first use if onCreate has not set it yet, so a later caller gets
        // the same instance.
        if (this.service == null) {
            this.service = RetrofitClient.createService(TranslateService.class);
        }
        return this.service;
    }

    public LanguagesWithCodes getLanguages() {
        return languages;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so code without a Context can reach the application context once
        // onCreate has run.
        appContext = getApplicationContext();
        service = RetrofitClient.createService(TranslateService.class);
        // The returned instance is discarded; the call is made only for its startup effect.
        AppPreferences.getInstance(getApplicationContext());
        MobileAds.initialize(this, getString(R.string.appidadmob));
    }
}
