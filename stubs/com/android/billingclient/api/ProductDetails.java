// Stand-in for Google Play Billing's ProductDetails. The stand-in store knows a small local
// catalogue (the app's monthly and yearly subscription ids, see billing_strings.xml); any other
// product is unknown.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the Play store, title and description are just the product id, and any known product
 * comes back with one subscription offer, even when asked for as INAPP.
 */
public final class ProductDetails {
    private String productId;
    private String productType;
    private String title;
    private String description;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;

    static ProductDetails local(String productId, String productType) {
        String period;
        long micros;
        if ("monthly_subscription".equals(productId)) {
            period = "P1M";
            micros = 4_990_000L;
        } else if ("yearly_subscription".equals(productId)) {
            period = "P1Y";
            micros = 29_990_000L;
        } else {
            return null;
        }
        ProductDetails details = new ProductDetails();
        details.productId = productId;
        details.productType = productType;
        details.title = productId;
        details.description = productId;
        PricingPhase phase = new PricingPhase();
        phase.billingPeriod = period;
        phase.priceAmountMicros = micros;
        phase.priceCurrencyCode = "USD";
        // Always US-dollar text, whatever the device locale: 4_990_000 micros gives $4.99.
        phase.formattedPrice = String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0);
        // 1 matches the library's infinite-recurring mode, and billingCycleCount stays 0.
        phase.recurrenceMode = 1;
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails();
        offer.offerToken = productId + "_base";
        offer.pricingPhases = new PricingPhases();
        offer.pricingPhases.pricingPhaseList = Collections.singletonList(phase);
        details.subscriptionOfferDetails = Collections.singletonList(offer);
        return details;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private String offerToken;
        private PricingPhases pricingPhases;

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private String billingPeriod;
        private String formattedPrice;
        private String priceCurrencyCode;
        private long priceAmountMicros;
        private int billingCycleCount;
        private int recurrenceMode;

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
