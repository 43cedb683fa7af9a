// Stand-in for the paywall SDK's purchase result (com.selnodex).
package com.selnodex.models

import com.android.billingclient.api.Purchase

sealed class SelnodexPurchaseResult {
    class Success(val purchase: Purchase?, val profile: SelnodexProfile?) : SelnodexPurchaseResult()
    object UserCanceled : SelnodexPurchaseResult()
    object Pending : SelnodexPurchaseResult()
}
