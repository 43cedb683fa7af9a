/*
 * Holds process-wide mutable paywall state: the intent key and the two placement ids, plus one
 * cache slot each for the default and special-offer paywall, product list and localized view
 * configuration.
 */
package free.translate.all.language.translator.view.activity.paywall

import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI

object MyConstants {
    var PAYWALL_TYPE: String = "paywall_type"
    var PLACEMENT_DEFAULT: String = "default"
    var SPECIAL_OFFER: String = "special_offer"

    var selnodex_paywall_Default: SelnodexPaywall? = null
    var selnodex_product_Default: List<SelnodexPaywallProduct>? = null
    var selnodex_config_Default: SelnodexUI.LocalizedViewConfiguration? = null

    var selnodex_paywall_SpecialOffer: SelnodexPaywall? = null
    var selnodex_product_SpecialOffer: List<SelnodexPaywallProduct>? = null
    var selnodex_config_SpecialOffer: SelnodexUI.LocalizedViewConfiguration? = null

}
