// Stand-in for the anjlab Android In-App Billing library's BillingProcessor
// (com.anjlab.android.iab.v3), with the members the app calls in both of the library versions it
// uses. Billing initializes, nothing is subscribed or owned, the listing details are those of the
// stand-in store (SkuDetails.local), and a purchase ends not bought (the handler gets
// onBillingError with the user-canceled code).
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BillingProcessor {
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public interface IBillingHandler {
        default void onProductPurchased(String productId, TransactionDetails details) {
        }

        default void onProductPurchased(String productId, PurchaseInfo details) {
        }

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(java.util.List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private final IBillingHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The older library's constructor, which also initializes. */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        initialize();
    }

    private BillingProcessor(IBillingHandler handler) {
        this.handler = handler;
    }

    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        return new BillingProcessor(handler);
    }

    public void initialize() {
        main.post(() -> {
            if (handler != null) handler.onBillingInitialized();
        });
    }

    public void release() {
    }

    public boolean isSubscribed(String productId) {
        return false;
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        main.post(listener::onPurchasesSuccess);
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        return SkuDetails.local(productId);
    }

    public void getSubscriptionListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        SkuDetails details = SkuDetails.local(productId);
        if (details != null) found.add(details);
        main.post(() -> listener.onSkuDetailsResponse(found));
    }

    public boolean subscribe(Activity activity, String productId) {
        main.post(() -> {
            if (handler != null) handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        });
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
