/*
 * Sets up the shared Firebase Remote Config instance from which callers read ad settings, the
 * native banner experiment and the in-app update value. The defaults are the JSON of newly built
 * RemoteAdValues and NativeBannerRemote objects. Parsing them back therefore yields the built-in
 * defaults before any fetch succeeds.
 */
package free.translate.all.language.translator.util

import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import free.translate.all.language.translator.constants.Constants

object RemoteConfigUtil {
    const val AD_SETTING = "trans_ads_06_09_2023"
    const val DEBUG_AD_SETTING = "trans_ads_06_01_2023_debug"
    val nativeBannerExperiment = "NativeBannerExperiment_Release"
    private const val FETCH_INTERVAL_TIME = 1L


    fun initializeConfigs(): FirebaseRemoteConfig = run {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_TIME)
            .build()

        // Both setters are asynchronous and their tasks are not awaited, so the instance may be
        // returned before the settings and defaults take effect.
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(
            mapOf(
                AD_SETTING to Gson().toJson(RemoteAdValues()),
                nativeBannerExperiment to Gson().toJson(NativeBannerRemote()),
                Constants.IN_APP_UPDATE_CONSTANT to 1L,
            )
        )
        Log.i("TAG", "initializeConfigs: ${Gson().toJson(RemoteAdValues())}")
        Log.e("TAG", "nativeBannerExperiment: ${Gson().toJson(NativeBannerRemote())}",)

        remoteConfig
    }

}
