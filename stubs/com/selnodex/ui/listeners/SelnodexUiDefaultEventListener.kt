// Stand-in for the paywall SDK's default view event listener (com.selnodex): does nothing.
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI

open class SelnodexUiDefaultEventListener : SelnodexUiEventListener {
    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {}
    override fun onProductSelected(product: SelnodexPaywallProduct, context: Context) {}
    override fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {}
    override fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {}
    override fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {}
    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {}
}
