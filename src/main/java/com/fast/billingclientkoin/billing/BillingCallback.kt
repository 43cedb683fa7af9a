/*
 * Receives the result of a purchase restore. BillingProcessorViewModel.restorePurchases hands it
 * to the repository.
 */
package com.fast.billingclientkoin.billing

interface BillingCallback {
    fun onRestoreComplete(isPurchases: Boolean)
}
