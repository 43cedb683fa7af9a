/*
 * Holds in-memory state for the startup flow, such as ad objects, screen-visibility flags, a
 * priority value and a back-press handler, so that it survives activity recreation. It forwards
 * persistent settings to the DataRepository: ad consent, GDPR, first launch, terms, subscription
 * display, language and onboarding screens, and session count. Fields declared here are lost when
 * the view model is cleared. Only values written through the repository calls outlast it.
 */
package free.translate.all.language.translator.viewModels

import androidx.lifecycle.ViewModel

import com.google.android.gms.ads.nativead.NativeAd

import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.util.yendexAds.YandexNativeAdManager

class SplashViewModel(var dataRepositry: DataRepository) : ViewModel() {

    /**
     * Two native ad types are kept separately, and both are null until assigned.
     */
    var languageNative: NativeAd? = null
    var nativeAdYandex : com.yandex.mobile.ads.nativeads.NativeAd? = null
    var nativeAdManager: YandexNativeAdManager? = null
    var isLanguageShowing: Boolean = false
    var isPremiumShowing: Boolean = false
    var priority: Int = 0
    /**
     * Stays null until assigned, so nothing runs on back press until a handler is set.
     */
    var onLanguageBackPress :(() -> Unit)?=null
    var isComingFromSplash: Boolean = false

    fun canRequestAds(): Boolean {
        return dataRepositry.canRequestAds()
    }

    fun setCanRequestAds(trueOrFalse: Boolean) { dataRepositry.setCanRequestAds(trueOrFalse) }

    fun isGDPRShown(): Boolean {return dataRepositry.isGDPRShown() }

    fun setGDPRShown(value: Boolean) {dataRepositry.setGDPRShown(value)}

    fun Language_List_At_Start_Native() = dataRepositry.Language_List_At_Start_Native

    fun isAppFirstTimeOpen(): Boolean { return dataRepositry.isAppFirstTimeOpen() }
    fun setAppFirstTimeOpened() { dataRepositry.setAppFirstTimeOpened() }

    fun setAgreedWithTerms() { dataRepositry.setAgreedWithTerms() }

    val isAgreedWithTerms: Boolean get() = dataRepositry.isAgreedWithTerms()

    fun setAutoAdsRemoved(value: Boolean) { dataRepositry.setAutoAdsRemoved(value) }

    /**
     * Reads the repository's isAdsRemoved, whereas ProcessTextActivityViewModel's method of the
     * same name reads isAutoAdsRemoved.
     */
    fun isAutoAdsRemoved() = dataRepositry.isAdsRemoved()

    fun setAutoDetectionPurchased() { dataRepositry.setAutoDetectionPurchased() }

    fun Show_Subscription_At_Start() = dataRepositry.Show_Subscription_At_Start

    fun Splash_Native() = dataRepositry.Splash_Native

    fun Splash_Interstitial() = dataRepositry.Splash_Interstitial

    fun isShowSubscriptionAtOneTime(): Boolean { return dataRepositry.isShowSubscriptionAtOneTime() }

    fun setShowSubscriptionAtOneTime(show: Boolean) { dataRepositry.setShowSubscriptionAtOneTime(show) }

    fun isLanguagesScreenShown(): Boolean {
        return dataRepositry.isLanguagesScreenShown()
    }
    
    fun setLanguagesScreenShown(value: Boolean) {
        dataRepositry.setLanguagesScreenShown(value)
    }
    
    fun isOnboardingScreenShown(): Boolean {
        return dataRepositry.isOnboardingScreenShown()
    }
    
    fun setOnboardingScreenShown(value: Boolean) {
        dataRepositry.setOnboardingScreenShown(value)
    }

    /**
     * Stores the session flag through the repository, so getIsSecondSession returns it after this
     * view model is gone.
     */
    fun setIsSecondSession(value: Boolean) {
        dataRepositry.setIsSecondSession(value)
    }

    fun getIsSecondSession() : Boolean {
        return dataRepositry.getIsSecondSession()
    }
}
