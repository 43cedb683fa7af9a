/*
 * Pairs a billing state with an error type, which is null when there is none.
 */
package com.fast.billingclientkoin.billing.model

import com.fast.billingclientkoin.billing.enums.BillingErrors
import com.fast.billingclientkoin.billing.enums.BillingState

data class BillingModel(
    val state: BillingState,
    val errorType: BillingErrors? = null,
)
