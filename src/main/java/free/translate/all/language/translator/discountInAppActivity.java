/*
 * Shows an offer screen for the product id "limited1year" and records a completed purchase.
 * onCreate picks a layout by API level and creates a BillingProcessor from the resource key and
 * billingHandler. It then wires the subscribe, close and thanks buttons. The handler's b() calls
 * loadSkuDetails and showPrice, and purchase() passes the product id to billingProcessor.b.
 * onProductPurchased stores the transaction, sets the purchase flags through savePurchase and
 * broadcasts SP_KEY_HS_PURCHASED. closeScreen decides whether leaving opens MainActivity or only
 * finishes.
 */
package free.translate.all.language.translator;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import free.translate.all.language.translator.helper.LocalBroadcastHelper;
import free.translate.all.language.translator.util.TranslatorState;
import free.translate.all.language.translator.model.AppPurchasesPrefs;

public class discountInAppActivity extends AppCompatActivity {
    private AppPurchasesPrefs purchasesPrefs;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs only when billingProcessor.handleActivityResult returns false.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void hideProgress() {
        findViewById(R.id.progressContainer).setVisibility(View.GONE);
    }

    public void closeScreen() {
        try {
            // On first launch the user goes on to MainActivity before this screen finishes;
            // otherwise it only finishes.
            if (TranslatorState.isFirstLaunch) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    TextView subscriptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // Lollipop and later get activity_all_planes_inapp; older versions get the _b21
            // layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setContentView(R.layout.activity_all_planes_inapp);
            } else {
                setContentView(R.layout.activity_all_planes_inapp_b21);
            }
            // Runs before any click can reach purchase(), which needs billingProcessor set.
            initBilling();
            subscriptionView = (TextView) findViewById(R.id.subscription);
            findViewById(R.id.pkgsubs).setOnClickListener(view -> onSubscribeClick(view));
            findViewById(R.id.close)
                        .setOnClickListener(view -> onCloseClick(view));
            findViewById(R.id.thankstext)
                    .setOnClickListener(view -> onThanksClick(view));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onThanksClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        closeScreen();
        finish();
    }

    private void onSubscribeClick(View v) {
        purchase();
    }

    private BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onBillingError(int errorCode, Throwable error) {

            // Codes 0 to 5, 7 and 8 hide the progress container; any other code, including 6,
            // leaves it showing.
            switch (errorCode) {
                case 0:
                    hideProgress();
                    break;
                case 1:
                    hideProgress();
                    break;
                case 2:
                    hideProgress();
                    break;
                case 3:
                    hideProgress();
                    break;
                case 4:
                    hideProgress();
                    break;
                case 5:
                    hideProgress();
                    break;
                case 7:
                    hideProgress();
                    break;
                case 8:
                    hideProgress();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void b() {

                try {
                    skuDetails = loadSkuDetails();
                    showPrice(skuDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                }


        }

        @Override
        public void a() {
            hideProgress();

        }

        @Override
        public void onProductPurchased(String id, TransactionDetails transactionDetails) {
            // Records the purchase only when transactionDetails is non-null and the id check
            // passes; SP_KEY_HS_PURCHASED is then broadcast twice, once in savePurchase and once
            // below.
            if (transactionDetails != null && id=="limited1year") {
                purchasesPrefs.setProductId(id);
                purchasesPrefs.setItemDetails(transactionDetails.toString());
                savePurchase();
                LocalBroadcastHelper.getInstance(discountInAppActivity.this).sendBroadcast(SP_KEY_HS_PURCHASED, "");
            }
            hideProgress();

        }
    };
    SkuDetails skuDetails = null;

    /**
     * With null details the defaults stay, so the view reads "PKR 3950.0"; otherwise price,
     * currency and priceTitle take details.o, details.e and details.c.
     */
    public void showPrice(SkuDetails details) {
        priceView = (TextView)findViewById(R.id.pkr);
        if (details != null) {
            price = details.o;
            currency = details.e;
            priceTitle = details.c;
        }
        priceView.setText(currency + " " + price);
        hideProgress();
    }

    static final String SP_KEY_HS_PURCHASED = "spKeyHsPurchasedAutoDetect";
    private BillingProcessor billingProcessor;
    /**
     * Fallback price and currency shown until details arrive, or when the lookup yields none.
     */
    String price = "3950.0";
    String currency = "PKR";
    String priceTitle = "";
    TextView priceView;

    /*
 * Handle purchase after the user clicks purchase button
 * */
    public void purchase() {
        billingProcessor.b(this, "limited1year");
    }

    /**
     * Caches the first non-null result; a null result means the lookup is tried again on the next
     * call.
     */
    public SkuDetails loadSkuDetails() {
        if (skuDetails == null) {
            skuDetails = billingProcessor.d("limited1year");
        }
        return skuDetails;
    }

    /**
     * BILLING
     */
    public void initBilling() {
        billingProcessor = new BillingProcessor(getApplicationContext(), getResources().getString(R.string.in_app_purchases_key), billingHandler);
    }

    /**
     * Writes both flags to AppPreferences, then broadcasts SP_KEY_HS_PURCHASED so receivers in the
     * app can react.
     */
    public void savePurchase() {
        AppPreferences.getInstance(this).putBoolean(SP_KEY_HS_PURCHASED, true);
        AppPreferences.getInstance(this).putBoolean("spKeyHsAdsRemoved", true);
        LocalBroadcastHelper.getInstance(this).sendBroadcast(SP_KEY_HS_PURCHASED, "");
    }

}
