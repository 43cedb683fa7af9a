// Stand-in for the anjlab In-App Billing library's SkuDetails: the fields the app reads.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public String description;
    public String currency;
    public Double priceValue;
    public String priceText;
    public String subscriptionFreeTrialPeriod;
}
