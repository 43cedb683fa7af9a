/*
 * Runs the home translation screen: it collects text typed, pasted from the clipboard, dictated,
 * read from a camera capture or restored from a history intent, trims and cleans it, optionally
 * identifies the source language with ML Kit, and hands it to MainActivityViewModel.translateData,
 * whose inner callback fills the result card. Around that flow it manages ads: a bottom native
 * banner and a native ad inside the result card, an interstitial after a set number of
 * translations, and a once-per-day rewarded gate for long texts. A config priority of 5 selects
 * the Yandex managers, and any other value selects the Google Mobile Ads helpers. State shared
 * between callbacks includes isAutoAdsRemoved, adCount, the priority fields and isAdRequestSend.
 * The lifecycle order matters because binding is lateinit: onCreateView inflates it, onViewCreated
 * wires the views and observers, and onResume then runs the native-banner and clipboard logic.
 */
package free.translate.all.language.translator.view.Fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.example.nativebannerexpirement.NativeBannerModel
import com.fast.billingclientkoin.billing.BillingProcessorViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.experiments.hide
import com.hm.admanagerx.isPremium

import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.ad_strategy.RewardedAdManager
import free.translate.all.language.translator.broadcastReceivers.MyClipboardManager
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.constants.Constants
import free.translate.all.language.translator.databinding.DialogDailyRewardBinding
import free.translate.all.language.translator.databinding.DlgRatingBannerBinding
import free.translate.all.language.translator.databinding.HomeFragmentNewBinding
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation
import free.translate.all.language.translator.util.AnimationUtil
import free.translate.all.language.translator.util.AppOpenManager
import free.translate.all.language.translator.util.CustomDialog
import free.translate.all.language.translator.util.DialogueUtil
import free.translate.all.language.translator.util.DialogueUtil2
import free.translate.all.language.translator.util.NativeBannerRemote
import free.translate.all.language.translator.util.OncePerDayManager
import free.translate.all.language.translator.util.SimpleRatingBar
import free.translate.all.language.translator.util.Util
import free.translate.all.language.translator.util.debugAdToast
import free.translate.all.language.translator.util.getInterstitialAdObject
import free.translate.all.language.translator.util.getNativeAdObject
import free.translate.all.language.translator.util.isAlive
import free.translate.all.language.translator.util.isConnectedToInternet
import free.translate.all.language.translator.util.isRewardedAdShowing
import free.translate.all.language.translator.util.setOnSingleClickListener
import free.translate.all.language.translator.util.setOnSingleClickListenerMaxDelay
import free.translate.all.language.translator.util.showToast
import free.translate.all.language.translator.util.toast
import free.translate.all.language.translator.util.yendexAds.YandexInterstitialAdManager
import free.translate.all.language.translator.util.yendexAds.YandexNativeAdManager
import free.translate.all.language.translator.util.yendexAds.YandexRewardedAdManager
import free.translate.all.language.translator.util.afterMeasured
import free.translate.all.language.translator.view.activity.CameraTranslationActivity
import free.translate.all.language.translator.view.activity.FullscreenActivity
import free.translate.all.language.translator.view.activity.LanguagesActivity
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.SubscriptionFragment
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import java.util.Calendar

import dalrodor.maps.livelocations.streetview.livcams.utils.DialogFactory

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

/**
 * Implements View.OnClickListener so initViews can pass this fragment as the listener for the
 * camera, mic and speaker buttons, and onClick dispatches on the view id.
 */
class HomeFragment : Fragment(), View.OnClickListener {
    private val screenHeading: String by lazy { "HomeFragment" }
    /**
     * Per-fragment NativeBannerModel that holds the cached native banner, the in-flight request
     * flag and the refresh countdown timer. onResume, resultNativeBanner, showTranslationResult,
     * hideTranslationResult and onPause all drive it.
     */
    val adHelperModel = NativeBannerModel()
    /**
     * Evaluated once, when the fragment is constructed. Its getStrategy() picks the bottom-banner
     * path: 2 goes through implementAdsNew1 and adHelperModel, 0 goes to implementAdsOld, and 1
     * goes to implementAdsOldWithNewIDS.
     */
    val remoteConfig: NativeBannerRemote  =  adHelperModel.remoteAfterLoadNativeBanner()

    /**
     * A second, lazily created result of the same call, read only by the refresh path in
     * resultNativeBanner and refreshRequestAd.
     */
    private val remoteConfigNative: NativeBannerRemote by lazy {
        adHelperModel.remoteAfterLoadNativeBanner()
    }
    /**
     * True when the user must see no ads. onResume refreshes it from billing and the ads-removed
     * observer in onViewCreated updates it; nearly every ad load or show checks it first.
     */
    var isAutoAdsRemoved: Boolean = false
    lateinit var binding: HomeFragmentNewBinding
    /**
     * Counts successful translations since the last interstitial; languageTranslationCallBack
     * compares it with transBtnAdInterval. A rewarded translation sets it to -1 first, so that
     * translation only brings it back to 0.
     */
    var adCount = 0
    /**
     * Number of plain increments before an interstitial. It is seeded from the remote adShowCount
     * (5 when none) and can be replaced by the Translate_Button_Interval observer.
     */
    var transBtnAdInterval = 0
    /**
     * Google rewarded loader, kept in a field so the load callback in showDailyRewardDialog can
     * call showRewardedAd on the same instance.
     */
    private var rewardedAdManager: RewardedAdManager? = null

    // Yandex specific Ads
    var yandexInterstitialAdManager: YandexInterstitialAdManager? = null
    /**
     * The three priorities are copied from their remote configs when those arrive; the value 5
     * routes that ad slot to the Yandex manager.
     */
    private var priorityInterstitial: Int = 0
    private var priorityRewarded: Int = 0
    private var priorityNative: Int = 0
    /**
     * Kept so the success callback can show the ad it loaded, and destroyed in onDestroyView.
     */
    private var yandexRewardedAdManager: YandexRewardedAdManager? = null
    /**
     * Non-null once the Yandex home native ad has loaded; showHideNativeAd and
     * hideTranslationResult use it to decide whether nativeBanner may be shown.
     */
    var nativeAdYandex: Any? = null
    /**
     * Shared by both Yandex native slots, so whichever of loadAds or loadAdsOnFragmentVisible runs
     * last owns this reference.
     */
    private var nativeAdManager: YandexNativeAdManager? = null
    private var priorityNativeInside: Int = 0
    /**
     * Non-null once the Yandex native ad for the result card has loaded; showTranslationResult
     * only reveals nativeBannerInside when it is set.
     */
    var nativeAdYandexInside : Any? = null
    /**
     * Google native ad for the bottom slot. Because it is non-null after the first load,
     * loadAdsOnFragmentVisible skips further requests, and hideTranslationResult repopulates the
     * view from it.
     */
    var nativeAdBottom: Any? = null

    val mainActivityViewModel: MainActivityViewModel by activityViewModel()

    val billiViewModel: BillingProcessorViewModel by activityViewModel()
    var dialogueUtil: DialogueUtil? = null
    /**
     * Request codes matched in onActivityResult; each one identifies which launched activity is
     * returning data.
     */
    private val REQ_CODE_SPEECH_INPUT = 1
    private val REQ_CODE_SOURCE_LANG = 2
    private val REQ_CODE_DEST_LANG = 3
    private val REQ_CAMERA_TRANSLATION = 4
    var mContext: Context? = null
    /**
     * Passed to translateData with each request and switched to false when the ads-removed
     * observer reports true.
     */
    var isUseFreeApi = true

    var translateBtnAdConfig: RemoteAdDetails = RemoteAdDetails()
    var homeNativeAdConfig: RemoteAdDetails? = null

    var insideTranslationAdConfig: RemoteAdDetails = RemoteAdDetails()
    /**
     * Recomputed in callTranslateApi on every request; it can only be true when auto-detection has
     * been purchased.
     */
    internal var isAutoDetectSourceLang: Boolean = false
    /**
     * Overwritten with the trimmed input before every request, so the initial value is never sent.
     */
    internal var textToTranslate: String = "how are you"
    /**
     * Both codes start from the last saved selection in initViews. "auto" in the source code means
     * auto-detection, and the destination rejects "auto".
     */
    var sourceLanCode: String = ""
    var destLanCode: String = ""
    /**
     * Guards against sending the home native request twice. Whichever of onResume or the
     * Home_Native observer sends the request sets it to true, and the next one to see true resets
     * it to false without requesting. A resume that finds it true also returns early and skips the
     * clipboard check.
     */
    var isAdRequestSend = false
    /**
     * Read by onResume to allow the clipboard auto-translation and by showInterstitial to hold
     * back the interstitial; it is cleared after an automatic clipboard translation.
     */
    var canStartClipTranslation = false
    /**
     * Caps the input through a LengthFilter and drives the remaining-characters counter.
     */
    var maxCharacterLimit = 5000
    var counter = 0
    var toast: Toast? = null

    /**
     * Set by the TextWatcher once an edit reaches maxCharacterLimit; while it is true, the
     * translate button shows the limit dialog instead of translating.
     */
    var isShowLimitExceed = false
    private val TAG = javaClass.simpleName

    /**
     * The stored context is what callTranslateApi uses for its network check and what
     * promptSpeechInput uses for its fallback toast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Only logs whatever banner the shared model already holds at attach time.
        val nativeBanner = adHelperModel.nativeBanner
        Log.e(TAG, "onAttach AD: $nativeBanner")
    }

    /**
     * The inflated binding must exist before any other method in this class runs, because they all
     * read the lateinit binding field.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            HomeFragmentNewBinding.bind(
                inflater.inflate(
                    R.layout.home_fragment_new, container, false
                )
            )
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        Log.e(TAG, "onDetach")
    }

    /**
     * Leaving the screen puts the translate button back in its idle state and stops the reward
     * dialog's countdown, so a half-finished request or dialog does not leave the spinner or timer
     * behind.
     */
    override fun onStop() {
        super.onStop()
        binding.progressBar?.visibility = View.GONE
        binding.btnTranslate?.visibility = View.VISIBLE
        timer?.cancel()
        isTimerRunning = false
    }

    /**
     * Each resume re-reads premium status and updates the activity's subscription views. It then
     * either consumes a pending isAdRequestSend and stops, or requests the bottom native banner if
     * needed, and finally checks the clipboard for text to paste or translate.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
        isAlive {

            // Billing is the source of truth on resume and can override the value set by the
            // ads-removed observer.
            isAutoAdsRemoved = billiViewModel.isUserPremium()
            (activity as? MainActivity)?.apply {
                updateProUi()
            }
            // A request already went out from loadAds or a previous resume, so this resume only
            // clears the flag and skips everything below, including the clipboard check.
            if (isAdRequestSend) {
                Log.i(TAG, "onResume: isAdRequestSend inside:$isAdRequestSend")
                isAdRequestSend = false
                return@isAlive
            } else {
                Log.i(TAG, "onResume: isAdRequestSend before:$isAdRequestSend")
            }
            // The NativeBannerModel path is used only when the home native slot is not Yandex.
            if (priorityNative != 5) {
                // The refresh timer only runs while the result card is hidden, because
                // showTranslationResult pauses it and hides the bottom banners.
                if (binding.cvTranslationResult?.visibility != View.VISIBLE) {
                    adHelperModel.restartCountDownTimer(timerCallBack)
                }
                // Requests a banner only when none is cached, none is loading and the user is not
                // ad-free.
                if (adHelperModel.nativeBanner == null && !adHelperModel.requestNativeBanner && !isAutoAdsRemoved) {
                    if (remoteConfig.strategy == 2) {
                        Log.i(TAG, "onResume: strategy 2")
                        isAdRequestSend = true
                        implementAdsNew1(binding.nativeAdviewBottom1, remoteConfig)
                    } else {
                        Log.i(TAG, "onResume: isAdRequestSend inner 1:$isAdRequestSend")
                        isAdRequestSend = true
                        Log.i(TAG, "onResume: Else case")
                        // Runs only if the Home_Native observer has not yet stored a config; it
                        // reads the LiveData's current value, and when that is also null nothing
                        // is requested on this resume.
                        homeNativeAdConfig ?: run {
                            val homeNativeAdConfigTemp =
                                mainActivityViewModel.Home_Native().value
                            homeNativeAdConfigTemp?.let {
                                Log.i(TAG, "onResume: homeNativeAdConfig")
                                homeNativeAdConfig = it
                                implementAds(
                                    binding.nativeAdviewBottom1, binding.nativeAdviewBottom1
                                )
                            } ?: Log.i(TAG, "onResume: homeNativeAdConfig null")
                        }
                    }
                }
            }
            binding.scrollViewTop.afterMeasured {
                Log.i(TAG, "onResume: $canStartClipTranslation")
                // With the auto-clipboard setting on, non-empty clipboard text is cleared from the
                // clipboard, placed in the input and translated immediately, and
                // canStartClipTranslation is reset so this happens only once. With the setting
                // off, the paste button appears only while the input is empty.
                if (canStartClipTranslation) {
                    val clipText = MyClipboardManager.getClipboardText(requireActivity())
                    Log.i(TAG, "onResume: $clipText")
                    if (clipText?.isNotEmpty() == true && !TextUtils.isEmpty(clipText)) {
                        Log.i(TAG, "onResume: 1")
                        if (mainActivityViewModel.autoClipboardTranslation) {
                            Log.i(TAG, "onResume: 2")
                            if (!TextUtils.isEmpty(clipText)) {
                                Log.i(TAG, "onResume: 3")
                                MyClipboardManager.clearTextFromClipboard(requireActivity())
                                binding.etLanguage?.setText(clipText)
                                binding.closeIv?.visibility = View.VISIBLE
                                // Passing false makes translateText skip the request if the
                                // fragment is no longer added.
                                translateText(false, 5)
                                binding.btnPasteClipBoradText?.visibility = View.GONE
                            }
                            canStartClipTranslation = false
                        } else {
                            if (binding.etLanguage?.text.toString().isEmpty() == true) binding.btnPasteClipBoradText.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
            binding.scrollViewTop?.requestLayout()
        }
    }

    /**
     * Handed to adHelperModel's countdown functions. When the countdown fires, it reloads the
     * bottom banner through refreshRequestAd, but only while the activity is alive and the user
     * still sees ads. refreshRequestAd is declared further down; that works because the lambda
     * reads it only when invoked, after construction has finished.
     */
    private val timerCallBack: () -> Unit = {
        if (activity?.isFinishing == false && !isAutoAdsRemoved) {
            refreshRequestAd()
        }
    }
    /**
     * Countdown started by the daily reward dialog. isTimerRunning prevents a second timer from
     * starting on repeated taps, and onStop and every dialog exit cancel it.
     */
    var timer: CountDownTimer? = null
    var isTimerRunning = false
    /**
     * Built from the application context. Its canShowAd decides whether long texts hit the reward
     * dialog, and adWatched records a completed reward.
     */
    private var oncePerDayManager: OncePerDayManager? = null
    /**
     * Set when a translate-button interstitial fails while IsTranslatePremShow is true.
     * showInterstitial consumes it once to open SubscriptionFragment instead of the rating dialog.
     */
    var isOnAdFailed = false

    /**
     * initViews must run first because it restores the saved language codes and wires the
     * listeners. The ads-removed observer then either strips every ad container or starts loadAds,
     * and the text watcher and ripples are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Home_chat").i("Home chat view")
        initViews()
        oncePerDayManager = context?.applicationContext?.let {
            OncePerDayManager(
                it
            )
        }

        // Gives the flag an initial value before the observer delivers anything.
        isAutoAdsRemoved = mainActivityViewModel.isAdsRemoved()
        mainActivityViewModel.isAutoAdsRemovedSingleHome().observe(viewLifecycleOwner) { isAdsRemoved ->
            Log.e("CHECK_OBSERVER", "onViewCreated: $isAdsRemoved")
            isAutoAdsRemoved = isAdsRemoved
            // Ads removed: all seven ad containers are hidden and later translations are requested
            // with isUseFreeApi false.
            if (isAdsRemoved) {
                isUseFreeApi = false
                binding.nativeAdviewBottom.visibility = View.GONE
                binding.nativeAdviewBottom1.visibility = View.GONE
                binding.nativeBanner.visibility = View.GONE
                binding.bottomFbAdContainerView.visibility = View.GONE
                binding.nativeAdviewInsideTranslation.visibility = View.GONE
                binding.nativeBannerInside.visibility = View.GONE
                binding.fbCenterAdContainerView.visibility = View.GONE
            } else {
                loadAds()
            }
        }
        initTextInputWatcher()
        addRipple()
    }

    /**
     * Does nothing for premium users. Otherwise it registers observers for the home native,
     * translate-button interstitial and inside-translation native configs; each observer stores
     * its config and starts the matching load when the config's show flag allows it.
     */
    private fun loadAds() {
        if (!billiViewModel.isUserPremium()) {
            mainActivityViewModel.Home_Native().observe(viewLifecycleOwner) { homeNativeAdConfig ->
                Log.i(TAG, "Home_Native: $homeNativeAdConfig")
                // Tells the view model the home screen is up as soon as a home native config
                // arrives.
                mainActivityViewModel.isHomeScreenResumed.postValue(true)
                this.homeNativeAdConfig = homeNativeAdConfig
                if (homeNativeAdConfig != null) {
                    // Strategy 2 banners are requested from onResume and hideTranslationResult
                    // through implementAdsNew1, so this observer only handles strategies 0 and 1.
                    if (remoteConfig.strategy != 2) {
                        Log.i(TAG, "loadAds: isAdRequestSend before:$isAdRequestSend")
                        // The request is skipped when onResume has already sent one; in that case
                        // the flag is reset so that a later trigger can request again.
                        if (!isAdRequestSend) {
                            Log.i(TAG, "loadAds:isAdRequestSend Inside ")
                            isAdRequestSend = true
                            implementAds(
                                binding.nativeAdviewBottom1, binding.nativeAdviewBottom1
                            )
                        } else {
                            isAdRequestSend = false
                        }

                        Log.i(TAG, "Home_Native: Inside null")
                    }
                }
            }

            mainActivityViewModel.Translate_Button_Interval()
                .observe(viewLifecycleOwner) { interval ->
                    transBtnAdInterval = interval
                }
            // The remote adShowCount seeds the interval, falling back to 5 when there is no remote
            // config. The Translate_Button_Interval observer above replaces it whenever it
            // delivers, so whichever runs last wins.
            val config =
                AdConfigManager.TRANSLATE_BUTTON_INTER_AD.adConfig.fetchAdConfigFromRemote(
                    AdConfigManager.TRANSLATE_BUTTON_INTER_AD.adConfig.adName

                )
            transBtnAdInterval = config?.adShowCount ?: 5
            mainActivityViewModel.Translate_Button().observe(viewLifecycleOwner) {
                // The config is force-unwrapped, so this observer requires a non-null value. The
                // show flag alone decides whether an interstitial is preloaded now.
                translateBtnAdConfig = it!!
                if (translateBtnAdConfig.show) {
                    Log.i("TAG", "loadAds: ")
                    getInterstitialAd()
                }
            }

            // Preloads the ad for the result card. Priority 5 loads a Yandex ad straight into
            // nativeBannerInside; any other priority caches a Google native ad in the repository,
            // which showTranslationResult later reads. A new Google ad is fetched only if none is
            // cached and the user is not premium.
            mainActivityViewModel.Home_Native_Inside_Translation()
                .observe(viewLifecycleOwner) { insideTranslationAdConfig ->
                    this@HomeFragment.insideTranslationAdConfig = insideTranslationAdConfig!!
                    if (insideTranslationAdConfig.show) {
                        if (mainActivityViewModel.canRequestAds()) {
                            priorityNativeInside = insideTranslationAdConfig.priority
                            if (priorityNativeInside == 5) {

                                context?.debugAdToast("Home yandex Native Inside Ad request")
                                val nativeAdPlaceholderInside = binding.nativeBannerInside
                                activity?.let {
                                    nativeAdManager = YandexNativeAdManager(
                                        it,
                                        nativeAdPlaceholderInside,
                                        getString(R.string.home_native_inside_yendex),
                                        onAdLoaded = { nativeAdYandex ->
                                            context?.debugAdToast("Home Yandex Native Inside Ad loaded")
                                            // Handle the loaded native ad
                                            this.nativeAdYandexInside = nativeAdYandex
                                        },
                                        onAdFailToLoad = {
                                        }
                                    )
                                    nativeAdManager?.loadAd()
                                }
                            } else {
                                if (mainActivityViewModel.dataRepositry.nativeAdInsideTranslations == null && !billiViewModel.isUserPremium()) {
                                    activity?.let {
                                        it.getNativeAdObject(
                                            "Home_native_inside",
                                            getString(R.string.home_inside_native),
                                            1
                                        ) { nativeAd ->
                                            nativeAd?.let {
                                                mainActivityViewModel.dataRepositry
                                                    .nativeAdInsideTranslations = nativeAd
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Starts loading a rewarded ad and reports through rewardedAdReady or rewardedAdNotLoaded.
     * Priority 5 uses a Yandex manager and any other priority uses RewardedAdManager. The manager
     * is stored in a field so the ready callback can show the ad it just loaded. With no context
     * attached, neither callback ever runs.
     */
    private fun loadRewardedAd(
        priority: Int,
        rewardedAdReady: () -> Unit,
        rewardedAdNotLoaded: () -> Unit
    ) {
        if (priority == 5) {
            context?.let {
                yandexRewardedAdManager = YandexRewardedAdManager(
                    context = it,
                    adUnitId = getString(R.string.rewarded_ad_yendex),
                    onAdLoadedCallback = rewardedAdReady,  // Call the appropriate callback when ad is loaded
                    onAdFailToLoadCallback = rewardedAdNotLoaded  // Call the failure callback
                )
                yandexRewardedAdManager?.loadRewardedAd()
            }
        } else {
            context?.let {
                rewardedAdManager = RewardedAdManager(context = it)
                rewardedAdManager?.loadRewardedAd(
                    adUnitId = getString(R.string.rewarded_ad),
                    onAdLoaded = rewardedAdReady,
                    onAdFailedToLoad = { rewardedAdNotLoaded() }
                )
            }
        }
    }

    /**
     * Preloads the translate-button interstitial according to translateBtnAdConfig.priority, and
     * stores that priority so showInterstitial later uses the same network. On dismissal the
     * Yandex manager clears the repository slot, restores the translate button and loads its next
     * ad itself.
     */
    private fun getInterstitialAd() {
        activity?.let {

            priorityInterstitial = translateBtnAdConfig.priority

            if (priorityInterstitial == 5) {
                yandexInterstitialAdManager = context?.let { ctx ->
                    YandexInterstitialAdManager(
                        context = ctx,
                        interstitialId = getString(R.string.translate_button_interstitial_yendex),
                        onAdLoaded = {
                            ctx.debugAdToast("Home Translate button Interstitial Ad loaded")
                        },
                        onAdFailToLoad = {
                            ctx.debugAdToast("Ad fail to load")
                            if (mainActivityViewModel.IsTranslatePremShow()) {
                                isOnAdFailed = true
                            }
                        },
                        onAdClosed = {

                            mainActivityViewModel.dataRepositry
                                .interstitialAd = null // Reset ad to null
                            showHideTranslateButton(true)
                            yandexInterstitialAdManager?.loadInterstitialAd()
                        }
                    )
                }
                Log.e("CHECK_INTER_AD", "414: " )

                context?.debugAdToast("Home Translate button Interstitial Ad request")
                yandexInterstitialAdManager?.loadInterstitialAd()  // Start loading the ad
            } else {
                Log.e("CHECK_INTER_AD", "420: " )
                loadTranslateButtonInterAd()
            }
        }
    }


    /**
     * Google interstitial path: it requests a new ad only when the shared repository holds none
     * and the user is not premium, so repeated calls do not stack requests. Dismissal empties the
     * slot and calls getInterstitialAd again, which keeps one ad preloaded for the next interval.
     */
    private fun loadTranslateButtonInterAd() {
        Log.i(TAG, "loadTranslateButtonInterAd: ")
        if (mainActivityViewModel.dataRepositry.interstitialAd == null && !billiViewModel.isUserPremium()) {
            context?.debugAdToast("Home Translate button Interstitial Ad request")
            activity?.let {
                it.getInterstitialAdObject(
                    "TranslateButtonInt",
                    getString(R.string.translate_button_interstitial1),
                    "",
                    translateBtnAdConfig.priority,
                    onResult = {
                        Log.i(TAG, "loadTranslateButtonInterAd: Loaded")
                        context?.debugAdToast("Home Translate button Interstitial Ad loaded")

                        if (it != null && it is com.google.android.gms.ads.interstitial.InterstitialAd) {
                            mainActivityViewModel.dataRepositry.interstitialAd = it
                        }
                    },
                    onAdClosed = {
                        mainActivityViewModel.dataRepositry.interstitialAd = null
                        showHideTranslateButton(true)
                        getInterstitialAd()
                    },
                    onAdFailed = {
                        if (mainActivityViewModel.IsTranslatePremShow()) {
                            isOnAdFailed = true
                        }
                    }
                )
            }
        }
    }


    /**
     * Loads the bottom native ad for strategies 0 and 1, with adId chosen by the caller. Priority
     * 5 loads a Yandex ad into nativeBanner when the config's show flag is set and the view model
     * allows ad requests. Any other priority (0 when there is no config) loads one Google native
     * ad into nativeAdBottom and skips the request if an ad is already held.
     */
    @SuppressLint("InflateParams")
    private fun loadAdsOnFragmentVisible(adId: String) {
        priorityNative = homeNativeAdConfig?.priority ?: 0
        if (priorityNative == 5) {
            if (!isAutoAdsRemoved) {
                if (homeNativeAdConfig != null && homeNativeAdConfig?.show == true) {
                    if (mainActivityViewModel.canRequestAds()) {
                        val nativeAdPlaceholder = binding.nativeBanner
                        activity?.let {
                            nativeAdManager = YandexNativeAdManager(
                                it,
                                nativeAdPlaceholder,
                                getString(R.string.home_native_yendex),
                                onAdLoaded = { nativeAdYandex ->
                                    Log.d("CHECKING_YANDEX_Ad", "loaded")
                                    // Handle the loaded native ad
                                    this.nativeAdYandex = nativeAdYandex
                                    binding.nativeBanner.visibility = View.VISIBLE
                                },
                                onAdFailToLoad = {
                                    Log.d("CHECKING_YANDEX_Ad", "fail")
                                }
                            )
                            nativeAdManager?.loadAd()
                        }
                    }
                }
            }
        } else {
            Log.i(TAG, "loadAdsOnFragmentVisible: Strtegy 1 ${homeNativeAdConfig?.show}")
            if (!isAutoAdsRemoved) {
                if (homeNativeAdConfig?.show == true && nativeAdBottom == null) {
                    activity?.let {
                        it.getNativeAdObject(
                            "Home_native_bottom",
                            adId,
                            1
                        ) { nativeAd ->
                            if (nativeAd != null && !isAutoAdsRemoved) {
                                nativeAdBottom = nativeAd
                                populateBottomNativeAdOnView(nativeAd, binding.nativeAdviewBottom)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Routes the three icon buttons registered in initViews; other views never reach this
     * listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibCamera -> {
                Timber.tag("Home_camera").i("Home camera button clicked")
                // The camera screen opens directly when the permission is already granted;
                // otherwise the explanation popup in requestCameraPermission comes first.
                val rc = ActivityCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.CAMERA
                )
                if (rc == PackageManager.PERMISSION_GRANTED) {
                    startOcrActivity()
                } else {
                    requestCameraPermission()
                }
            }

            R.id.ibMic -> {
                Timber.tag("Home_mike_button").i("Home Mic button clicked")
                promptSpeechInput()
            }

            R.id.ibSpeaker -> {
                var sourceLan = sourceLanCode
                // "auto" is not a speakable language, so the text is read with the en-US locale.
                if (sourceLan == "auto") {
                    sourceLan = "en-US"
                }
                if (binding.etLanguage?.text?.isNotEmpty() == true && !TextUtils.isEmpty(binding.etLanguage?.text)) {
                    try {
                        mainActivityViewModel.setLangAndSpeakOut(
                            sourceLan,
                            binding.etLanguage?.text.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    mainActivityViewModel.setLangAndSpeakOut(
                        sourceLan, "Please enter  text to translate."
                    )
                }
            }
        }
    }

    /**
     * Fills the nativeExp layout from the ad, hiding the body, icon and call-to-action views when
     * those assets are absent. It registers the asset views on nativeAdviewBottom and binds the
     * ad. The view is revealed 300 ms later, and only if the result card is still GONE, so the
     * bottom ad never appears over a shown translation.
     */
    private fun populateBottomNativeAdOnView(
        it: NativeAd?,
        nativeAdView: NativeAdView?,
    ) {
        if (it == null || nativeAdView == null) {
            return
        }
        binding.nativeExp.apply {
            adHeadline.text = it.headline
            if (it.body != null) {
                adBody.text = it.body
            } else {
                adBody.visibility = View.GONE
            }
            if (it.icon == null) {
                adIcon.visibility = View.GONE
            } else {
                adIcon.visibility = View.VISIBLE
                adIcon.setImageDrawable(it.icon!!.drawable)
            }

            if (it.callToAction == null) {
                adCallToAction.visibility = View.GONE
            } else {
                adCallToAction.visibility = View.VISIBLE
                adCallToAction.text = it.callToAction
                nativeAdView.callToActionView = adCallToAction
            }
            // These registrations target binding.nativeAdviewBottom directly; the only caller
            // passes that same view, so the registered views match the view the ad is set on.
            binding.nativeAdviewBottom.callToActionView = adCallToAction
            binding.nativeAdviewBottom.iconView = adIcon
            binding.nativeAdviewBottom.headlineView = adHeadline
            binding.nativeAdviewBottom.bodyView = adBody
            nativeAdView.setNativeAd(it)
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here, so the delayed visibility change runs on the UI thread.
            Handler().postDelayed({
                if (binding.cvTranslationResult.visibility == View.GONE) {
                    nativeAdView.visibility = View.VISIBLE
                }
            }, 300)
        }
    }

    /**
     * Same filling routine as the bottom ad, but for the result card's nativeLayout. Here the
     * whole layout root is registered as the call-to-action, and the ad view is always shown after
     * 300 ms once an ad is given.
     */
    private fun populateCenterNativeAdOnView(
        it: NativeAd?,
        nativeAdView: NativeAdView,
    ) {
        if (it == null) {
            return
        }
        binding.nativeLayout.apply {
            adHeadline.text = it.headline
            if (it.icon == null) {
                adIcon.visibility = View.GONE
            } else {
                adIcon.visibility = View.VISIBLE
                adIcon.setImageDrawable(it.icon!!.drawable)
            }

            if (it.body != null) {
                adBody.text = it.body
            } else {
                adBody.visibility = View.GONE
            }
            if (it.callToAction == null) {
                adCallToAction.visibility = View.GONE
            } else {
                adCallToAction.visibility = View.VISIBLE
                adCallToAction.text = it.callToAction
                nativeAdView.callToActionView = root
            }
            nativeAdView.setNativeAd(it)
            Handler().postDelayed({
                nativeAdView.visibility = View.VISIBLE
            }, 300)
        }
    }

    /**
     * Shows the app's explanation popup first and asks for CAMERA only after OK, and only while
     * the activity is alive. Because the fragment's own requestPermissions is used, the answer
     * arrives in this fragment's onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        DialogFactory.showPermissionsPopupSmall(requireActivity(),
            object : DialogFactory.PermissionPopUpCallBack {
                override fun onOkBtnClick() {
                    if (activity != null && !activity!!.isFinishing) {
                        val permissions = arrayOf(Manifest.permission.CAMERA)
                        requestPermissions(permissions, Constants.RC_HANDLE_CAMERA_PERM)
                    }
                }

                override fun onCancel() {}
            })

    }

    /**
     * Wires every control on the screen, restores the last-used language pair from the view model
     * and sets the two language labels.
     */
    fun initViews() {
        binding.ibCamera?.setOnClickListener(this)
        binding.ibMic?.setOnClickListener(this)
        binding.ibSpeaker?.setOnClickListener(this)
        binding.etLanguage?.isFocusable = true
        // The paste button copies clipboard text into the input and clears the clipboard; an empty
        // clipboard leaves everything unchanged.
        binding.btnPasteClipBoradText?.setOnClickListener {
            val clipText = MyClipboardManager.getClipboardText(requireActivity())
            if (clipText?.isNotEmpty() == true && !TextUtils.isEmpty(clipText)) {
                binding.btnPasteClipBoradText?.visibility = View.GONE
                MyClipboardManager.clearTextFromClipboard(requireActivity())
                binding.etLanguage?.setText(clipText)
                binding.closeIv?.visibility = View.VISIBLE
            }
        }
        // Decision for the translate button. The character-limit flag wins first, then empty input
        // gets a toast. For users with ads, more than 1000 characters opens the reward dialog when
        // the once-per-day manager allows it. For example, 1200 characters with canShowAd true
        // waits for the reward, while 1200 characters after today's reward, or 800 characters,
        // translates directly.
        binding.btnTranslate?.setOnSingleClickListener {

            Timber.tag("Home_translate_button").i("Home translate button clicked")
            if (!isShowLimitExceed) {
                if (TextUtils.isEmpty(binding.etLanguage?.text.toString())) {
                    showToast("Enter  language to translate")
                } else {
                    if (!isAutoAdsRemoved) {
                        if ((binding.etLanguage?.text?.length ?: 0) > 1000) {
                            Log.d(
                                "CHECIKING_CHARACTER_LENGTH",
                                binding.etLanguage?.text?.length.toString() + " "
                            )
                            if (oncePerDayManager != null && oncePerDayManager?.canShowAd() == true) {
                                showDailyRewardDialog()
                            } else {
                                translateText(true, 1)
                            }
                        } else {
                            translateText(true, 2)
                        }
                    } else {
                        translateText(true, 2)
                    }
                }
            } else {
                activity?.let { it.showToast(getString(R.string.character_limit_exceeds)) }
                showLimitExceedDialogue()
            }
        }

        // Swapping is refused while the source is "auto" or equals the destination. Otherwise it
        // rotates the icon, swaps the codes and both labels, swaps the input and result text when
        // the input is non-empty, and otherwise calls clearEverything, which empties both fields, hides
        // the result card and stops speech. The swapped codes are not saved through the view model
        // here.
        binding.switchLanImg?.setOnClickListener {
            try {
                if (sourceLanCode == "auto") {
                    showToast(getString(R.string.sorry_you_can_not_swipe))
                    return@setOnClickListener
                } else if (sourceLanCode == destLanCode) {
                    showToast(getString(R.string.sorry_you_can_not_swipe))
                    return@setOnClickListener
                } else {
                    AnimationUtil.startRotationAnimation(activity, binding.switchLanImg) {}
                    val tempLan = sourceLanCode
                    sourceLanCode = destLanCode
                    destLanCode = tempLan
                    binding.tvLanguageFrom.text =
                        mainActivityViewModel.getLanguageNameByCode(sourceLanCode)
                    binding.tvLanguageTo.text =
                        mainActivityViewModel.getLanguageNameByCode(destLanCode)

                    val editableInp = binding.etLanguage?.text
                    if (editableInp != null && editableInp.length > 0) {
                        val editableOut = binding.result?.text
                        binding.etLanguage?.setText(editableOut)
                        binding.result?.text = editableInp
                    } else {
                        clearEverything()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // "auto" as the saved source turns auto-detection back on in the view model and shows a
        // fixed label instead of a language name.
        sourceLanCode = mainActivityViewModel.lasSelectedSourceLanguageCode
        destLanCode = mainActivityViewModel.lasSelectedDestLanguageCode
        if (sourceLanCode == "auto") {
            mainActivityViewModel.setAutoDetectionSelected()
            binding.tvLanguageFrom.text = "Auto Detected"
        } else {
            binding.tvLanguageFrom.text =
                mainActivityViewModel.getLanguageNameByCode(sourceLanCode)
        }
        binding.tvLanguageTo.text = mainActivityViewModel.getLanguageNameByCode(destLanCode)
        // Both labels open LanguagesActivity with the current code and a flag telling it which
        // side is being picked; the selected code comes back in onActivityResult as
        // "language_code".
        binding.tvLanguageFrom.setOnClickListener {
            val intent = Intent(activity, LanguagesActivity::class.java)
            intent.putExtra("is_source_language_intent", true)
            intent.putExtra("selected_language_code", sourceLanCode)
            startActivityForResult(intent, REQ_CODE_SOURCE_LANG)
        }
        binding.tvLanguageTo.setOnClickListener {
            val intent = Intent(activity, LanguagesActivity::class.java)
            intent.putExtra("selected_language_code", destLanCode)
            intent.putExtra("is_source_language_intent", false)
            startActivityForResult(intent, REQ_CODE_DEST_LANG)
        }

        // Reads the translated text aloud in the destination language; an empty result does
        // nothing.
        binding.speakerIv2?.setOnClickListener {
            Timber.tag("HomeFrg_audio_btn_click")
                .i("Home fragment speaker button click to listen translated text")
            if (!TextUtils.isEmpty(binding.result!!.text)) {
                mainActivityViewModel.setLangAndSpeakOut(
                    destLanCode, binding.result!!.text.toString()
                )
            }
        }

        binding.closeIv?.setOnClickListener {
            clearEverything()
        }
        binding.fullscreen.setOnClickListener { makeTranslatedLanFullScreen() }
        // Copies the translated text and confirms with a snackbar, or reports that nothing was
        // copied when the result is empty.
        binding.copy.setOnClickListener {
            try {
                Timber.tag("HomeFrg_copy_txt_click").i("Home fragment copy  translated text button click")
                if (!TextUtils.isEmpty(binding.result!!.text)) {
                    MyClipboardManager.setClipboard(
                        requireActivity(),
                        binding.result!!.text.toString()
                    )
                    DialogueUtil2.showSnakBar(
                        binding.scrollViewTop, "Text copied"
                    )
                } else {
                    DialogueUtil2.showSnakBar(
                        binding.scrollViewTop, "No text copied"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets the screen to its input state: it hides the keyboard, empties the input and result,
     * hides the clear icon, hides the result card (which also restarts the banner refresh and
     * re-shows the bottom ads) and stops text-to-speech. Any exception is only printed.
     */
    fun clearEverything() {
        try {
            Util.hideKeyboard(activity, binding.etLanguage)
            binding.etLanguage?.text?.clear()
            binding.result?.text = ""
            Log.e("crossIconVisibilityTest", "closeIv")
            binding.closeIv?.visibility = View.GONE
            hideTranslationResult()
            mainActivityViewModel.stopTTS()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers a rewarded ad, or a move to the subscription screen, before a long text is
     * translated. Inside this method the local binding is the dialog's binding and shadows the
     * fragment's field. Errors while building the dialog are swallowed, so nothing is shown in
     * that case.
     */
    @SuppressLint("SetTextI18n")
    private fun showDailyRewardDialog() {
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    val binding = DialogDailyRewardBinding.inflate(layoutInflater)
                    val dialog = AlertDialog.Builder(activity)
                        .setView(binding.root)
                        .setCancelable(true)
                        .create()

                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                    // The dialog is 85% of the screen width, for example 918 px on a 1080 px wide
                    // display, and wraps its content vertically.
                    dialog.window?.setLayout(
                        (resources.displayMetrics?.widthPixels?.times(0.85))?.toInt()
                            ?: WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )

                    // Setup click listeners and logic for the dialog
                    binding.watchAdBg.setOnSingleClickListenerMaxDelay {
                        // Each tap observes the Translate_Rewarded config. When both the rewarded
                        // config's show flag and the remote isAdShow flag (true when there is no
                        // remote config) are off, the dialog closes with a no-ad toast. Otherwise
                        // a rewarded ad is loaded and shown with the config's priority.
                        mainActivityViewModel.Translate_Rewarded().observe(viewLifecycleOwner) { rewardedAdConfig ->
                            mainActivityViewModel.Translate_Rewarded().removeObservers(viewLifecycleOwner)
                            val config =
                                AdConfigManager.EXIT_NATIVE_HANDLER.adConfig.fetchAdConfigFromRemote(
                                    AdConfigManager.EXIT_NATIVE_HANDLER.adConfig.adName
                                )
                            val remoteExitAdShow = config?.isAdShow ?: true

                            if (!rewardedAdConfig.show  && !remoteExitAdShow) {
                                timer?.cancel() // Cancel the timer
                                isTimerRunning = false // Reset the timer running flag

                                // Dismiss the dialog if the activity is not finishing
                                if (!activity.isFinishing && dialog.isShowing) {
                                    dialog.dismiss()
                                }

                                this@HomeFragment.activity?.showToast(getString(R.string.sorry_no_ad_available))
                            } else {
                                priorityRewarded = rewardedAdConfig.priority

                                // Start the timer if it's not already running
                                if (!isTimerRunning) {
                                    // The timer runs for 30 s in 1 s ticks, and both callbacks
                                    // only keep watchAdBg visible; the running flag stops a second
                                    // timer from starting on repeated taps.
                                    timer = object : CountDownTimer(30000L, 1000L) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            binding.watchAdBg.visibility = View.VISIBLE
                                        }

                                        override fun onFinish() {
                                            binding.watchAdBg.visibility = View.VISIBLE
                                        }
                                    }.start()
                                    isTimerRunning = true // Set the timer running flag
                                }

                                // Load and show rewarded ad based on priority
                                loadRewardedAd(priorityRewarded, {
                                    if (priorityRewarded == 5) {
                                        yandexRewardedAdManager?.showRewardedAd(activity, {
                                            // Setting -1 before translating means the callback's
                                            // adCount++ brings it back to 0, so the rewarded
                                            // translation neither triggers an interstitial nor
                                            // counts toward the next one.
                                            adCount = -1
                                            translateText(true, 3)
                                            oncePerDayManager?.adWatched()
                                            timer?.cancel() // Cancel the timer
                                            isTimerRunning = false // Reset the timer running flag

                                            // Dismiss the dialog if the activity is not finishing
                                            if (!activity.isFinishing && dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                        }, {
                                            this@HomeFragment.activity?.showToast(getString(R.string.sorry_no_ad_available))
                                        })
                                    } else {
                                        // The shared isRewardedAdShowing flag is cleared on every
                                        // exit path: failure to show, dismissal and earned reward.
                                        rewardedAdManager?.showRewardedAd(
                                            activity = activity,
                                            onAdFailedToShow = {
                                                this@HomeFragment.activity?.showToast(getString(R.string.sorry_no_ad_available))
                                                isRewardedAdShowing = false
                                            },
                                            onAdClosed = {
                                                isRewardedAdShowing = false
                                            },
                                            onUserEarnedReward = { _ ->
                                                adCount = -1                            // Call the method to translate text after ad watched
                                                translateText(true, 4)
                                                oncePerDayManager?.adWatched()
                                                isRewardedAdShowing = false
                                                timer?.cancel() // Cancel the timer
                                                isTimerRunning = false // Reset the timer running flag

                                                // Dismiss the dialog if the activity is not finishing
                                                if (!activity.isFinishing && dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                            }
                                        )
                                    }
                                }, {
                                    timer?.cancel() // Cancel the timer
                                    isTimerRunning = false // Reset the timer running flag

                                    // Dismiss the dialog if the activity is not finishing
                                    if (!activity.isFinishing && dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    this@HomeFragment.activity?.showToast(getString(R.string.sorry_no_ad_available))
                                })
                            }
                        }
                    }

                    // Closes the dialog and puts SubscriptionFragment in the container on the back
                    // stack; commitAllowingStateLoss lets the commit happen even after the
                    // activity's state has been saved.
                    binding.goPremiumBg.setOnClickListener {
                        if (!activity.isFinishing && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        activity.supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, SubscriptionFragment()
                        ).addToBackStack(null).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Cancels the previous toast so that quick successive messages replace one another instead of
     * queueing. It uses the application context and ignores any exception.
     */
    private fun showToast(msg: String?) {
        try {
            toast?.cancel()
            toast = Toast.makeText(activity?.applicationContext, msg, Toast.LENGTH_SHORT)
            toast?.setText(msg)
            toast?.show()
        } catch (ignored: Exception) {
        }
    }


    /**
     * Re-applies ad visibility for the current state. Yandex slots appear only when loaded, the
     * bottom one only while the result card is GONE and the inside one only while it is VISIBLE.
     * The Google branch follows the same rule and does nothing for ad-free users. Passing false
     * hides the slots that are shown.
     */
    fun showHideNativeAd(isShow: Boolean) {
        try {
            if (priorityNative == 5) {
                // Using Yandex Native Ads structure
                if (isShow) {
                    if (nativeAdYandex != null && binding.cvTranslationResult.visibility == View.GONE) {
                        binding.nativeBanner.visibility = View.VISIBLE
                    }
                    if (nativeAdYandexInside != null &&  binding.cvTranslationResult.visibility == View.VISIBLE) {
                        binding.nativeBannerInside.visibility = View.VISIBLE
                    }
                } else {
                    binding.nativeBanner.visibility = View.GONE
                    binding.nativeBannerInside.visibility = View.GONE
                }
            } else if(!isAutoAdsRemoved) {
                // Using AdMob structure
                if (isShow) {
                    if (nativeAdBottom != null) {
                        if (binding.cvTranslationResult.visibility == View.GONE) {
                            binding.nativeAdviewBottom.visibility = View.VISIBLE
                            binding.nativeAdviewBottom1.visibility = View.VISIBLE
                        }
                    }
                    Log.e(
                        "AdExperimentTest",
                        "123 ${binding.cvTranslationResult.visibility}"
                    )
                    if (mainActivityViewModel.dataRepositry.nativeAdInsideTranslations != null) {
                        if (binding.cvTranslationResult.visibility == View.VISIBLE) {
                            binding.nativeAdviewInsideTranslation.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.nativeAdviewBottom.visibility = View.GONE
                    Log.e("AdExperimentTest", "showHideNativeAd")
                    binding.nativeAdviewInsideTranslation.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The progress bar and the translate button are mutually exclusive. true means idle (button
     * shown) and false means a request is running (spinner shown).
     */
    fun showHideTranslateButton(isShow: Boolean) {
        try {
            if (isShow) {
                binding.progressBar?.visibility = View.GONE
                binding.btnTranslate?.visibility = View.VISIBLE
            } else {
                binding.progressBar?.visibility = View.VISIBLE
                binding.btnTranslate?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The result comes back under REQ_CAMERA_TRANSLATION and is read by processOcrResults.
     */
    fun startOcrActivity() {
        val intent = Intent(activity, CameraTranslationActivity::class.java)
        startActivityForResult(intent, REQ_CAMERA_TRANSLATION)
    }

    fun moveScrollViewToTransLatedPos() {
        binding.scrollViewTop.isSmoothScrollingEnabled = true
        // Scrolling to the scroll view's bottom coordinate brings the freshly shown result card
        // into view.
        binding.scrollViewTop.smoothScrollTo(0, binding.scrollViewTop.bottom)

    }

    /**
     * Opens FullscreenActivity with the translated text only when both the input and the result
     * are non-empty, and a fallback message otherwise. rlBody is the shared element, with the
     * transition name "fullscreen".
     */
    fun makeTranslatedLanFullScreen() {
        Timber.tag("HomeFrg_full_screen_btn")
            .i("Home fragment full screen button click")
        val stringBuilder = StringBuilder()
        val intent = Intent(activity, FullscreenActivity::class.java)
        if (!TextUtils.isEmpty(binding.result!!.text) && !TextUtils.isEmpty(binding.etLanguage!!.text)) {
            intent.putExtra("translatedTxt", "" + stringBuilder.append(binding.result!!.text.toString()))
        } else {
            intent.putExtra("translatedTxt", "No text available ")
        }
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(), binding.rlBody!!, "fullscreen"
        )
        startActivity(intent, options.toBundle())
    }

    /**
     * pos is only logged, to tell callers apart. Calls not coming from the button are dropped once
     * the fragment is detached, while button calls always go through to callTranslateApi.
     */
    fun translateText(isCallFromButton: Boolean = false, pos: Int = 0) {
        Log.i(TAG, "translateText: $pos")
        if (!isAdded && !isCallFromButton) {
            return
        }
        callTranslateApi()
    }

    /**
     * Runs after a successful translation once adCount reaches the interval. When an interstitial
     * is ready on the stored network it is shown, and the translate button is restored in its
     * dismiss callback. When none is ready, the button is restored at once and the user is sent to
     * SubscriptionFragment if a load failure armed isOnAdFailed; otherwise the rating dialog may
     * appear.
     */
    fun showInterstitial() {
        val context = activity
        context?.let {
            if (priorityInterstitial == 5) {
                // Use Yandex Interstitial Ad
                if (yandexInterstitialAdManager?.interstitialAd != null) {

                    activity?.let { yandexInterstitialAdManager?.showInterstitialAd(it) }
                } else {
                    // Handle failure case
                    Log.e("CHECK_INTER_AD", "1057: $isOnAdFailed")

                    showHideTranslateButton(true)
                    if (isOnAdFailed) {
                        isOnAdFailed = false
                        context.supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, SubscriptionFragment())
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    } else {
                        showRatingDialog()
                    }
                }
            } else {
                // A Google interstitial is shown only when one is cached and no app-open ad is
                // currently on screen.
                if (mainActivityViewModel.dataRepositry.interstitialAd != null && !AppOpenManager.isShowingAd) {
                    activity?.let {
                        // In the auto-copy unlock case with clipboard translation enabled, the
                        // interstitial is held back and only logged.
                        if (AppOpenManager.isAppOpenShownAutoCopyUnlockCase() && canStartClipTranslation) {
                            Log.i(TAG, "showInterstitial: isAppOpenShownAutoCopyUnlockCase")
                        } else {
                            mainActivityViewModel.dataRepositry.interstitialAd?.show(it)
                        }
                    }
                } else {
                    // Handle failure case
                    Log.e("CHECK_INTER_AD", "1079: $isOnAdFailed")
                    showHideTranslateButton(true)
                    if (isOnAdFailed) {
                        isOnAdFailed = false
                        context.supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, SubscriptionFragment())
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    } else {
                        showRatingDialog()
                    }
                }
            }
        }
    }

    /**
     * Shows the rating prompt at most once per day until the user submits a rating. The whole-day
     * count uses integer division by 86,400,000 ms: 30 hours since the last prompt gives
     * 108,000,000 / 86,400,000 = 1, so it shows, while 23 hours gives 0, so it does not.
     */
    private fun showRatingDialog() {
        Log.e("SHOW_RATING", "mainActivityViewModel.isUserSubmitRating(): " + mainActivityViewModel.isUserSubmitRating())
        if (!mainActivityViewModel.isUserSubmitRating()) {
            val currentTimeInMillis = Calendar.getInstance().timeInMillis
            Log.e("SHOW_RATING","currentTimeInMillis: $currentTimeInMillis")
            val timeInMillis = currentTimeInMillis - mainActivityViewModel.lastRatingDialogShownTimeOnTranslate
            Log.e("SHOW_RATING","timeInMillis: $timeInMillis")
            val days = timeInMillis / (24 * 60 * 60 * 1000)
            Log.e("SHOW_RATING","days: $days")
            if (days >= 1) {
                // The timestamp is saved before the dialog is shown, so the one-day wait counts
                // from the prompt even if the user ignores it.
                mainActivityViewModel.lastRatingDialogShownTimeOnTranslate = currentTimeInMillis
                val binding = DlgRatingBannerBinding.bind(layoutInflater.inflate(R.layout.dlg_rating_banner, null))
                binding.ratingBar.onRatingBarChangeListener = SimpleRatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (fromUser && rating > 3) {
                        mainActivityViewModel.setUserSubmitRating()
                        val appPackageName = activity?.packageName
                        val marketLink = "https://play.google.com/store/apps/details?id=$appPackageName"
                        val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketLink))
                        context?.startActivity(playStoreIntent)

                        CustomDialog.getInstance(activity)?.dismissDialog()
                    }
                }
                binding.btnExit.visibility = View.GONE
                binding.btnCancel.setOnClickListener {
                    CustomDialog.getInstance(activity)?.dismissDialog()
                }
                CustomDialog.getInstance(activity)?.setContentView(binding.root, true)?.showDialog()
            }
        }
    }

    /**
     * Puts the button into its loading state at once, then runs the work 400 ms later on the main
     * thread. The delayed work hides the keyboard, works out auto-detection, checks the input,
     * trims and cleans the text, checks the network, optionally identifies the language and calls
     * translateData. Every early exit restores the button.
     */
    fun callTranslateApi() {
        try {
            showHideTranslateButton(false)
            Handler().postDelayed({
                if (activity != null && !activity!!.isFinishing) {
                    Util.hideKeyboard(activity)
                    // Auto-detection only counts when it has been purchased; otherwise the request
                    // always uses the selected source code.
                    isAutoDetectSourceLang =
                        if (mainActivityViewModel.isAutoDetectionPurchased()) mainActivityViewModel.isAutoDetectionSelected() else false
                    if (TextUtils.isEmpty(binding.etLanguage?.text.toString())) {
                        showToast("Enter language to translate")
                        showHideTranslateButton(true)
                        return@postDelayed
                    }
                    val textToBeTranslated = binding.etLanguage?.text.toString()
                    val len: Int = textToBeTranslated.length
                    // Two-pointer trim of characters at or below the space character. st advances
                    // over leading ones; after the first real character, enablePointer flips and
                    // et moves back. For "  hi \n", st stops at 2, et stops at 3 and the substring
                    // is "hi". All-blank input lets st pass et, which yields an empty string and
                    // the toast below.
                    var st = 0
                    var et = len - 1
                    var enablePointer = true
                    // trims leading and trailing control/space characters
                    while (st <= et) {
                        val c = textToBeTranslated[if (enablePointer) st else et]
                        if (!enablePointer) {
                            if (c <= ' ') et-- else break
                        } else {
                            if (c <= ' ') st++ else enablePointer = false
                        }
                    }
                    textToTranslate = textToBeTranslated.subSequence(st, et + 1).toString()
                    if (TextUtils.isEmpty(textToTranslate)) {
                        showToast("translating field should not be empty")
                        showHideTranslateButton(true)
                        return@postDelayed
                    }

                    // The API key comes from a string resource; the source code is sent as is and
                    // may be replaced below when auto-detection succeeds.
                    val reqParamsForApi = ReqParamsForApi(
                        getString(R.string.google_translation_key),
                        textToTranslate,
                        isAutoDetectSourceLang,
                        sourceLanCode,
                        destLanCode
                    )
                    try {
                        if (!Util.isNetworkConnected(mContext)) {
                            showToast("Turn on Internet Connection")
                            showHideTranslateButton(true)
                            return@postDelayed
                        }
                        binding.progressBar?.visibility = View.VISIBLE
                        // Removes the characters | ? * # < and collapses every whitespace run to a
                        // single space, so "a?b  c" becomes "ab c".
                        val htmlR =
                            reqParamsForApi.encodedTxt.replace("[|?*#<]".toRegex(), "")
                                .replace("\\s+".toRegex(), " ")
                        reqParamsForApi.encodedTxt = htmlR
                        // Runs ML Kit language identification when the view model reports
                        // auto-detection selected. The request is sent with the detected code on
                        // success and with the current code on failure.
                        if (mainActivityViewModel.isAutoDetectionSelected()) {
                            val languageIdentifier = LanguageIdentification.getClient()
                            languageIdentifier.identifyLanguage(reqParamsForApi.encodedTxt)
                                .addOnSuccessListener { languageCode ->
                                    if (languageCode != "und") sourceLanCode = languageCode
                                    binding.tvLanguageFrom.text =
                                        mainActivityViewModel.getLanguageNameByCode(
                                            sourceLanCode
                                        )
                                    reqParamsForApi.sourceLanCode = sourceLanCode
                                    Log.i(TAG, "callTranslateApi:1 ")
                                    mainActivityViewModel.translateData(
                                        reqParamsForApi, isUseFreeApi, false,
                                        languageTranslationCallBack()
                                    )
                                }.addOnFailureListener {
                                    Log.i(TAG, "callTranslateApi: Failure 2")
                                    mainActivityViewModel.translateData(
                                        reqParamsForApi, isUseFreeApi, false,
                                        languageTranslationCallBack()
                                    )
                                }.addOnCompleteListener { languageIdentifier.close() }
                        } else {
                            Log.i(TAG, "callTranslateApi: AutoDetectionNotSelected")
                            mainActivityViewModel.translateData(
                                reqParamsForApi, isUseFreeApi, false,
                                languageTranslationCallBack()
                            )
                        }
                    } catch (e: Exception) {
                        Log.d("CHECK_EXCEPTION", "callTranslateApi: " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    showHideTranslateButton(true)
                }
            }, 400)
        } catch (e: Exception) {
            showHideTranslateButton(true)
            e.printStackTrace()
        }
    }

    /**
     * Opens the camera screen only when CAMERA was granted for this request code. Any other
     * non-empty result, whether denied or for another code, sends the user to the app's system
     * settings. An empty result, such as an interrupted request, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (grantResults.isNotEmpty()) {
                if (requestCode == Constants.RC_HANDLE_CAMERA_PERM && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOcrActivity()
                } else {
                    context?.let { openAppSettings(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens this app's details page in system settings by building a package: URI from its package
     * name; failures are only printed.
     */
    fun openAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the view's input filters with a single LengthFilter of maxCharacterLimit.
     */
    fun setMaxCharacterLimitET(editText: TextView?, num: Int) {
        editText?.apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacterLimit))
        }
    }


    /**
     * Caps the input, starts the counter at its full value (5000/5000 by default) and attaches the
     * watcher that keeps the counter, the limit flag, the paste button, the clear icon and the
     * result card in step with the text.
     */
    fun initTextInputWatcher() {
        try {
            setMaxCharacterLimitET(binding.etLanguage, maxCharacterLimit)
            binding.edTextCount?.text = "$maxCharacterLimit/$maxCharacterLimit"
            binding.etLanguage?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacterLimit))
            binding.etLanguage?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // s.length - count + after is the length the text will have. Appending one
                    // character to a 10-character text gives 10 - 0 + 1 = 11, so the counter shows
                    // 4989/5000. Once that length reaches the limit, the counter stops updating and
                    // the limit flag is raised.
                    if (s.length - count + after < maxCharacterLimit) {
                        val characterLeft: Int = maxCharacterLimit - (s.length - count + after)
                        binding.edTextCount?.text = "$characterLeft/$maxCharacterLimit"
                        isShowLimitExceed = false
                    } else {
                        isShowLimitExceed = true
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    Log.e("crossIconVisibilityTest", "onTextChanged s:$s, ${s.length}, $count")
                    // Any edit hides the paste button.
                    if (binding.btnPasteClipBoradText?.visibility == View.VISIBLE) {
                        binding.btnPasteClipBoradText?.visibility = View.GONE
                    }
                    // Clearing the text hides the result card directly, without
                    // hideTranslationResult, so the banner timer and the ad slots are left as they
                    // are.
                    if (s.isEmpty()) {
                        binding.cvTranslationResult?.visibility = View.GONE
                    } else {
                        binding.closeIv?.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a one-button notice; it appears only if dialogueUtil has been assigned.
     */
    fun showLimitExceedDialogue() {
        dialogueUtil?.showDialogue("Character Limit Exceed.",
            "Maximum 5000 characters are allowed",
            "Ok",
            "",
            object : DialogueUtil.DialogueListner {
                override fun onPositiveClick() {}
                override fun onNegativeClick() {}
            },
            1
        )
    }

    /**
     * Handles results from the language pickers, speech recognition and the camera screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_CODE_SOURCE_LANG) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing code keeps the current one. The choice is saved, and auto-detection is
                // switched on or off depending on whether it is "auto".
                sourceLanCode = data.getStringExtra("language_code") ?: sourceLanCode
                mainActivityViewModel.lasSelectedSourceLanguageCode = sourceLanCode
                if (sourceLanCode == "auto") {
                    mainActivityViewModel.setAutoDetectionSelected()
                    binding.tvLanguageFrom.text = "Auto Detected"
                } else {
                    mainActivityViewModel.setAutoDetectionNotSelected()
                    binding.tvLanguageFrom.text =
                        mainActivityViewModel.getLanguageNameByCode(sourceLanCode)
                }
            }
        } else if (requestCode == REQ_CODE_DEST_LANG) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // "auto" is refused as a destination. When the extra is missing, the current
                // source code is compared instead, so an "auto" source shows the refusal and any
                // other source keeps destLanCode. An accepted result saves the code and
                // re-translates any existing input.
                if ((data.getStringExtra("language_code")
                        ?: sourceLanCode) != "auto"
                ) {
                    destLanCode = data.getStringExtra("language_code") ?: destLanCode
                    binding.tvLanguageTo.text =
                        mainActivityViewModel.getLanguageNameByCode(destLanCode)
                    mainActivityViewModel.lasSelectedDestLanguageCode = destLanCode
                    val text = binding.etLanguage?.text
                    if (text != null && text.length > 0) {
                        translateText(pos = 6)
                    }
                } else {
                    activity?.toast("Sorry!You can not select auto detect for second language")
                }
            }
        } else if (requestCode == REQ_CODE_SPEECH_INPUT) {
            try {
                Util.hideKeyboard(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing result list ends handling here; otherwise only the first recognised
                // phrase goes into the input.
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
                binding.etLanguage?.setText(result[0])
                Log.e("crossIconVisibilityTest", "REQ_CODE_SPEECH_INPUT")
                binding.closeIv?.visibility = View.VISIBLE
                AnimationUtil.startZoomIn(activity, binding.etLanguage, null)
            }
        } else if (requestCode == 1001) {
            // Request code 1001 is not one of this fragment's constants; its data goes through the
            // same OCR handling as the camera screen, after a 50 ms delay.
            Handler().postDelayed({
                Log.e("crossIconVisibilityTest", "startOcrReqCode")
                binding.closeIv?.visibility = View.VISIBLE
                processOcrResults(data)
                AnimationUtil.startZoomIn(activity, binding.etLanguage, null)
            }, 50)
        } else if (requestCode == REQ_CAMERA_TRANSLATION) {
            // Camera results without extras are ignored; otherwise the text is filled in 50 ms
            // later.
            data?.extras?.let {
                Handler().postDelayed({
                    Log.e("crossIconVisibilityTest", "REQ_CAMERA_TRANSLATION")
                    binding.closeIv?.visibility = View.VISIBLE
                    processOcrResults(data)
                    AnimationUtil.startZoomIn(activity, binding.etLanguage, null)
                }, 50)
            }
        }
    }

    fun addRipple() {
        try {
            // The ripple backgrounds are applied only when Util.chkIfLollipop returns true.
            if (Util.chkIfLollipop()) {
                binding.speakerIv2.setBackgroundResource(R.drawable.ripple2)
                binding.copy.setBackgroundResource(R.drawable.ripple2)
                binding.fullscreen.setBackgroundResource(R.drawable.ripple2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores a saved favorite or history entry from an intent: the input, the output, both
     * language codes and their labels, and then the result card. A missing "translation" extra
     * makes the cast to Any throw, and the catch then skips the rest, including showing the
     * result.
     */
    fun updateUiWithHistoryItem2(intent: Intent) {
        try {
            if (intent.getStringExtra("intentType") != null) {
                when (val obj = intent.getParcelableExtra<Parcelable>("translation") as Any) {
                    is FavoriteTable -> {
                        binding.etLanguage?.setText(obj.inputStr)
                        AnimationUtil.startZoomIn(activity, binding.etLanguage, null)
                        binding.result?.text = obj.outputStr
                        sourceLanCode = obj.sourceLanCode
                        destLanCode = obj.destLanCode
                    }
                    is TranslationTable -> {
                        binding.etLanguage?.setText(obj.inputStr)
                        AnimationUtil.startZoomIn(activity, binding.etLanguage, null)
                        binding.result?.text = obj.outputStr
                        sourceLanCode = obj.sourceLanCode
                        destLanCode = obj.destLanCode
                    }
                }
                binding.tvLanguageFrom.text =
                    mainActivityViewModel.getLanguageNameByCode(sourceLanCode)
                binding.tvLanguageTo.text = mainActivityViewModel.getLanguageNameByCode(destLanCode)
            }
            showTranslationResult()
            AnimationUtil.startZoomIn(activity, binding.result, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the result card, pauses the banner refresh and hides the bottom banner of the active
     * network. For users with ads, it reveals the inside ad: a Yandex ad that has already loaded,
     * or a cached Google native ad populated into nativeAdviewInsideTranslation.
     */
    private fun showTranslationResult() {
        binding.cvTranslationResult?.visibility = View.VISIBLE
        adHelperModel.pauseCountDownTimer()
        if (priorityNative == 5) {
            binding.nativeBanner?.visibility = View.GONE

        } else {
            binding.nativeAdviewBottom?.visibility = View.GONE
            binding.nativeAdviewBottom1?.visibility = View.GONE

        }
        binding.bottomFbAdContainerView?.visibility = View.GONE
        if (!isAutoAdsRemoved){
            if (priorityNativeInside == 5) {
                if (nativeAdYandexInside != null) {
                    binding.nativeBannerInside.visibility = View.VISIBLE
                }

            } else {
                val nativeAdInsideTranslations =
                    mainActivityViewModel.dataRepositry.nativeAdInsideTranslations
                if (nativeAdInsideTranslations != null && nativeAdInsideTranslations is NativeAd) {
                    binding.nativeAdviewInsideTranslation?.let {
                        populateCenterNativeAdOnView(
                            nativeAdInsideTranslations,
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Reverses showTranslationResult: it hides the card and every inside-ad container, restarts
     * the banner refresh, and for users with ads shows the bottom slot again. With Google ads it
     * repopulates the cached bottom ad and, under strategy 2, asks adHelperModel for a new banner
     * as well.
     */
    private fun hideTranslationResult() {
        binding.cvTranslationResult?.visibility = View.GONE
        adHelperModel.restartCountDownTimer(timerCallBack)
        binding.nativeAdviewInsideTranslation?.visibility = View.GONE
        binding.nativeBannerInside?.visibility = View.GONE
        binding.fbCenterAdContainerView?.visibility = View.GONE
        if (!isAutoAdsRemoved) {
            if (priorityNative == 5) {
                if (nativeAdYandex != null) {
                    binding.nativeBanner.visibility = View.VISIBLE
                }
            } else {
                binding.nativeAdviewBottom1.visibility = View.VISIBLE
                val nativeAdBottom = this.nativeAdBottom
                if (nativeAdBottom != null && nativeAdBottom is NativeAd && !isAutoAdsRemoved) {
                    populateBottomNativeAdOnView(nativeAdBottom, binding.nativeAdviewBottom)
                    if (remoteConfig.strategy == 2) {
                        implementAdsNew1(binding.nativeAdviewBottom1, remoteConfig)
                    }
                    Log.e("AdExperimentTest1", "hideTranslationResult implementAds")
                }
            }
        }
    }

    /**
     * Copies the recognised text from the "102" extra into the input, clears the old result and
     * focuses the field; intents without that key change nothing.
     */
    fun processOcrResults(data: Intent?) {
        try {
            if (data != null && data.extras != null && (data.extras != null)) {
                if (data.extras!!.containsKey("102")) {
                    val textBlock = data.getStringExtra("102")
                    binding.etLanguage?.setText(textBlock)
                    binding.result?.text = ""
                    binding.etLanguage?.requestFocus()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Launches the system speech recognizer in free-form mode, with the source code mapped by the
     * view model to a speech locale. No recognizer activity gives a language-not-supported toast;
     * any other failure while building the request gives a speech-not-supported toast.
     */
    private fun promptSpeechInput() {
        try {
            val langFromCode = mainActivityViewModel.getLanguageCodeFromApiListForSpeech(sourceLanCode)
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, langFromCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
            } catch (a: ActivityNotFoundException) {
                activity?.toast("" + activity?.getString(R.string.language_is_not_supported))
            }
        } catch (e: Exception) {
            mContext?.toast(getString(R.string.speech_not_supported))
        }
    }

    /**
     * Premium users get the banner and inside containers hidden. Otherwise strategies 0 and 1 both
     * load through loadAdsOnFragmentVisible and differ only in the ad unit string; any other
     * strategy does nothing here.
     */
    private fun implementAds(topLayout: FrameLayout, bottomLayout: FrameLayout) {
        Log.e("AdExperimentTest", "remoteconfig value1: $remoteConfig")
        if (context?.isPremium() == true) {
            binding.nativeBanner.hide()
            binding.nativeAdviewBottom1.hide()
            binding.nativeAdviewInsideTranslation.hide()

        } else {
            when (remoteConfig.strategy) {
                0 -> implementAdsOld(topLayout)
                1 -> implementAdsOldWithNewIDS(topLayout)
            }
        }

    }

    /**
     * Strategy 2 request: it asks adHelperModel to load a banner into layout1 only when online,
     * not ad-free and not premium. The result goes to resultNativeBanner, which may start the
     * refresh loop.
     */
    private fun implementAdsNew1(
        layout1: FrameLayout?,
        remoteConfig: NativeBannerRemote
    ): Any {
        Log.e("AdExperimentTest1", "implementAdsNew1 ${isAutoAdsRemoved}")
        return if (context?.isConnectedToInternet() == true && !isAutoAdsRemoved && !billiViewModel.isUserPremium()) {

            adHelperModel.requestLoadNativeBanner(
                remoteConfig,
                layout1,
                isShimmer = true,
                result = {
                    println("$screenHeading HomeNativeBannerExperiment requestLoadNativeBanner result called")
                    resultNativeBanner(it)
                },
                request = { adType ->
                    println("$screenHeading HomeNativeBannerExperiment requestLoadNativeBanner request called AdType:${adType.name}")
                    activity?.toast("request called AdType:${adType.name}")
                }
            )
            Unit
        } else {
            Log.e("AdExperimentTest", "no internet to req ad")
        }
    }

    /**
     * After a banner loads, it checks the remote refresh settings. If refreshing is on, it sets
     * the interval in milliseconds (refreshTime 30 becomes 30,000 ms) and starts the countdown.
     * The countdown ends in timerCallBack and refreshRequestAd, whose result lands here again, so
     * refreshing repeats until the timer is paused.
     */
    private val resultNativeBanner: (Any?) -> Unit = { it: Any? ->
        println("$screenHeading HomeNativeBannerExperiment called $it, ${activity?.isFinishing?.not()}")
        if (it is NativeAd) {
            if (activity?.isFinishing?.not() == true) {
                remoteConfigNative.let {
                    val isNeedRefreshNative = it.refresh.nativeRefresh.toRefresh
                    println("$screenHeading HomeNativeBannerExperiment isNeedRefreshNative:$isNeedRefreshNative")
                    if (isNeedRefreshNative) {
                        adHelperModel.nativeRefresh = (it.refresh.nativeRefresh
                            .refreshTime * 1000L)
                        adHelperModel.startCountDownTimer(timerCallBack)
                    }
                }
            }
        }
    }

    private val refreshRequestAd: () -> Unit = {
        binding.nativeAdviewBottom1?.let {
            // Position 0 and every other position both resolve to nativeAdviewBottom1.
            val layout1 = if (remoteConfigNative.position == 0) {
                binding.nativeAdviewBottom1
            } else {
                binding.nativeAdviewBottom1 ?: it
            }

            println("$screenHeading HomeNativeBannerExperiment refreshRequestAd called ResponseRemoteConfig:${Gson().toJson(remoteConfigNative)}")
            // Refresh requests show a shimmer and are marked as not coming from the show logic,
            // unlike the first request in implementAdsNew1.
            adHelperModel.requestLoadNativeBanner(
                remoteConfigNative,
                layout1,
                isRefreshNative = true,
                isShimmer = true,
                result = {
                    println("$screenHeading HomeNativeBannerExperiment refreshRequestAd requestLoadNativeBanner result called")
                    resultNativeBanner(it)
                },
                request = { adType ->
                    println("$screenHeading HomeNativeBannerExperiment requestLoadNativeBanner request called AdType:${adType.name}")
                    activity?.toast("refresh request called AdType:${adType.name}")
                },
            )
        }
    }

    private fun implementAdsOld(topLayout: FrameLayout) {
        val adId = requireContext().getString(R.string.home_native)
        loadAdsOnFragmentVisible(adId)
    }

    private fun implementAdsOldWithNewIDS(topLayout: FrameLayout) {
        val adId = requireContext().getString(R.string.home_native_new)
        loadAdsOnFragmentVisible(adId)
    }

    /**
     * Inner class so the callbacks can update this fragment's views and counters; callTranslateApi
     * creates a fresh instance for every request.
     */
    inner class languageTranslationCallBack : TranslationCallBack {
        override fun onResponse(translations: List<Translation>) {
            try {
                Log.i(TAG, "onResponse: ")
                var result = ""
                // Each translation is followed by a newline: "Hola" and "Mundo" become
                // "Hola\nMundo\n", and one more newline is added on display. A null list throws
                // here, and the catch restores the button.
                for (translation in translations!!) {
                    result = (result + translation.translatedText) + "\n"
                }
                // An empty list gives "" and a single empty translation gives "\n"; both count as
                // no result.
                if (result.isEmpty() or (result == "\n")) {
                    showToast(getString(R.string.sorry_no_result_found))
                    hideTranslationResult()
                    showHideTranslateButton(true)
                } else {
                    showTranslationResult()
                    binding.result?.text = "$result\n"
                    moveScrollViewToTransLatedPos()
                    // With interval 5, translations one to five raise adCount from 0 to 5, and the
                    // sixth finds it equal, shows the interstitial (or just restores the button
                    // for ad-free users) and resets it to 0.
                    if (adCount == transBtnAdInterval) {
                        if(!isAutoAdsRemoved){
                            showInterstitial()
                        }else{
                            showHideTranslateButton(true)
                        }
                        adCount = 0
                    } else {
                        adCount++
                        showHideTranslateButton(true)
                    }
                }
            } catch (ex: Exception) {
                showHideTranslateButton(true)
                ex.printStackTrace()
            }
        }

        /**
         * A message containing "Bad language pair:" is replaced by the localized same-language
         * message; a null message shows no snackbar.
         */
        override fun onFailure(msg: String) {
            hideTranslationResult()
            showHideTranslateButton(true)
            if (msg != null) {
                if (msg.contains("Bad language pair:", false))
                    DialogueUtil2.showSnakBar2(
                        binding.root,
                        getString(R.string.source_target_language_not_same)
                    )
                else
                    DialogueUtil2.showSnakBar2(binding.root, msg)
            }
        }

        /**
         * Same handling as onFailure, except that a null message is still passed on to the
         * snackbar.
         */
        override fun onNotSuccessful(msg: String) {
            hideTranslationResult()
            showHideTranslateButton(true)
            if (msg != null && msg.contains("Bad language pair:", false)) {
                DialogueUtil2.showSnakBar2(
                    binding.root,
                    getString(R.string.source_target_language_not_same)
                )
            } else {
                DialogueUtil2.showSnakBar2(binding.root, msg)
            }
        }

    }


    override fun onPause() {
        // Pausing the refresh before super stops banner reloads while the screen is not in front;
        // onResume restarts it.
        adHelperModel.pauseCountDownTimer()
        super.onPause()
        Log.e("AdExperimentTest", "on pause: "+adHelperModel.nativeBanner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the Yandex rewarded manager is released when the view goes away.
        yandexRewardedAdManager?.destroy()

    }
}
