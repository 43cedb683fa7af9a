/*
 * Shows an exit confirmation bottom sheet that stays fully expanded. It reads a preloaded native
 * ad from the activity-scoped MainActivityViewModel and renders it only if it is a Google
 * NativeAd. The tap-to-exit button dismisses the sheet and finishes the host activity. Whenever
 * the sheet's view is destroyed, whether by exit or cancel, the sheet posts true to the view
 * model's home-screen-resumed LiveData. The dialog style is applied in onAttach, before the dialog
 * is built.
 */
package free.translate.all.language.translator.view.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ExitBottomsheetNewBinding
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExitBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: ExitBottomsheetNewBinding
    private var dragCallback: BottomSheetBehavior.BottomSheetCallback? = null

    companion object{
        fun createInstance()= ExitBottomSheet()
    }

    /**
     * This view model is scoped to the host activity through Koin, so the ad and the resumed flag
     * belong to the activity.
     */
    private val mainActivityViewModel by activityViewModel<MainActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.exit_bottomsheet_new, container, false)
        binding = ExitBottomsheetNewBinding.bind(view)

        // The stored ad has a broader type. Any other ad type is skipped, leaving the ad view as
        // the layout declares it.
        mainActivityViewModel.dataRepositry.exitNativeAd?.let {
            if (it is NativeAd) {
                populateBottomNativeAdOnView(it)
            }
        }

        return view
    }

    /**
     * The headline is always set, while the body, media and call-to-action views are each shown
     * only when their asset is present. The views are then bound to the NativeAdView.
     */
    private fun populateBottomNativeAdOnView(nativeAd: NativeAd?) {
        if (nativeAd == null) {
            return
        }

        binding.tvAdTitle.text = nativeAd.headline

        binding.tvAdBody.apply {
            // A null body becomes empty text, and the view is hidden.
            text = nativeAd.body ?: ""
            visibility = if (nativeAd.body != null) View.VISIBLE else View.GONE
        }

        binding.adMedia.apply {
            if (nativeAd.mediaContent != null) {
                visibility = View.VISIBLE
                setMediaContent(nativeAd.mediaContent)
                binding.nativeAdviewBottom.mediaView = this
            } else {
                visibility = View.GONE
            }
        }

        binding.btnAdCallToAction.apply {
            if (nativeAd.callToAction != null) {
                visibility = View.VISIBLE
                text = nativeAd.callToAction
                binding.nativeAdviewBottom.callToActionView = this
            } else {
                visibility = View.GONE
            }
        }

        // The ad and all four asset views are registered on the NativeAdView, and then the whole
        // ad view is made visible.
        binding.nativeAdviewBottom.apply {
            setNativeAd(nativeAd)
            headlineView = binding.tvAdTitle
            bodyView = binding.tvAdBody
            mediaView = binding.adMedia
            callToActionView = binding.btnAdCallToAction
            visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity is finished unless it is already finishing, so confirming exit closes
        // the screen as well as the sheet.
        binding.tapToExitBtn.setOnClickListener {
            dismiss()
            if (!activity!!.isFinishing) {
                activity!!.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every teardown of the view, so observers learn that the home screen is back
        // in front even when the sheet is only cancelled.
        mainActivityViewModel.isHomeScreenResumed.postValue(true)
    }

    override fun onStart() {
        // The state is set before super.onStart so the sheet opens fully expanded. The cast relies
        // on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Snap back to expanded whenever the user starts dragging the sheet
        dragCallback?.let { dialog.behavior.removeBottomSheetCallback(it) }
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }.also { dragCallback = it })

        super.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style must be set before the dialog is created for the bottom-sheet theme to take
        // effect.
        setStyle(STYLE_NORMAL,R.style.BottomSheetDialogStyle)
    }


}
