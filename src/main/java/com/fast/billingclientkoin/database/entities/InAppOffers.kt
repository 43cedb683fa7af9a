/*
 * Mutable holder for one offer's price, currency and billing-period values, with every field
 * starting as an empty string or zero until assigned.
 */
package com.fast.billingclientkoin.database.entities

class InAppOffers {
    var offersId: String = ""
    var offerToken: String = ""
    var sku: String = ""
    var priceAmountMicros: Long = 0
    var formattedPrice: String = ""
    var priceCurrencyCode: String = ""
    var convertedBillingAmount: Double = 0.0
    var billingPeriod: String = ""
    var recurrenceMode: Int = 0
    var readableDurationDay: Int = 0
    var billingCycleCount: Int = 0
}
