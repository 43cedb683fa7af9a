/*
 * Shows the free-trial offer screen and passes the trial product ID to a BillingProcessor when the
 * upgrade view is tapped. onCreate picks a layout by API level, wires the upgrade, plans and close
 * views, then creates the processor with the listener. For the trial ID with non-null details, the
 * purchase callback stores the product and transaction text in prefs, sets the purchased and
 * ads-removed flags and sends a local broadcast. Another listener callback caches the trial
 * listing and updates the price text. Close opens the discount screen, and Back goes to the main
 * screen on first launch.
 */
package free.translate.all.language.translator;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import free.translate.all.language.translator.helper.LocalBroadcastHelper;
import free.translate.all.language.translator.model.AppPurchasesPrefs;
import free.translate.all.language.translator.util.TranslatorState;

public class FreeTrailActivity extends AppCompatActivity {

    TextView upgradeButton;
    TextView priceView;
    ImageView closeImage;
    SkuDetails trialSku = null;
    private AppPurchasesPrefs prefs;
    private BillingProcessor billingProcessor;
    /**
     * These callbacks update this activity's views and prefs, so the processor has to be created
     * with this listener, which setupBilling does.
     */
    private BillingProcessor.IBillingHandler billingListener = new BillingProcessor.IBillingHandler() {
        @Override
        public void a() {
        }

        @Override
        public void onBillingError(int i, Throwable throwable) {
            // Only the listed codes hide the progress container; any other code leaves it showing.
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
            if (details != null) {
                // A product ID that does not match skips straight to hiding the progress
                // container.
                if (productId == "freetrail") {
                    prefs.setProductId(productId);
                    prefs.setItemDetails(details.toString());
                    markTrialPurchased();
                    LocalBroadcastHelper.getInstance(FreeTrailActivity.this).sendBroadcast("spKeyHsPurchasedAutoDetect", "");

                }
            }
            hideProgress();
        }

        @Override
        public void b() {
            try {
                // The listing is cached through getTrialSku, then passed to updatePriceUi, which
                // also hides the progress container.
                trialSku = getTrialSku();
                Log.d("biling", "");
                updatePriceUi(trialSku);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void onCloseClick(View v) {
        // Closing this offer opens the discount screen instead of simply returning to the previous
        // one.
        startActivity(new Intent(getApplicationContext(), discountInAppActivity.class));
        finish();
    }

    private void onPlansClick(View v) {

        // The plans screen opens on top, and this activity stays on the back stack beneath it.
        startActivity(new Intent(getApplicationContext(), AllPlanesInapp.class));
    }

    private void onUpgradeClick(View v) {
        buyTrial();
    }

    /**
     * Falls back to 'TRY 7 DAYS FREE ' when there are no listing details. An exception while
     * setting the text is only logged, and progress is hidden either way.
     */
    public void updatePriceUi(SkuDetails skuDetails) {
        String tryDays = "TRY 7 DAYS FREE ";

        TextView priceTextView = ((TextView) findViewById(R.id.textView5));
        try {
            String price = "";
            if (skuDetails != null) {
                tryDays = skuDetails.c;
                 price = skuDetails.e;
                 price = skuDetails.o;
            }
            priceTextView.setText("" + tryDays);

        } catch (Exception e) {
            e.printStackTrace();
        }
        hideProgress();
    }

    public void setupClickListeners() {
        upgradeButton.setOnClickListener(v -> {
            onUpgradeClick(v);
        });

        priceView.setOnClickListener(v -> {
            onPlansClick(v);
        });

        closeImage.setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    public void buyTrial() {
        billingProcessor.b(this, "freetrail");
    }

    /**
     * Fetched once and kept in trialSku; a null result is not cached, so the next call fetches
     * again.
     */
    public SkuDetails getTrialSku() {
        if (trialSku == null) {
            trialSku = billingProcessor.d("freetrail");
        }
        return trialSku;
    }

    public void setupBilling() {
        billingProcessor = new BillingProcessor(getApplicationContext(), getResources().getString(R.string.in_app_purchases_key), billingListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance at activity results; only results it does
        // not handle reach the superclass.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced, and finish() runs after navigateAfterTrial on
        // every path, so Back always closes this screen.
        navigateAfterTrial();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (Build.VERSION.SDK_INT >= 21) {
                setContentView(R.layout.activity_free_trail);

            } else {
                setContentView(R.layout.activity_free_trail_b21);

            }
            upgradeButton = (TextView) findViewById(R.id.btn_upgrade);
            priceView = (TextView) findViewById(R.id.tv_price);
            closeImage = (ImageView) findViewById(R.id.closeImg);


            setupClickListeners();
            // The views are wired before billing is created; both layouts need the IDs looked up
            // above.
            setupBilling();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markTrialPurchased() {
        // Sets the same preference flags as the yearly-plan screen's success path, so both screens
        // leave prefs in the same state.
        AppPreferences.getInstance(this).putBoolean("spKeyHsPurchasedAutoDetect", true);
        AppPreferences.getInstance(this).putBoolean("spKeyHsAdsRemoved", true);
        LocalBroadcastHelper.getInstance(this).sendBroadcast("spKeyHsPurchasedAutoDetect", "");
    }

    public void hideProgress() {
        findViewById(R.id.progressContainer).setVisibility(View.GONE);
    }

    public void navigateAfterTrial() {
        try {
            // On a first launch the main screen is started before this screen finishes; otherwise
            // this screen just finishes.
            if (TranslatorState.isFirstLaunch) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            } else {
                finish();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
