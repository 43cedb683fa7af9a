/*
 * Shows an Selnodex paywall as a fragment over a transparent full-screen activity. On create it
 * rejects offline launches and reads the placement id and caller extras. It then either presents a
 * cached paywall, product list and view configuration from MyConstants, or fetches all three in
 * sequence from Selnodex behind a blocking progress dialog. Any failed fetch closes the activity
 * with a toast. Back only exits once PaywallUiFragment reports its close button was pressed, and
 * then returns the stored premium flag as the activity result.
 */
package free.translate.all.language.translator.view.activity.paywall

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import com.fast.billingclientkoin.utils.SharedPreferencesWrapper
import com.hm.admanagerx.isOnline
import free.translate.all.language.translator.R

class PaywallUi : AppCompatActivity() {

     /**
      * Selnodex placement id to fetch; it also decides which MyConstants cache slot loadPaywall
      * reads.
      */
     var paywallType: String = MyConstants.PLACEMENT_DEFAULT
     var from: String = ""
    /**
     * Built on first use, so only the online path creates the dialog.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    private lateinit var sharedPreferences: SharedPreferencesWrapper

    companion object {
        /**
         * Companion fields live for the whole process, so a value set by one launch is still seen
         * by later ones.
         */
        var isFromOnBoarding: Boolean = false
        var tooltipEligible: Boolean = false
        var ONBOARDING = "onboarding"
        var DEFAULT = "default"
        var WHERE = "isfromonboarding"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_main_paywal)
        val ctx = this@PaywallUi
        sharedPreferences = SharedPreferencesWrapper(ctx)

        // Offline launches stop here: finish plus return skip both loading and the window setup.
        if (! isOnline(ctx)){
            Toast.makeText(applicationContext, getString(R.string.no_internet_connected), Toast.LENGTH_SHORT).show()
            finish()
            return
        }


        paywallType = intent.getStringExtra(MyConstants.PAYWALL_TYPE) ?: MyConstants.PLACEMENT_DEFAULT
        // A missing "from" extra becomes the literal string "null", because toString is called on
        // the nullable result.
        from = (intent.getStringExtra("from") as String?).toString()
       // The flag is only overwritten when the extra is present; otherwise it keeps whatever an
       // earlier launch set.
       if (intent.hasExtra(WHERE)){
           isFromOnBoarding = intent.getBooleanExtra(WHERE,false)
       }
        loadPaywall()

        // The window gets no background, fills the screen and may extend behind the status bar, so
        // only the added fragment supplies visible content.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

    }

    private fun loadPaywall() {
        // For example, paywallType "special_offer" with selnodex_config_SpecialOffer set shows the
        // cached trio with no network call. Any id other than the two placements always goes
        // online.
        if (paywallType == MyConstants.SPECIAL_OFFER) {
            // Only the config is checked, so the paywall and product list must be set alongside it
            // or the non-null assertions throw.
            if (MyConstants.selnodex_config_SpecialOffer != null) {
                /// : present already loaded one
                presentPaywall(
                    MyConstants.selnodex_paywall_SpecialOffer!!,
                    MyConstants.selnodex_product_SpecialOffer!!,
                    MyConstants.selnodex_config_SpecialOffer!!
                )
            } else loadPaywallOnline()

        } else if (paywallType == MyConstants.PLACEMENT_DEFAULT) {
            if (MyConstants.selnodex_config_Default != null) {
                /// : present already loaded one
                presentPaywall(
                    MyConstants.selnodex_paywall_Default!!,
                    MyConstants.selnodex_product_Default!!,
                    MyConstants.selnodex_config_Default!!
                )
            } else loadPaywallOnline()
        } else loadPaywallOnline()

    }

    private fun loadPaywallOnline() {
        // Non-cancelable, so the user cannot dismiss the dialog while the requests are in flight.
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Three dependent callbacks run in turn: the placement id gives the paywall, the paywall
        // gives its products, and the paywall gives its view configuration. Each step starts only
        // after the previous one succeeds, and the results are not stored in MyConstants here.
        Selnodex.getPaywall(paywallType) { res ->
            when (res) {
                is SelnodexResult.Success -> {
                    val paywall = res.value
                    Selnodex.getPaywallProducts(paywall) { res ->
                        when (res) {
                            is SelnodexResult.Success -> {
                                val product = res.value
                                SelnodexUI.getViewConfiguration(paywall) { res ->
                                    progressDialog.cancel()
                                    when (res) {
                                        is SelnodexResult.Success -> {
                                            presentPaywall(paywall, product, res.value)
                                        }

                                        is SelnodexResult.Error -> {
                                            progressDialog.cancel()
                                            finish()
                                            Toast.makeText(
                                                this,
                                                "something went wrong",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }

                            is SelnodexResult.Error -> {
                                progressDialog.cancel()
                                finish()
                                Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }

                is SelnodexResult.Error -> {
                    // Only a first-step failure appends the Selnodex error message to the toast.
                    progressDialog.cancel()
                    finish()
                    Toast.makeText(
                        this,
                        "something went wrong" + res.error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun presentPaywall(
        paywall: SelnodexPaywall,
        product: List<SelnodexPaywallProduct>,
        config: SelnodexUI.LocalizedViewConfiguration
    ) {
        val fragment = PaywallUiFragment.newInstance(paywall, product, config, from)
        // The fragment is added over android.R.id.content with slide animations.
        // commitAllowingStateLoss lets the commit proceed even if the Selnodex callback arrives
        // after the activity has saved its state.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
            )
            .addToBackStack(null)
            .add(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        Log.e("backClick", "crossClick: " + PaywallUiFragment.isCrossClicked)
        // Super is not called, so back never pops the fragment back stack. The activity closes
        // only once isCrossClicked returns true.
        if (PaywallUiFragment.isCrossClicked) {
            // Reads the stored premium flag at close time, defaulting to false, and returns it
            // under "isSubscribed" with RESULT_OK.
            val isSubscribed = sharedPreferences.getBoolean("is_premium", false)
            // Create the result Intent and include the subscription state
            val intent = Intent()

            intent.putExtra("isSubscribed", isSubscribed)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // Otherwise the whole task moves to the background, and this activity stays alive
            // behind it.
            moveTaskToBack(true)
        }

    }

}
