/*
 * Fetches an Selnodex paywall for a placement id and caches the paywall, its products and its view
 * configuration in MyConstants fields. Three asynchronous callbacks nest in order: paywall, then
 * products, then view configuration. Each step runs only after the one before it succeeds. Any
 * error quietly stops the chain and leaves the pieces already cached in place. Only the default
 * placement and special-offer ids store anything; any other id still makes the calls but keeps
 * nothing. Callers get no completion signal, so they must check the MyConstants fields themselves.
 */
package free.translate.all.language.translator.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selnodex.Selnodex
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import free.translate.all.language.translator.view.activity.paywall.MyConstants

// Delivers the system bar insets once, then removes the listener.
fun View.onReceiveSystemBarsInsets(action: (Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Clearing the listener before running the action means later inset dispatches never call
        // the action again.
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        action.invoke(barInsets)
        // The insets are returned unchanged, so this listener does not alter them.
        insets
    }
}

fun loadPaywall(paywallType: String) {
    Selnodex.getPaywall(paywallType) { paywallResult ->
        when (paywallResult) {
            is SelnodexResult.Success -> {
                val paywall = paywallResult.value
                // Kotlin's == compares string contents, so a matching id with equal text selects
                // the branch.
                if(paywallType==MyConstants.PLACEMENT_DEFAULT){
                    MyConstants.selnodex_paywall_Default = paywall
                }else if(paywallType== MyConstants.SPECIAL_OFFER){
                    MyConstants.selnodex_paywall_SpecialOffer=paywall
                }

                // Products are requested with the paywall object itself, so this request can only
                // follow a successful paywall fetch.
                Selnodex.getPaywallProducts(paywall) { productResult ->
                    when (productResult) {
                        is SelnodexResult.Success -> {
                            val products = productResult.value

                            if(paywallType== MyConstants.SPECIAL_OFFER){
                                MyConstants.selnodex_product_SpecialOffer = products
                            }else if(paywallType==MyConstants.PLACEMENT_DEFAULT){
                                MyConstants.selnodex_product_Default = products
                            }

                            // The view configuration is fetched last. A config is therefore cached
                            // only after its paywall and products have both been stored.
                            SelnodexUI.getViewConfiguration(paywall) { viewConfigurationResult ->
                                when (viewConfigurationResult) {
                                    is SelnodexResult.Success -> {
                                        val loadedViewConfiguration = viewConfigurationResult.value
                                        if(paywallType== MyConstants.SPECIAL_OFFER){
                                            MyConstants.selnodex_config_SpecialOffer = loadedViewConfiguration
                                        }else if(paywallType==MyConstants.PLACEMENT_DEFAULT){
                                            MyConstants.selnodex_config_Default = loadedViewConfiguration
                                        }
                                    }
                                    is SelnodexResult.Error -> {
                                    }
                                }
                            }
                        }
                        is SelnodexResult.Error -> {
                        }
                    }
                }
            }
            is SelnodexResult.Error -> {
            }
        }
    }
}
