/*
 * Serves billing data from two sources. Connection control, product queries, purchase restore and
 * acknowledgement state go through the billing client wrapper. Subscription details, offers and
 * the purchased SKU are read from the SKU detail DAO, and this class never writes to it. Starting
 * a purchase reads a cached row, rebuilds the store's product object from that row's saved JSON,
 * and pairs it with the row's saved offer token to build the flow parameters.
 */
package com.fast.billingclientkoin.billing.data

import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.fast.billingclientkoin.billing.BillingCallback
import com.fast.billingclientkoin.billing.BillingClientWrapper
import com.fast.billingclientkoin.billing.domain.BillingRepository
import com.fast.billingclientkoin.billing.model.BillingModel
import com.fast.billingclientkoin.database.dataAccessObject.SkuDetailsDao
import com.fast.billingclientkoin.database.entities.InAppOffers
import com.fast.billingclientkoin.database.entities.SkuDetail
import com.fast.billingclientkoin.utils.Events
import com.fast.billingclientkoin.utils.printLine
import com.google.gson.Gson
import kotlinx.coroutines.flow.StateFlow

class BillingRepositoryDetail(
    private val billingClientWrapper: BillingClientWrapper,
    private val inApp: SkuDetailsDao
) : BillingRepository {

    override fun startConnection() {
        billingClientWrapper.startBillingConnection()
    }

    override fun stopConnection() {
        billingClientWrapper.terminateBillingConnection()
    }

    override fun getSubscriptionDetailBySku(sku: String): SkuDetail? {
        return inApp.getById(sku)
    }

    override fun getSubscriptionLiveData(sku: String): LiveData<SkuDetail> {
        return inApp.getDetailById(sku)
    }

    override suspend fun getSubscriptionOffers(sku: String): List<InAppOffers> {
        return inApp.getDetailOffersById(sku)
    }

    override suspend fun getPurchaseItemSKU(): String {
        return inApp.getPurchaseItem()
    }

    /**
     * Asks the wrapper for subscription-type product details; nothing is returned here, so any
     * results come back through the wrapper.
     */
    override fun requestToLoadSkuDetail(sku: String) {
        billingClientWrapper.queryProductDetail(BillingClient.ProductType.SUBS)
    }

    /**
     * The listener is handed straight to the wrapper, which reports the restore outcome through
     * it.
     */
    override fun restorePurchase(listener: BillingCallback) {
        billingClientWrapper.queryPurchases(listener)
    }

    /**
     * Returns null in three cases: no cached row for the SKU, a row that cannot be purchased, or
     * JSON that Gson turns into null.
     */
    override suspend fun launchPurchaseSubscription(sku: String): BillingFlowParams? {
        printLine("Start subscription purchase:: launchPurchaseSubscription $sku")
        val skuDetail = inApp.getById(sku)
        printLine("Start subscription purchase:: $skuDetail")
        skuDetail?.let {
            // When canPurchase is false, no flow is built; the wrapper's update method is called
            // with the row instead.
            return if (it.canPurchase) {
                // Gson fills a ProductDetails object straight from the raw JSON the row stored for
                // this product.
                val productDetail = Gson().fromJson(it.originalJson, ProductDetails::class.java)
                productDetail?.let {
                    printLine("Billing AppBillingRepository launchPurchaseSubscription " + skuDetail.offerToken)
                    // Set the parameters for the offer that will be purchased.
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetail)
                                .setOfferToken(skuDetail.offerToken)
                                .build()
                        )
                    ).build()
                }
            } else {
                billingClientWrapper.updatePremiumPurchaseAlready(skuDetail)
                null
            }
        }
        // Reached only when no row exists; when a row exists, the return inside the let block has
        // already exited.
        return null
    }

    override fun getBillingClient(): BillingClient? {
        return billingClientWrapper.billingClient
    }

    override fun isNewPurchaseAcknowledged(): StateFlow<Events<BillingModel>?> {
        return billingClientWrapper.isNewPurchaseAcknowledged
    }

    override fun isPremiumUser(): Boolean {
        // Reads the wrapper's getInApp flag on every call, so the answer follows the wrapper's
        // current state.
        return billingClientWrapper.getInApp
    }

}
