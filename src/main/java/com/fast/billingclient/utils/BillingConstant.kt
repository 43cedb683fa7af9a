/*
 * Groups billing constants: a database name, a premium-status key, and string-resource IDs for
 * weekly, monthly, yearly and lifetime purchase entries.
 */
package com.fast.billingclient.utils

import com.fast.billingclientkoin.R

object BillingConstant {
    const val billingDatabaseName = "billing_inApp_db"
    const val premiumKey = "is_premium"
    val basicSubscriptionTest =
        R.string.WEEKLY_SUBSCRIPTION
    val basicSubscription = R.string.MONTH_SUBSCRIPTION
    val yearSubscription = R.string.YEARLY_SUBSCRIPTION
    val lifeTimePurchase = R.string.LIFETIMEPURCHASE

}
