/*
 * Lists billing outcomes from setup through restore, purchase or error.
 */
package com.fast.billingclientkoin.billing.enums

enum class BillingState() {
    BillingInitialized,
    PurchaseHistoryRestored,
    ProductPurchased,
    BillingError
}
