/*
 * Shows an Selnodex paywall view built from the paywall, products and localized view configuration
 * handed to newInstance, and reacts to its events. onViewCreated checks the view and inputs,
 * builds an event listener, then calls showPaywall from the system-bar-insets callback. On close,
 * on a successful purchase with a purchase record, or on a restore with active premium access, it
 * leaves through the activity's back press; the purchase and restore paths also store is_premium
 * as true first. The shared isCrossClicked flag is reset when the view is created and set true on
 * each of these exits.
 */
package free.translate.all.language.translator.view.activity.paywall

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import com.selnodex.ui.listeners.SelnodexUiEventListener
import com.fast.billingclientkoin.utils.SharedPreferencesWrapper
import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.onReceiveSystemBarsInsets

class PaywallUiFragment : Fragment(R.layout.fragment_paywall_ui) {

    private var paywall: SelnodexPaywall? = null
    private var viewConfiguration: SelnodexUI.LocalizedViewConfiguration? = null
    lateinit var sharedPreferences: SharedPreferencesWrapper
    private var isAlertShowing = false
    private var mIsRunning = true
    var from = ""
    private var products: List<SelnodexPaywallProduct> = emptyList()

    companion object {
        // Shared by all instances. onViewCreated resets it to false, and the close,
        // purchase-success and restore paths set it true before going back.
        var isCrossClicked: Boolean = false

        // The inputs are stored in plain fields, so they must be set here before the view is
        // created. If paywall or viewConfiguration is still null, onViewCreated returns without
        // showing anything.
        fun newInstance(
            paywall: SelnodexPaywall,
            products: List<SelnodexPaywallProduct>,
            viewConfig: SelnodexUI.LocalizedViewConfiguration,
            fromScreen: String
        ):PaywallUiFragment {
            val fragment =  PaywallUiFragment()
            fragment.paywall = paywall
            fragment.products = products
            fragment.viewConfiguration = viewConfig
            fragment.from = fromScreen
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout root itself must be an SelnodexPaywallView. Otherwise the method returns before
        // sharedPreferences is assigned and before any listener is built.
        val paywallView = view as? SelnodexPaywallView ?: run {
            return
        }

        val ctx = paywallView.context
        sharedPreferences = SharedPreferencesWrapper(ctx)

        // This local copy shadows the nullable field, giving the insets lambda below a non-null
        // configuration.
        val viewConfiguration = viewConfiguration ?: run {
            return
        }
        paywall ?: run {
            return
        }

        isCrossClicked = false

        val eventListener: SelnodexUiEventListener = object : SelnodexUiDefaultEventListener() {
            override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
                super.onActionPerformed(action, context)

                // Close is handled only while the fragment is attached, and it leaves through the
                // activity's back press.
                if (action == SelnodexUI.Action.Close) {
                    if (activity != null) {
                        isCrossClicked = true
                        activity?.onBackPressed()
                    }
                }
            }

            override fun onProductSelected(product: SelnodexPaywallProduct, context: Context) {
                super.onProductSelected(product, context)

            }

            override fun onPurchaseFinished(
                purchaseResult: SelnodexPurchaseResult,
                product: SelnodexPaywallProduct,
                context: Context
            ) {
                super.onPurchaseFinished(purchaseResult, product, context)
                when (purchaseResult) {
                    is SelnodexPurchaseResult.Success -> {
                        if (activity != null) {
                            isCrossClicked = true
                            // isCrossClicked is already true at this point, but a Success without
                            // a purchase record returns before premium is stored or the screen is
                            // left.
                            purchaseResult.purchase ?: return
                            setPremium(purchaseResult, product)
                        }
                    }

                    is SelnodexPurchaseResult.Pending -> {}
                    is SelnodexPurchaseResult.UserCanceled -> {}
                }
            }

            override fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {
                super.onPurchaseStarted(product, context)

            }

            override fun onPurchaseFailure(
                error: SelnodexError, product: SelnodexPaywallProduct, context: Context
            ) {
                super.onPurchaseFailure(error, product, context)
                if (activity != null) {
                    // Every SelnodexError gets the same short toast, and the paywall stays open.
                    Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT).show()
                }

            }

            override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {
                // A restore counts only when the access level keyed "premium" exists and is
                // active. A missing or inactive level returns with nothing changed.
                if (profile.accessLevels["premium"]?.isActive != true) return
                if (activity != null) {
                    sharedPreferences.putBoolean("is_premium", true)
                    isCrossClicked = true
                    activity?.onBackPressed()
                }

            }


        }

        // showPaywall is called from inside this callback rather than directly in onViewCreated.
        paywallView.onReceiveSystemBarsInsets {

            // The resolver knows only the USERNAME tag; any other tag resolves to null.
            val customTags = mutableMapOf<String, String>()
            customTags["USERNAME"] = "test"
            paywallView.showPaywall(
                viewConfiguration,
                products,
                eventListener,
                tagResolver = { tag: String -> customTags[tag] })
        }
    }

    /**
     * This method does not set isCrossClicked; the purchase-success branch sets it before calling
     * here.
     */
    fun setPremium(
        purchasedInfo: SelnodexPurchaseResult.Success,
        product: SelnodexPaywallProduct
    ) {
        if (activity != null && purchasedInfo.purchase != null) {
            sharedPreferences.putBoolean("is_premium", true)
            activity?.onBackPressed()
        }
    }
}
