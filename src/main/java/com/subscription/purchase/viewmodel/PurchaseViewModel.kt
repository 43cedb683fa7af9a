/*
 * Holds the purchase state of the subscription screen and saves it as the app's ads-removed flag
 * in DataRepository.
 */
package com.subscription.purchase.viewmodel

import androidx.lifecycle.ViewModel
import free.translate.all.language.translator.Data.DataRepository

class PurchaseViewModel(private val dataRepositry: DataRepository) : ViewModel() {

    private var isPurchased = false

    fun setPurchased(purchased: Boolean) {
        isPurchased = purchased
    }

    fun savePurchase() {
        dataRepositry.setAutoAdsRemoved(isPurchased)
    }
}
