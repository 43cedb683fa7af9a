/*
 * Shows a language picker, either at first launch or opened from the main screen, with an optional
 * native ad above it. When the user confirms, it applies the chosen locale and restarts into the
 * right activity. The Done button and the back-press hook registered on the shared splash view
 * model both go through showInterOrNavigate. That method may first show an interstitial and then
 * always ends in onDoneClicked. The coming-from-main flag in MainActivityViewModel decides which
 * ad is used, which activity is launched and whether the language-changed marker is set, and it is
 * cleared whenever this screen leaves.
 */
package free.translate.all.language.translator.view.Fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.nativead.NativeAd
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.experiments.hide
import com.hm.admanagerx.experiments.show
import com.hm.admanagerx.isOnline
import com.hm.admanagerx.isPremium

import free.translate.all.language.translator.databinding.FragmentLanguageAtStartBinding
import free.translate.all.language.translator.model.AppLanguageslist
import free.translate.all.language.translator.util.LocaleHelper
import free.translate.all.language.translator.util.isLanguageChanged
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.SplashActivity
import free.translate.all.language.translator.view.activity.TempActivity
import free.translate.all.language.translator.view.adapter.LanguagesAdapter
import free.translate.all.language.translator.viewModels.MainActivityViewModel
import free.translate.all.language.translator.viewModels.SplashViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LanguageAtStartFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentLanguageAtStartBinding

    /**
     * Both view models are scoped to the host activity, so flags set here, such as language
     * showing and coming from main, are seen by the activity and its other screens.
     */
    val splashViewModel: SplashViewModel by activityViewModel()
    val mainViewModel: MainActivityViewModel by activityViewModel()
    var adapter: LanguagesAdapter? = null

    /**
     * Starts equal to prevSelectedCode and changes only when a row is tapped; onDoneClicked
     * compares the two to decide whether a locale change and restart are needed.
     */
    var selectedCode = "en"
    /**
     * Overwritten in initViews with the language LocaleHelper reports for the context.
     */
    var prevSelectedCode = "en"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLanguageAtStartBinding.inflate(inflater)
        return binding.root
    }

    /**
     * When isFromBackPress is true, the screen restarts into the target activity without calling
     * LocaleHelper.setLocale, so a new selection is not applied.
     */
    private fun onDoneClicked(isFromBackPress: Boolean = false) {
        // These flags are recorded before any navigation, so they hold even though the activity is
        // about to finish.
        splashViewModel.setLanguagesScreenShown(true)
        splashViewModel.isLanguageShowing = false
        Log.i("TAG", "onDoneClicked: ")
        if (isFromBackPress) {
            Log.i("TAG", "onDoneClicked: isFromBackPress")
            activity?.let {
                Log.i("TAG", "onDoneClicked: Indie")
                // Coming from main opens TempActivity and sets the language-changed marker;
                // otherwise MainActivity is opened.
                Intent(
                    it,
                    if (mainViewModel.isComingFromMain) TempActivity::class.java else MainActivity::class.java
                ).apply {
                    if (mainViewModel.isComingFromMain)
                        isLanguageChanged = true
                    // The flag is cleared only after the activity class and the marker have been
                    // decided from it; clearing it earlier would always pick MainActivity.
                    mainViewModel.isComingFromMain = false
                }.also { i ->
                    startActivity(i)
                    // finishAffinity closes this task's activities, so the new activity becomes
                    // the only screen and back cannot return here.
                    it.finishAffinity()
                }
            }
        } else {
            // Example: the saved code is "en", nothing is tapped and the screen was opened from
            // main, so it just goes back with no restart. At first launch with an unchanged code
            // it still falls through, sets the locale and opens MainActivity.
            if (prevSelectedCode == selectedCode && mainViewModel.isComingFromMain) {
                mainViewModel.isComingFromMain = false
                Log.i("TAG", "onDoneClicked: isComingFromMain")
                activity?.onBackPressed()
            } else {
                activity?.let {
                    // The locale is set before the new activity is started, so that activity is
                    // created with the chosen language.
                    LocaleHelper.setLocale(it, selectedCode)
                }
                Log.i("TAG", "onDoneClicked: Indie")
                activity?.let {
                    Intent(
                        it,
                        if (mainViewModel.isComingFromMain) TempActivity::class.java else MainActivity::class.java
                    ).apply {
                        if (mainViewModel.isComingFromMain)
                            isLanguageChanged = true
                        mainViewModel.isComingFromMain = false
                    }.also { i ->
                        startActivity(i)
                        it.finishAffinity()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // The host forwards back presses through this callback, so back and Done follow the same
        // ad-then-navigate path; both call showInterOrNavigate with fromBackPress left false.
        splashViewModel.onLanguageBackPress = {
            showInterOrNavigate()
        }
        binding.btnDone.setOnClickListener {
            showInterOrNavigate()
        }

        // When the splash view model reports ads as auto-removed, no ad is shown or requested on
        // this screen.
        val isLanguageAutoRemoved = splashViewModel.isAutoAdsRemoved()

        if (!isLanguageAutoRemoved) {
            // With priority 5, the native ad already held by the splash view model is shown in the
            // banner container; nothing is shown if that ad is null.
            if (splashViewModel.priority == 5) {
                splashViewModel.nativeAdYandex?.let { nativeAd ->
                    binding.nativeBannerLanguage.visibility = View.VISIBLE
                    splashViewModel.nativeAdManager
                        ?.showAd(nativeAd, binding.nativeBannerLanguage)
                }
            } else {
                // Coming from main, a settings ad is requested; at first launch only an
                // already-loaded splash ad is shown and nothing new is requested.
                if (mainViewModel.isComingFromMain) {
                    loadLanguageSettingsAd()
                } else {
                    if (AdsManagerX.isNativeAdLoaded(AdConfigManager.LANGUAGE_SPLASH_NATIVE_AD)) {
                        binding.adFrame.show()
                        AdsManagerX.showNativeAd(
                            AdConfigManager.LANGUAGE_SPLASH_NATIVE_AD,
                            binding.adFrame
                        )
                    }
                }
            }
        }
    }

    /**
     * The interstitial shows only if it is loaded and the host is a SplashActivity. Both ad
     * callbacks call onDoneClicked, so the early return keeps it from running twice. With any
     * other host, navigation happens immediately.
     */
    fun showInterOrNavigate(fromBackPress: Boolean = false) {

        if (AdsManagerX.isInterAdLoaded(AdConfigManager.SPLASH_FAIL_LANGUAGE_INTER_AD)) {
            (activity as? SplashActivity)?.let {
                AdsManagerX.showInterAd(
                    it,
                    AdConfigManager.SPLASH_FAIL_LANGUAGE_INTER_AD,
                    onAdDismissed = {
                        AdsManagerX.destroyInterAd(AdConfigManager.SPLASH_FAIL_LANGUAGE_INTER_AD)
                        onDoneClicked(fromBackPress)
                    },
                    onCloseWithoutAd = {
                        onDoneClicked(fromBackPress)
                    }
                )
                return
            }
        }
        onDoneClicked(fromBackPress)
    }

    private fun loadLanguageSettingsAd() {
        context?.let {
            // Nothing is requested for premium users or when offline. The frame is revealed before
            // loading and hidden again if loading fails.
            if (!it.isPremium() && it.isOnline()) {
                binding.adFrame.show()
                AdsManagerX.loadNativeAd(
                    viewLifecycleOwner,
                    AdConfigManager.LANGUAGE_SETTING_NATIVE_AD,
                    adFrame = binding.adFrame,
                    onAdFailed = {
                        binding.adFrame.hide()
                    },
                    onAdImpression = {
                        binding.adFrame.show()
                    }
                )
            }
        }
    }


    private fun initViews() {
        // The entry matching the saved language is flagged selected so the adapter can highlight
        // it; if no code matches, nothing is flagged.
        var list = AppLanguageslist.list
        prevSelectedCode = LocaleHelper.getLanguage(binding.root.context)
        selectedCode = prevSelectedCode
        list.find { it.code == prevSelectedCode }?.isSelected = true
        binding.rvLanguages.layoutManager = LinearLayoutManager(activity)
        // Each tap stores the tapped code and pushes a new list with only that entry flagged.
        adapter = LanguagesAdapter { selectedItem ->
            selectedCode = selectedItem.code
            list = AppLanguageslist.list
            list.find { it.code == selectedCode }?.isSelected = true
            adapter?.setData(list)
        }
        binding.rvLanguages.adapter = adapter
        adapter?.setData(list)
    }

    /**
     * A null ad leaves the view untouched. Otherwise the headline is always set, while body,
     * media, icon and call to action are shown only when the ad supplies them and are hidden
     * otherwise.
     */
    private fun populateBottomNativeAdOnView(nativeAd: NativeAd?) {
        if (nativeAd == null) return

        binding.tvAdTitle.text = nativeAd.headline
        binding.tvAdBody.text = nativeAd.body ?: ""

        val isAdBody = nativeAd.body != null
        binding.tvAdBody.visibility = if (isAdBody) View.VISIBLE else View.GONE

        val adMedia = binding.adMedia

        if (nativeAd.mediaContent != null) {
            adMedia.visibility = View.VISIBLE
            adMedia.mediaContent = nativeAd.mediaContent!!
            binding.nativeAdviewBottom.mediaView = adMedia
        } else
            adMedia.visibility = View.GONE


        val imageView = binding.ivAdIcon

        if (nativeAd.icon != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(nativeAd.icon!!.drawable)
        } else
            imageView.visibility = View.GONE

        val callToActionButton = binding.btnAdCallToAction
        if (nativeAd.callToAction != null) {
            callToActionButton.visibility = View.VISIBLE
            callToActionButton.text = nativeAd.callToAction
            binding.nativeAdviewBottom.callToActionView = callToActionButton
        } else
            callToActionButton.visibility = View.GONE

        binding.nativeAdviewBottom.setNativeAd(nativeAd)

        binding.nativeAdviewBottom.callToActionView = binding.btnAdCallToAction
        binding.nativeAdviewBottom.iconView = binding.ivAdIcon

        binding.nativeAdviewBottom.headlineView = binding.tvAdTitle
        binding.nativeAdviewBottom.bodyView = binding.tvAdBody
        binding.nativeAdviewBottom.mediaView = binding.adMedia
        // The container is made visible only after every asset view has been filled and
        // registered.
        binding.nativeAdviewBottom.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume and cleared in onDoneClicked and onDestroyView.
        splashViewModel.isLanguageShowing = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A native ad is destroyed only after its impression has been recorded; one that was never
        // shown is left with the ad manager.
        if (AdsManagerX.isBannerOrNativeAdImpRecorded(AdConfigManager.LANGUAGE_SETTING_NATIVE_AD)) {
            AdsManagerX.destroyNativeAd(AdConfigManager.LANGUAGE_SETTING_NATIVE_AD)
        }
        if (AdsManagerX.isBannerOrNativeAdImpRecorded(AdConfigManager.LANGUAGE_SPLASH_NATIVE_AD)) {
            AdsManagerX.destroyNativeAd(AdConfigManager.LANGUAGE_SPLASH_NATIVE_AD)
        }
        // Resets the coming-from-main flag so a later visit from the splash is treated as a first
        // launch.
        mainViewModel.isComingFromMain = false
        splashViewModel.isLanguageShowing = false
    }

}
