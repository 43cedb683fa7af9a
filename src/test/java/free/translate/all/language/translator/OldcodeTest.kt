/*
 * Inflates each of the older view bindings through its generated static inflate method, and checks
 * that the event bus delivers a posted value. The tests run under a plain Application, not the
 * app's own class, so no app start-up code runs.
 */
package free.translate.all.language.translator

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import free.translate.all.language.translator.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The old generation's view bindings find their views in the layouts, and its event bus delivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldcodeTest {
    /**
     * The class names are split on single spaces into one name per binding.
     */
    private val bindings = "ActivityAllPlanesInappB21Binding ActivityCameraTranslationBinding ActivityDisclammerBinding ActivityDiscountInappBinding ActivityFreeTrailB21Binding AdeeboBinding AnimatedAdBinding AppBarMainTransilateBinding AppBarNavDummmyBinding BannerShimmerBinding ContentNavDummmyBinding CropImageActivityBinding CustomAdsBinding CustomMenuItemBinding CustomNativeLayoutBinding DeleteConformationViewBinding DialogBeforeInterstitialBinding DialogNoTextFoundBinding DialogueLayoutBinding DlgInappPremiumBinding DlgRecomendedAppsBinding ExitBottomSheetBinding ExitDialogWithNativeAdBinding FragmentMainPaywalBinding FragmentPaywallUiBinding ItemAutoDetectLanguageBinding ItemBannerItemBinding ItemCloseActionmodeBinding ItemConvEmptyFbAdBinding ItemConvLeftNativeAdBinding ItemConvRightNativeAdBinding ItemConversationBottomBinding ItemDrawerAutoClipboardBinding ItemEmptyHomeFbBinding ItemExitFbNativeBinding ItemHistoryEmptyFbAdBinding ItemHomeInsideFbNative1Binding ItemHomeInsideFbNativeBinding ItemNativeAdConversationBinding ItemNavigationAdBinding ItemRightConversationBinding ItemTabBinding IvProBinding ListItemChatMessage2Binding ListItemChatMessageBinding MainDrawerNavHeaderBinding NavListItemBinding NotificationAppBinding OcrCaptureBinding SpinnerDownDropBinding SpinnerItemBinding SpinnerItemCameraBinding SpinnerItemPosition0Binding SpinnerLayoutBinding SpinnerLayoutToBinding TutoBinding".split(" ")

    @Test
    fun everyOldBindingInflatesItsLayout() {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for (name in bindings) {
            // A ClassNotFoundException here means the layout for that binding no longer exists.
            val cls = Class.forName("free.translate.all.language.translator.databinding.$name")
            // The static inflate(LayoutInflater) is called with a null receiver. Any layout that
            // fails to inflate throws here.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(name, binding)
        }
    }

    @Test
    fun eventBusDeliversPostedEvent() {
        val seen = ArrayList<Any>()
        // The value is checked right after post, with no looper run, so delivery must happen on
        // the posting thread.
        EventBus.getInstance().subject.subscribe { seen.add(it) }
        EventBus.getInstance().post("event")
        assertEquals(listOf<Any>("event"), seen)
    }
}
