// Stand-in for the paywall SDK's view event listener (com.selnodex).
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI

interface SelnodexUiEventListener {
    fun onActionPerformed(action: SelnodexUI.Action, context: Context)
    fun onProductSelected(product: SelnodexPaywallProduct, context: Context)
    fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context)
    fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context)
    fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context)
    fun onRestoreSuccess(profile: SelnodexProfile, context: Context)
}
