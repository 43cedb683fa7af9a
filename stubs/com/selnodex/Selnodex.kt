// Stand-in for the hosted paywall SDK behind com.selnodex: answers the paywall and its products
// from local data instead of the SDK's backend. Nothing is ever bought through it.
package com.selnodex

import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.utils.SelnodexResult

object Selnodex {
    private val localProducts = listOf(
        SelnodexPaywallProduct("monthly_subscription", "Monthly", "$4.99"),
        SelnodexPaywallProduct("yearly_subscription", "Yearly", "$29.99"),
    )

    fun getPaywall(placementId: String, locale: String? = null, callback: (SelnodexResult<SelnodexPaywall>) -> Unit) {
        if (placementId.isEmpty()) callback(SelnodexResult.Error(SelnodexError("Unknown placement")))
        else callback(SelnodexResult.Success(SelnodexPaywall(placementId, "Premium")))
    }

    fun getPaywallProducts(paywall: SelnodexPaywall, callback: (SelnodexResult<List<SelnodexPaywallProduct>>) -> Unit) {
        callback(SelnodexResult.Success(localProducts))
    }
}
