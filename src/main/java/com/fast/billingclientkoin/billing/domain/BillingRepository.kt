/*
 * Defines the billing operations the app calls: connecting, reading cached subscription data,
 * restoring purchases, building purchase flow parameters, and watching for acknowledged purchases.
 */
package com.fast.billingclientkoin.billing.domain

import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.fast.billingclientkoin.billing.BillingCallback
import com.fast.billingclientkoin.billing.model.BillingModel
import com.fast.billingclientkoin.database.entities.InAppOffers
import com.fast.billingclientkoin.database.entities.SkuDetail
import com.fast.billingclientkoin.utils.Events
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    fun startConnection()
    fun stopConnection()
    fun getSubscriptionDetailBySku(sku: String): SkuDetail?
    fun getSubscriptionLiveData(sku: String): LiveData<SkuDetail>
    suspend fun getSubscriptionOffers(sku: String): List<InAppOffers>
    /**
     * Declared nullable here, though the implementation shown always returns a non-null String.
     */
    suspend fun getPurchaseItemSKU(): String?
    fun requestToLoadSkuDetail(sku: String)
    fun restorePurchase(listener: BillingCallback)
    /**
     * A null result means no purchase flow should be launched for this SKU.
     */
    suspend fun launchPurchaseSubscription(sku:String): BillingFlowParams?
    fun getBillingClient():BillingClient?
    /**
     * A StateFlow always holds a current value, so new collectors receive the latest event at
     * once.
     */
    fun isNewPurchaseAcknowledged():StateFlow<Events<BillingModel>?>
    fun isPremiumUser(): Boolean
}
