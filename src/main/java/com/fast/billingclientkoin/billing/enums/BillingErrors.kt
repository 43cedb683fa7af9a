/*
 * Pairs each billing error case with a readable message.
 */
package com.fast.billingclientkoin.billing.enums

/**
 * Because error is a var, a change to it alters the message of that shared constant everywhere in
 * the process.
 */
enum class BillingErrors(var error: String) {
    USER_CANCEL("User Canceled for Subscription."),
    INTERNET_NOT_AVAILABLE("Internet connection not Available for Purchasing."),
    ITEM_NOT_OWNED("User Not Owned this Item."),
    ALREADY_PURCHASED("You already Owned this subscription."),
    INFORMATION_UNAVAILABLE("Products information is unavailable."),
    Purchase_Restored("Purchase Product Restore Successfully"),
    ERROR_SUBSCRIPTION("Subscription is not successful"),
    Not_Purchase_Found("No Purchase Found"),
    Already_OWNED_A_ITEM("User Already Owned a Item."),
    Purchase_Product("Purchase Product  Successfully"),
    ITEM_NOT_AVAILABLE("Item trying to Subscribe is not Available."),
}
