/*
 * Shows the subscription screen offering a yearly plan and a free-trial plan, and runs purchases
 * through a BillingProcessor. onCreate picks a layout by API level, creates the processor and
 * wires the plan, close and thanks views. When billing reports initialization, the listener
 * fetches and caches both plans' listing details and fills in the price and trial-length text. A
 * completed purchase with details stores the product and transaction text in prefs, sets the
 * purchased and ads-removed preference flags and sends a local broadcast. The purchase,
 * initialization and listed error callbacks end by hiding the progress container.
 */
package free.translate.all.language.translator;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import free.translate.all.language.translator.broadcastReceivers.LocalBroadCastManagerAd;
import free.translate.all.language.translator.model.AppPurchasesPrefs;

import java.util.Scanner;
import java.util.regex.Pattern;

public class AllPlanesInapp extends AppCompatActivity {
    TextView thanksText;
    ImageView closeButton;

    SkuDetails yearlySku = null;
    SkuDetails trialSku = null;

    ConstraintLayout pkrLayout;
    TextView subscriptionText;
    private AppPurchasesPrefs prefs;
    private BillingProcessor billingProcessor;
    /**
     * These callbacks update this activity's views and prefs, so the processor has to be created
     * with this listener, which setupBilling does.
     */
    private BillingProcessor.IBillingHandler billingListener = new BillingProcessor.IBillingHandler() {
        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onBillingError(int i, Throwable throwable) {
            // Only the listed codes hide the progress container; any other code, such as 6, leaves
            // it showing.
            switch (i) {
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
            }
        }

        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            // A null transaction skips recording entirely, but the progress container is still
            // hidden below.
            if (details != null) {
                try {
                    if (productId == "freetrail") {
                        prefs.setProductId(productId);
                        prefs.setItemDetails(details.toString());
                        onPurchaseSuccess();
                        LocalBroadCastManagerAd.getInst(AllPlanesInapp.this).sendBroadCast("spKeyHsPurchasedAutoDetect", "");

                    }

                    if (productId == "limited1year") {
                        prefs.setProductId(productId);
                        prefs.setItemDetails(details.toString());
                        onPurchaseSuccess();
                        LocalBroadCastManagerAd.getInst(AllPlanesInapp.this).sendBroadCast("spKeyHsPurchasedAutoDetect", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            hideProgress();
        }

        @Override
        public void onBillingInitialized() {
            try {
                // Yearly details are fetched and shown before the trial's; if the yearly step
                // throws, the catch skips the trial step and still hides progress.
                yearlySku = getYearlySku();
                updateSubscriptionUi(yearlySku);
                trialSku = getTrialSku();
                updateTrialUi(trialSku);
                hideProgress();
            } catch (Exception e) {
                hideProgress();
                e.printStackTrace();
            }
        }
    };

    /**
     * These defaults are what updateSubscriptionUi shows when no yearly listing details are
     * available.
     */
    String price = "330.50/month", description = "";
    float originalPrice = 3966;
    ConstraintLayout trialLayout;
    String currency = "PKR";
    /**
     * Built from the float, so until listing details replace it the label reads 'Total  3966.0 -/
     * You save 40%'.
     */
    String totalLabel = "Total  " + originalPrice + " -/  You save 40%";
    TextView totalLabelView;

    private void onYearlyClick(View v) {

        buyYearly();

    }

    private void onTrialClick(View v) {
        buyTrial();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onThanksClick(View v) {
        finish();
    }

    /**
     * Looks the views up on every call. Non-null details overwrite the price, currency,
     * description and total-label fields, which then persist for later calls; with null details
     * the current field values are shown.
     */
    public void updateSubscriptionUi(SkuDetails subsSku) {
        subscriptionText = ((TextView) findViewById(R.id.subscription));
        totalLabelView = ((TextView) findViewById(R.id.textView37));

        if (subsSku != null) {
            price = subsSku.priceText;
            currency = subsSku.currency;
            description = subsSku.description;
            totalLabel = "Total  " + price + " -/  You save 40%";
        }
        // Currency is put before price, so the defaults render as 'PKR 330.50/month'.
        subscriptionText.setText(currency + " " + price);
        totalLabelView.setText("" + totalLabel);
    }

    /**
     * Derives the trial length from the listing's free-trial period text and builds the monthly
     * billing line. The day count falls back to 3 when no digits can be read.
     */
    public void updateTrialUi(SkuDetails skuDetails) {
        String value = "3";
        String description = skuDetails.subscriptionFreeTrialPeriod;
        Pattern pattern = Pattern.compile("(\\d+)");
        Double pricee = 500.0;
        // The Double prints with one decimal, so the default line is 'Billed at PKR 500.0/mo
        // thereafter'.
        String pricepermonth = "Billed at PKR " + pricee + "/mo thereafter";

        String totalLabel = "Total  " + originalPrice + " -/  You save 40%";


        try {
            // the first run of digits in the trial period gives the number of days
            String str = description;
            Scanner in = new Scanner(str);
            // Any run of non-digits acts as a delimiter, so next() returns the first run of
            // digits: 'P7D' yields '7'. If the text has no digits, next() throws and value stays
            // '3'.
            in.useDelimiter("[^\\d]+");
            value = in.next();


        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView billedPerMonthTv = ((TextView) findViewById(R.id.textView36));
        TextView days = ((TextView) findViewById(R.id.trail));

        if (skuDetails != null) {
            pricee = skuDetails.priceValue;
            this.description = skuDetails.description;
            // Uses the numeric priceValue rather than the formatted price text, giving for example
            // 'Billed at USD 4.99/mo thereafter'.
            pricepermonth = "Billed at " + skuDetails.currency + " " + pricee + "/mo thereafter";
        }

        billedPerMonthTv.setText(pricepermonth);
        days.setText(value + "-days trail");

    }


    /**
     * The product IDs used here must match those checked in onProductPurchased and queried in the
     * getters.
     */
    public void buyTrial() {
        try {
            billingProcessor.subscribe(this, "freetrail");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void buyYearly() {
        try {
            billingProcessor.subscribe(this, "limited1year");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Listing details are fetched once and cached in the field. A null result is not cached, so
     * the next call fetches again.
     */
    public SkuDetails getYearlySku() {
        if (yearlySku == null) {
            yearlySku = billingProcessor.getSubscriptionListingDetails("limited1year");
        }
        return yearlySku;
    }

    public SkuDetails getTrialSku() {
        if (trialSku == null) {
            trialSku = billingProcessor.getSubscriptionListingDetails("freetrail");
        }
        return trialSku;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance at activity results from the purchase flow;
        // only results it does not handle reach the superclass.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // API 21 and above use one layout and older versions use the alternate one; both need
            // every view ID looked up here and in the update methods.
            if (Build.VERSION.SDK_INT >= 21) {
                setContentView(R.layout.activity_discount_in_app);

            } else {
                setContentView(R.layout.activity_discount_in_appb21);

            }
            setupBilling();
            thanksText = (TextView) findViewById(R.id.thankstext);
            pkrLayout = (ConstraintLayout) findViewById(R.id.pkr);
            closeButton = (ImageView) findViewById(R.id.close);


            thanksText.setOnClickListener(v -> {
                onThanksClick(v);
            });

            closeButton.setOnClickListener(v -> {
                onCloseClick(v);
            });


            trialLayout = (ConstraintLayout) findViewById(R.id.tril);

            trialLayout.setOnClickListener(v -> {
                onTrialClick(v);
            });

            pkrLayout.setOnClickListener(v -> {
                onYearlyClick(v);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupBilling() {
        billingProcessor = new BillingProcessor(getApplicationContext(), getResources().getString(R.string.in_app_purchases_key), billingListener);
    }

    public void onPurchaseSuccess() {
        // Both preference flags are set to true together, then a local broadcast lets other
        // components react to the purchase.
        AppPreferences.getInstance(this).putBoolean("spKeyHsPurchasedAutoDetect", true);
        AppPreferences.getInstance(this).putBoolean("spKeyHsAdsRemoved", true);
        LocalBroadCastManagerAd.getInst(this).sendBroadCast("spKeyHsPurchasedAutoDetect", "");
    }

    public void hideProgress() {
        // Hiding is one-way in this class: no code here makes the progress container visible
        // again.
        findViewById(R.id.progressContainer).setVisibility(View.GONE);
    }
}
