/*
 * Caches Play Billing product details in Room and tracks a locally kept canPurchase flag for each
 * sku. insertOrUpdate turns a ProductDetails into one sku_details row plus one in_app_offers row
 * per pricing phase. It also copies the stored canPurchase onto the new row before deleting and
 * re-inserting. The remaining queries read, count, update or delete those rows, some as LiveData
 * so observers see later writes.
 */
package com.fast.billingclientkoin.database.dataAccessObject

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.fast.billingclientkoin.database.entities.InAppOffers
import com.fast.billingclientkoin.database.entities.SkuDetail
import com.fast.billingclientkoin.utils.parseDuration

@Dao
interface SkuDetailsDao {


    /**
     * Room runs this default method inside one database transaction, so the lookup, the deletes
     * and the inserts below are applied together.
     */
    @Transaction
    suspend fun insertOrUpdate(skuDetails: Pair<String, ProductDetails>): Pair<String, ProductDetails> {
        /*while fetching the sku details from play store and storing in database we have
        * to handle canPurchase column seperately , because it's updated locally when user porcessed
        * the purchase of respective sku , if the sku data exist in database we will extract the
        * cutrrent can purchase value of database and new productDetailsof sku is extracted it will assign
        * canpurchase value to it then we will delete old one and insert newly  generated one in that case
        *canpurchae remains preserved  */

        val existingDetail: SkuDetail? = getById(skuDetails.first)
        // The new row is built before anything is deleted, so the old canPurchase can still be
        // copied onto it.
        val newDetail = extractDetailsAndOffers(skuDetails.second)
        existingDetail?.let {
            deleteById(existingDetail.sku)
            // Old offers are removed as well as the detail row: the new product may have fewer
            // pricing phases, and REPLACE inserts alone would leave the extra old offer rows
            // behind.
            deleteByIdOffers(existingDetail.sku)
            newDetail.first.apply {
                canPurchase = existingDetail.canPurchase
            }
        }
        insert(newDetail.first)
        newDetail.second.forEach {
            insert(it)
        }
        // Returns the input pair unchanged, so callers can chain on the same sku and details.
        return skuDetails
    }

    private fun extractDetailsAndOffers(details: ProductDetails): Pair<SkuDetail, List<InAppOffers>> {
        val detail = SkuDetail(details, "")
        val inAppOffers = mutableListOf<InAppOffers>()
        // Only subscriptions produce offers; an in-app product returns an empty offer list and
        // keeps the row's default trial flag.
        if (details.productType == BillingClient.ProductType.SUBS) {
            // Only the first subscription offer is read; any further offers are ignored.
            details.subscriptionOfferDetails?.get(0)?.let {
                // A single phase means there is no trial, but the loop below still sets the flag
                // to true if that phase is free.
                if (it.pricingPhases.pricingPhaseList.size == 1) {
                    detail.haveTrialPeriod = false
                }
                it.pricingPhases.pricingPhaseList.forEachIndexed { index, pricingPhase ->
                    if (pricingPhase.priceAmountMicros == 0.toLong()) {
                        detail.haveTrialPeriod = true
                    }
                    detail.offerToken = it.offerToken
                    inAppOffers.add(
                        InAppOffers().apply {
                            // Ids are the product id plus the phase index, e.g. "premium_0" and
                            // "premium_1", so re-inserting the same phases replaces them.
                            this.offersId = "${details.productId}_$index"
                            this.offerToken = it.offerToken
                            this.sku = details.productId
                            this.billingPeriod = pricingPhase.billingPeriod
                            this.formattedPrice = pricingPhase.formattedPrice
                            this.priceCurrencyCode = pricingPhase.priceCurrencyCode
                            this.priceAmountMicros = pricingPhase.priceAmountMicros
                            this.billingCycleCount = pricingPhase.billingCycleCount
                            this.recurrenceMode = pricingPhase.recurrenceMode
                            // Micros are divided by one million, so 4990000 becomes 4.99.
                            this.convertedBillingAmount = this.priceAmountMicros.toDouble() / 1000000
                            this.readableDurationDay = this.billingPeriod.parseDuration()
                        }
                    )
                }
            }
        }
        return Pair(detail, inAppOffers)
    }


    @Transaction
    fun insertOrUpdate(sku: String, canPurchase: Boolean) {
        // If no row exists for the sku, nothing is written.
        getById(sku)?.let {
            // Writes only when the stored value differs from the new one, avoiding a needless
            // update.
            if (!canPurchase == it.canPurchase) {
                update(sku, canPurchase)
            }
        }
    }

    /**
     * Has no WHERE clause, so every sku row gets the same canPurchase value.
     */
    @Transaction
    @Query("UPDATE sku_details SET canPurchase = :canPurchase")
    fun update(canPurchase: Boolean = true)

    @Query("SELECT COUNT(sd.productDetails) FROM sku_details AS sd WHERE sd.canPurchase = 1")
    fun getPurchaseCount(): Int

    @Query("SELECT COUNT(sd.productDetails) FROM sku_details AS sd WHERE sd.canPurchase = :isPurchase")
    fun getPurchaseItem(isPurchase: Boolean = false): LiveData<Int>

    @Query("SELECT COUNT(sd.productDetails) FROM sku_details AS sd WHERE sd.canPurchase = :isPurchase AND sd.productDetails = :isSubscription")
    suspend fun getPurchaseItem(isPurchase: Boolean = false, isSubscription: Boolean=false ): Int

    @Transaction
    @Query("SELECT * FROM sku_details WHERE canPurchase = 1 ")
    fun getPurchasedItems(): List<SkuDetail>

    /**
     * Returns the productDetails column of one row with canPurchase = 1, chosen by LIMIT 1 with no
     * ordering.
     */
    @Query("SELECT productDetails FROM sku_details WHERE canPurchase = 1 LIMIT 1")
    fun getPurchaseItem(): String

    /**
     * Returns null when no row has this sku; both insertOrUpdate methods rely on that to skip
     * existing-row handling.
     */
    @Query("SELECT * FROM sku_details WHERE sku = :sku LIMIT 1")
    fun getById(sku: String): SkuDetail?

    @Transaction
    @Query("SELECT * FROM in_app_offers WHERE sku=:sku ")
    suspend fun getDetailOffersById(sku: String): List<InAppOffers>

    @Transaction
    @Query("SELECT * FROM in_app_offers WHERE sku = :sku")
    suspend fun getOffersById(sku: String): List<InAppOffers>

    /**
     * The LiveData emits again whenever the sku_details table changes.
     */
    @Transaction
    @Query("SELECT * FROM sku_details WHERE sku=:sku LIMIT 1")
    fun getDetailById(sku: String): LiveData<SkuDetail>

    @Transaction
    @Query("SELECT * FROM sku_details WHERE productType='subs' ")
    fun getSubscriptionSkuDetails(): LiveData<List<SkuDetail>>

    @Transaction
    @Query("SELECT * FROM sku_details WHERE productType='inapp' ")
    fun getInappSkuDetails(): LiveData<List<SkuDetail>>

    @Transaction
    @Query("SELECT * FROM sku_details WHERE canPurchase = 1 ")
    fun getAllPurchasedSkuDetails(): LiveData<List<SkuDetail>>

    @Transaction
    @Query("SELECT * FROM sku_details")
    fun getAllSkuDetail(): List<SkuDetail>

    /**
     * REPLACE overwrites a row that has the same primary key instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(augmentedSkuDetails: SkuDetail)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(augmentedSkuDetails: InAppOffers)

    @Query("DELETE FROM sku_details WHERE sku = :sku")
    fun deleteById(sku: String)

    @Query("DELETE FROM in_app_offers WHERE sku = :sku")
    fun deleteByIdOffers(sku: String)

    @Query("DELETE FROM sku_details ")
    fun deleteAll()

    @Query("UPDATE sku_details SET canPurchase = :canPurchase WHERE sku = :sku ")
    fun update(sku: String, canPurchase: Boolean)

    /**
     * Deletes and re-inserts only the sku_details row; offer rows for that sku are left as they
     * are.
     */
    @Transaction
    suspend fun updateInformation(previousDetail: SkuDetail, newDetail: SkuDetail) {
        // Carries over the locally kept purchase flag, which the Play data does not contain.
        newDetail.canPurchase = previousDetail.canPurchase
        deleteById(previousDetail.sku)
        insert(newDetail)
    }


}
