// Stand-in for the anjlab In-App Billing library's SkuDetails: the fields the app reads. The
// stand-in store knows the app's two subscriptions of this library, limited1year and freetrail;
// any other product is unknown.
package com.anjlab.android.iab.v3;

import java.util.Locale;

public class SkuDetails {
    public String description;
    public String currency;
    public Double priceValue;
    public String priceText;
    public String subscriptionFreeTrialPeriod;

    static SkuDetails local(String productId) {
        double price;
        if ("limited1year".equals(productId)) {
            price = 29.99;
        } else if ("freetrail".equals(productId)) {
            price = 4.99;
        } else {
            return null;
        }
        SkuDetails details = new SkuDetails();
        details.description = productId;
        details.currency = "USD";
        details.priceValue = price;
        details.priceText = String.format(Locale.US, "$%.2f", price);
        details.subscriptionFreeTrialPeriod = "P3D";
        return details;
    }
}
