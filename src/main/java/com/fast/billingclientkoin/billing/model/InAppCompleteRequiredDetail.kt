/*
 * Holds price and offer details in mutable fields with defaults, so an instance can start empty
 * and be filled step by step; currency starts as PKR.
 */
package com.fast.billingclientkoin.billing.model

data class InAppCompleteRequiredDetail(
    var isOfferAvailable: Boolean = false,
    var isFreeTrailAvailable: Boolean = false,
    var offerAmount: Double = 0.0,
    var offerFormatedAmount: String = "",
    var actualAmount: Double = 0.0,
    var formatedActualAmount: String = "",
    var amount: Double = 0.0,
    var formatedAmount: String = "",
    var readableDuration: Int = 0,
    var currency: String = "PKR"
)
