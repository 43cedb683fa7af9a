/*
 * Flattens a Play Billing ProductDetails into plain mutable fields, either through the secondary
 * constructor or by calling init on an instance first built empty.
 */
package com.fast.billingclientkoin.database.entities

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson

class SkuDetail {
    var sku: String = ""

    var canPurchase: Boolean = true

    var productId: String = ""

    var offerTag: String = ""

    var isSubscription: Boolean = false

    var offerToken: String = ""

    var originalJson: String = ""

    var description: String? = null

    var type: String = ""

    var haveTrialPeriod: Boolean = false

    var title: String? = null

    constructor()

    /**
     * The type argument is never read; the type field is taken from the product's own productType
     * inside init.
     */
    constructor(skuDetail: ProductDetails, type: String) {
        init(skuDetail)
    }

    fun init(skuDetail: ProductDetails) {
        // Stores a Gson serialization of the ProductDetails object itself.
        originalJson = Gson().toJson(skuDetail)
        description = skuDetail.description
        sku = skuDetail.productId
        productId = skuDetail.productId
        title = skuDetail.title
        type = skuDetail.productType
        // This is true only when productType equals BillingClient.ProductType.SUBS. init leaves
        // offerToken, offerTag, canPurchase and haveTrialPeriod at their defaults.
        isSubscription = skuDetail.productType.equals(BillingClient.ProductType.SUBS)
    }
}
