/*
 * Gives the UI billing operations by delegating purchase state, product details, offers,
 * connection start, purchase launch and restore to BillingRepository. It also merges a product's
 * offer list into a single price summary. Most methods pass calls straight through.
 * extractAndMergeSubscriptionDetail is the only method with logic of its own, and it reads offers
 * by position.
 */
package com.fast.billingclientkoin.billing

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingFlowParams
import com.fast.billingclientkoin.billing.domain.BillingRepository
import com.fast.billingclientkoin.billing.model.BillingModel
import com.fast.billingclientkoin.billing.model.InAppCompleteRequiredDetail
import com.fast.billingclientkoin.database.entities.InAppOffers
import com.fast.billingclientkoin.database.entities.SkuDetail
import com.fast.billingclientkoin.utils.Events
import kotlinx.coroutines.flow.StateFlow

class BillingProcessorViewModel(
    private val billingRepository: BillingRepository
) : ViewModel() {

    val getBillingClient get() = billingRepository.getBillingClient()


    fun isNewPurchaseAcknowledged(): StateFlow<Events<BillingModel>?> {
        return billingRepository.isNewPurchaseAcknowledged()
    }

    fun isUserPremium(): Boolean {
        return billingRepository.isPremiumUser()
    }

    /**
     * Tints the drawable in place with DrawableCompat; a null drawable is ignored.
     */
    fun updateColor(drawable: Drawable?, currentColor: Int) {
        drawable?.let { DrawableCompat.setTint(it, currentColor) }
    }

    suspend fun getPurchaseItemSKU(): String? {
        return billingRepository.getPurchaseItemSKU()
    }

    suspend fun getSubscriptionOffers(sku: String): List<InAppOffers> {
        return billingRepository.getSubscriptionOffers(sku)
    }

    fun getDetailSubscriptionBySkuLive(sku: String): LiveData<SkuDetail>{
        return billingRepository.getSubscriptionLiveData(sku)
    }
    fun getDetailSubscriptionBySku(sku: String): SkuDetail? {
        return billingRepository.getSubscriptionDetailBySku(sku)
    }

    fun startBillingConnection(){
        billingRepository.startConnection()
    }

    suspend fun launchPurchaseSubscription(sku: String): BillingFlowParams? {
       return billingRepository.launchPurchaseSubscription(sku)
    }
    /**
     * Offer order matters here. The last entry used supplies the full price and currency, and
     * earlier entries are read as a trial or a discount. An empty list matches no branch and
     * returns a default InAppCompleteRequiredDetail.
     */
    fun extractAndMergeSubscriptionDetail(skuDetails: SkuDetail, offers: List<InAppOffers>): InAppCompleteRequiredDetail{
        val extractedDetail = InAppCompleteRequiredDetail()
        when {
            // A single offer is the plain price, so both flags are cleared explicitly.
            offers.size == 1 ->{
                // Non-Offer Subscription
                extractedDetail.isFreeTrailAvailable = false
                extractedDetail.isOfferAvailable = false
                val baseOffer = offers[0]
                extractedDetail.actualAmount = baseOffer.convertedBillingAmount
                extractedDetail.currency = baseOffer.priceCurrencyCode
            }
            // The first of two offers counts as a trial when skuDetails.haveTrialPeriod is set,
            // and as a paid discount when its priceAmountMicros is above 0. Example: a first offer
            // priced 0 with a trial period gives freeTrailAvailable true, leaves offerAvailable at
            // its default, and takes the actual price from the second offer.
            offers.size == 2 ->{
                // Free Trail Availability
                val baseOffer = offers[0]
                val nonFreeOffer = offers[1]

                if (skuDetails.haveTrialPeriod){
                    extractedDetail.isFreeTrailAvailable = true
                    extractedDetail.readableDuration = baseOffer.readableDurationDay
                }

                if (baseOffer.priceAmountMicros > 0L){
                    // Offer Subscription
                    extractedDetail.isOfferAvailable = true
                    extractedDetail.offerAmount = baseOffer.convertedBillingAmount
                    extractedDetail.offerFormatedAmount = baseOffer.formattedPrice
                }
                extractedDetail.currency = nonFreeOffer.priceCurrencyCode
                extractedDetail.actualAmount = nonFreeOffer.convertedBillingAmount
            }

            // Only the first three offers are read, and the trial and offer flags are set without
            // checking haveTrialPeriod or prices.
            offers.size > 2 -> {
                val freeTrailOffer = offers[0]
                val specialOffer = offers[1]
                val actualOffer = offers[2]

                extractedDetail.isFreeTrailAvailable = true
                extractedDetail.readableDuration = freeTrailOffer.readableDurationDay

                extractedDetail.isOfferAvailable = true
                extractedDetail.offerAmount = specialOffer.convertedBillingAmount
                extractedDetail.currency = actualOffer.priceCurrencyCode
                extractedDetail.actualAmount = actualOffer.convertedBillingAmount
            }
        }
        return extractedDetail
    }

    fun requestToLoad(sku:String){
        billingRepository.requestToLoadSkuDetail(sku)
    }

    fun restorePurchases(listener: BillingCallback){
        billingRepository.restorePurchase(listener)

    }
}
