/*
 * Hosts the app's main screen: a drawer, a toolbar options menu and a five-page ViewPager2 tied to
 * a TabLayout, with home, conversation, saved chat, history and favourite fragments at fixed
 * positions 0 to 4. onCreate wires billing and three view-model LiveData streams, then sets up the
 * drawer and the tabs. The tab listeners keep currentFragNumber in step with the selected page, so
 * the menu handlers, delete-all and save act on the visible fragment. Back presses go from the
 * back stack to the drawer to the home tab, then clear home input, and only then open an exit
 * dialog, showing a loaded exit interstitial first when one is held. All rating and exit dialogs
 * go through the shared CustomDialog instance, and isPro decides which upgrade and ad views the
 * drawer and toolbar show.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.notifications.firebase.services.MessagingService

import de.hdodenhof.circleimageview.CircleImageView

import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ActivityMainBinding
import free.translate.all.language.translator.databinding.ContentMainBinding
import free.translate.all.language.translator.util.CustomDialog
import free.translate.all.language.translator.util.getInterstitialAdObject
import free.translate.all.language.translator.util.sendFeedback
import free.translate.all.language.translator.util.KeyboardUtils
import free.translate.all.language.translator.util.SimpleRatingBar
import free.translate.all.language.translator.util.TabPageTransformer
import free.translate.all.language.translator.view.adapter.FragmentPageAdapter
import free.translate.all.language.translator.view.Fragments.ConversationFrag
import free.translate.all.language.translator.view.Fragments.FavouriteFragment
import free.translate.all.language.translator.view.Fragments.HistoryFragment
import free.translate.all.language.translator.view.Fragments.HomeFragment
import free.translate.all.language.translator.view.Fragments.SavedChatFragment
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.share
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.util.Calendar

import kotlin.math.ceil

class MainActivity :
    AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    Window.Callback {

    /**
     * Stored in onCreateOptionsMenu. showMenuItem and hideMenuItem go through a null-safe call on
     * it, so they have no effect until the menu exists.
     */
    private var optionsMenu: Menu? = null
    /**
     * Created and initialized in onCreate and released in onDestroy. billingListener reads it back
     * once billing reports it is ready.
     */
    var billingProcessor: BillingProcessor? = null
    /**
     * The exit interstitial. The load callback in onCreate sets it, and it is cleared when the ad
     * closes or the user turns pro. onBackPressed shows this ad or the exit dialog depending on
     * whether it is null.
     */
    var interstitialAd: InterstitialAd? = null

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances. Tab changes finish any open
         * action mode through it.
         */
        var actionMode: ActionMode? = null

        /**
         * Handles the rating bar of the exit dialog, and only for user input. The bar shows the
         * rating rounded up, but the branches test the unrounded value. For example, 3.5 is shown
         * as 4 and takes the store branch. Zero only relabels the exit button. Values up to 3 mark
         * the rating as submitted, send feedback and finish. Values above 3 mark it, open the
         * store page for this package and finish.
         */
        private fun onRatingChanged(view: View, activity: MainActivity, ratingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
            if (fromUser) {
                ratingBar.setRating(ceil(rating))
                if (rating == 0f) {
                    (view.findViewById(R.id.btnExit) as AppCompatButton).text = activity.getString(R.string.exit)
                } else if (rating <= 3f) {
                    activity.viewModel.setUserSubmitRating()
                    (view.findViewById(R.id.btnExit) as AppCompatButton).text = activity.getString(R.string.feedback)
                    activity.sendFeedback()
                    CustomDialog.getInstance(activity).dismissDialog()
                    // Finishing here ends the main activity, which is how the rating flow leaves
                    // the app.
                    activity.finish()
                } else {
                    activity.viewModel.setUserSubmitRating()
                    activity.browse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    CustomDialog.getInstance(activity).dismissDialog()
                    activity.finish()
                }
            }
        }

        /**
         * The exit button's action depends on its current label, which onRatingChanged may have
         * changed. The feedback label sends feedback and the rate-it label opens the store page.
         * Any other label, such as exit, only closes. Every path dismisses the dialog and finishes
         * the activity.
         */
        private fun onRatingExitClicked(view: View, activity: MainActivity, view2: View) {
            val btnText = (view.findViewById(R.id.btnExit) as AppCompatButton).text

            if (btnText == activity.getString(R.string.feedback)) {
                activity.viewModel.setUserSubmitRating()
                activity.sendFeedback()
            } else if (btnText == activity.getString(R.string.rate_it)) {
                activity.viewModel.setUserSubmitRating()
                activity.browse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            }
            CustomDialog.getInstance(activity).dismissDialog()
            activity.finish()
        }

        /**
         * Cancel keeps the activity open but still marks the rating as submitted. After that, back
         * presses show the plain exit question and maybeShowRatingPrompt stops offering the
         * banner.
         */
        private fun onRatingCancelClicked(activity: MainActivity, view: View) {
            activity.viewModel.setUserSubmitRating()
            CustomDialog.getInstance(activity).dismissDialog()
        }

        /**
         * Handles the daily rating banner shown from onBackPressed. Unlike onRatingChanged, it
         * does not round and never finishes the activity. A rating above 3 opens the store page.
         * Any other user value, including 0, sends feedback. Both branches mark the rating as
         * submitted and close the banner.
         */
        private fun onBannerRatingChanged(activity: MainActivity, ratingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
            if (fromUser) {
                if (rating > 3) {
                    activity.viewModel.setUserSubmitRating()
                    activity.browse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    CustomDialog.getInstance(activity).dismissDialog()
                } else {
                    activity.viewModel.setUserSubmitRating()
                    activity.sendFeedback()
                    CustomDialog.getInstance(activity).dismissDialog()
                }
            }
        }

        /**
         * Has the same effect as onRatingCancelClicked: the banner closes and the rating counts as
         * submitted, so the banner is not offered again.
         */
        private fun onBannerCancelClicked(activity: MainActivity, view: View) {
            activity.viewModel.setUserSubmitRating()
            CustomDialog.getInstance(activity).dismissDialog()
        }

        /**
         * TabLayoutMediator calls this once per page, so the positions must match the fragment
         * order built in getFragments. Each tab uses the item_tab layout with its own icon
         * selector and title. A position outside 0 to 4 leaves the tab without a custom view.
         */
        private fun configureTab(activity: MainActivity, tab: TabLayout.Tab, position: Int) {
            when (position) {
                0 -> {
                    tab.setCustomView(R.layout.item_tab)
                    tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(R.drawable.home_tab_selector)
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setText(activity.getString(R.string.home))
                }
                1 -> {
                    tab.setCustomView(R.layout.item_tab)
                    tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(R.drawable.conversation_tab_selector)
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setText(activity.getString(R.string.conversation))
                }
                2 -> {
                    tab.setCustomView(R.layout.item_tab)
                    tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(R.drawable.saved_chat_tab_selector)
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setText(activity.getString(R.string.saved_chat))
                }
                3 -> {
                    tab.setCustomView(R.layout.item_tab)
                    tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(R.drawable.history_tab_selector)
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setText(activity.getString(R.string.history))
                }
                4 -> {
                    tab.setCustomView(R.layout.item_tab)
                    tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(R.drawable.favorite_tab_selector)
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setText(activity.getString(R.string.favorite))
                }
            }
        }
    }

    /**
     * Opens the subscription screen from the drawer header button and closes the drawer behind it.
     */
    private fun onUpgradeClicked(activity: MainActivity, view: View) {
        activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

        /**
         * Koin's viewModel delegate is lazy, so the view model is created on first access inside
         * onCreate.
         */
        val viewModel: MainActivityViewModel by viewModel()
        lateinit var binding: ActivityMainBinding
        /**
         * Bound to the main content already inflated inside binding, so both bindings refer to the
         * same view tree.
         */
        lateinit var mainContentBinding: ContentMainBinding
        /**
         * Mirrors the view model's auto-ads-removed flag. It is read by updateProUi and by the
         * notification observer in onCreate.
         */
        var isPro = false
        /**
         * Index of the page the tab listeners last reported. It is used to index fragments, so it
         * must stay within 0 to 4.
         */
        var currentFragNumber: Int = 0
        /**
         * Shown whenever a tab is reselected, if it has been set.
         */
        var backupInterstitialAd: InterstitialAd? = null
        /**
         * Built once by getFragments and handed to the pager adapter. Every lookup by
         * currentFragNumber relies on its fixed order.
         */
        private var fragments: ArrayList<Fragment>? = null
        /**
         * Read by updateProUi to fill the drawer's native ad for users who are not pro.
         */
        private var nativeAd: NativeAd? = null

        /**
         * When the billing client is ready, owned purchases are reloaded. An active limited1year
         * subscription then turns ads off through the view model, which in turn fires the
         * isAutoAdsRemoved observer in onCreate. The other callbacks take no action.
         */
        private val billingListener = object : BillingProcessor.IBillingHandler {
            override fun onBillingInitialized() {
                billingProcessor?.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        // Comparing with true treats a null processor the same as having no
                        // subscription.
                        if (billingProcessor?.isSubscribed("limited1year") == true) {
                            viewModel.setAutoAdsRemoved(true)
                        }
                    }

                    override fun onPurchasesError() {
                    }
                })
            }

            override fun onPurchaseHistoryRestored() {
            }

            override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The binding must be inflated and set as content before any findViewById below,
            // because every later lookup searches this tree.
            binding = ActivityMainBinding.inflate(layoutInflater)
            mainContentBinding = ContentMainBinding.bind(binding.mainContent.root)
            setContentView(binding.root)

            // initialize starts the connection whose result arrives in billingListener.
            billingProcessor = BillingProcessor.newBillingProcessor(this, null, billingListener)
            billingProcessor?.initialize()

            // Loading happens only when the remote details allow it. The close callback clears
            // the shown ad and shows the exit-only dialog straight away.
            viewModel.Exit_Interstitial().observe(this) { remoteAdDetails ->
                if (remoteAdDetails.show) {
                    // The loaded object is cast before it is stored. The exit dialog opened when
                    // the ad closes always gets false, so after an ad the rating bar is never
                    // offered.
                    getInterstitialAdObject("Exit_Interstitial", remoteAdDetails.adId, "", remoteAdDetails.priority, { interstitialAd ->
                        this.interstitialAd = interstitialAd as InterstitialAd
                    }, {
                        interstitialAd = null
                        showRatingOrExitDialog(false)
                    }, {})
                }
            }

            // When pro, the exit ad is dropped so back presses go straight to the dialog, and the
            // drawer and toolbar switch to the pro layout. A false value changes nothing here, and
            // the free layout comes from updateProUi in onResume.
            viewModel.isAutoAdsRemoved().observe(this) { isPro ->
                this.isPro = isPro
                if (this.isPro) {
                    interstitialAd = null
                    MessagingService.u.a()
                    updateProUi()
                }
            }

            // Only a non-null true value for a user who is not pro leads to the call. isPro is
            // whatever the auto-ads observer last set, so the outcome depends on which LiveData
            // delivers first.
            viewModel.Show_Notification().observe(this) { adFree ->
                if (adFree != null) {
                    if (!isPro && adFree) {
                        MessagingService.u.c()
                    }
                }
            }

            // Drawer setup needs the toolbar and navigation view from the binding. Tabs come last,
            // and setupTabs ends by selecting tab 0, which reaches the tab listener added at its
            // start.
            initExtras()
            setupDrawer()

            Timber.tag("MainActivity_onCreate").i("Main Activity open")

            setupTabs()
        }

        /**
         * Re-applies the pro or free layout each time the screen returns. On the home page it also
         * lets the home fragment start clipboard translation again.
         */
        override fun onResume() {
            super.onResume()
            updateProUi()
            if (findViewById<ViewPager2>(R.id.mainViewPager).currentItem == 0) {
                // fragments has been built by now, because onCreate ran setupTabs before the first
                // onResume.
                val currentFragment = fragments!![0] as HomeFragment? ?: return
                currentFragment.canStartClipTranslation = true
            }
        }

        /**
         * Storing the menu lets showMenuItem and hideMenuItem change its items later from the tab
         * listeners.
         */
        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            optionsMenu = menu
            menuInflater.inflate(R.menu.main_transilate, menu)
            return super.onCreateOptionsMenu(menu)
        }

        /**
         * Text-to-speech is stopped whenever the user leaves through home or recents, not only
         * when the activity is destroyed.
         */
        override fun onUserLeaveHint() {
            viewModel.shutDownTTS()
            super.onUserLeaveHint()
        }

        /**
         * Billing is released before super so the connection does not outlive the activity.
         */
        override fun onDestroy() {
            viewModel.shutDownTTS()
            billingProcessor?.release()
            super.onDestroy()
        }

        /**
         * Closes the drawer and consumes the event. The per-item actions are in the lambda that
         * setupDrawer sets on the navigation view.
         */
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            item.itemId
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            return true
        }

        /**
         * Back handling runs in a fixed order: a screen put on the back stack (the plans) is closed
         * first, then an open drawer, any tab other than
         * home returns to home, and on home a visible result or typed text is cleared before any
         * exit flow starts. The activity never calls super here, so it only finishes through the
         * dialog buttons.
         */
        override fun onBackPressed() {
            // Only one entry is popped per press, so each back press closes one stacked screen.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return
            }
            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                return
            }

            if (findViewById<ViewPager2>(R.id.mainViewPager).currentItem == 0) {
                // The home fragment is read from the adapter at index 0. A null adapter or entry
                // skips both clearing steps and falls through to the exit flow.
                val adapter = findViewById<ViewPager2>(R.id.mainViewPager).adapter as FragmentPageAdapter?
                val sourceFragment = adapter?.fragments?.get(0) as HomeFragment?

                if (sourceFragment != null && sourceFragment.binding.root
                        ?.findViewById<RelativeLayout>(R.id.cvTranslationResult)?.visibility == View.VISIBLE
                ) {
                    // A visible result is cleared first, and a user who has not rated may also get
                    // the daily banner. The press ends here either way.
                    sourceFragment.clearEverything()

                    if (!viewModel.isUserSubmitRating()) {
                        maybeShowRatingPrompt()
                    }
                    return
                }

                // Reads the typed text. A non-empty field clears the screen with no prompt, so
                // even a single typed letter stops the exit flow.
                val etLanguage = sourceFragment?.binding?.root?.findViewById<EditText>(R.id.etLanguage)?.text

                if (sourceFragment != null && etLanguage != null && etLanguage.length > 0) {
                    sourceFragment.clearEverything()
                    return
                }

                // With no ad loaded, the exit dialog opens at once. Users who already rated get
                // the plain exit question, and others get the rating bar.
                if (interstitialAd == null) {
                    if (viewModel.isUserSubmitRating()) {
                        showRatingOrExitDialog(false)
                    } else {
                        showRatingOrExitDialog(true)
                    }
                } else {
                    // With an ad ready, a notice dialog is shown first and replaced by the ad one
                    // second later. The ad's close callback from onCreate then opens the exit
                    // dialog.
                    val dialogView = layoutInflater.inflate(R.layout.dialog_before_interstitial, null, false)
                    Handler(Looper.getMainLooper()).postDelayed({
                        CustomDialog.getInstance(this).dismissDialog()
                        // The field is read again inside the delayed task, so if it was cleared
                        // during that second, no ad is shown.
                        interstitialAd?.show(this)
                    }, 1000L)
                    CustomDialog.getInstance(this).setContentView(dialogView, false)?.showDialog()
                }
            } else {
                // Any other tab just returns to home. The tab listeners then update
                // currentFragNumber and the menu.
                findViewById<ViewPager2>(R.id.mainViewPager).setCurrentItem(0)
            }
        }

        /**
         * Every item is consumed by returning true, including ids not listed here.
         */
        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.del -> {
                    // Delete asks for confirmation first. The clearing runs on the current tab's
                    // fragment through onDeleteAllClicked.
                    val view = layoutInflater.inflate(R.layout.delete_conformation_view, null)
                    view.findViewById<View>(R.id.btnCancel).setOnClickListener {
                        CustomDialog.getInstance(this).dismissDialog()
                    }
                    view.findViewById<View>(R.id.btnDelete).setOnClickListener {
                        try {
                            // An exception while clearing is printed, and the dialog still closes
                            // afterwards.
                            onDeleteAllClicked()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        CustomDialog.getInstance(this).dismissDialog()
                    }
                    CustomDialog.getInstance(this).setContentView(view, true)?.showDialog()
                }

                R.id.item_subscription -> {
                    Timber.tag("Main_Pro_btn_click").i("Main Activity setting button click")
                    startActivity(
                        Intent(
                            applicationContext,
                            SubscriptionActivity::class.java
                        )
                    )
                }

                // Save acts only when the current page is the conversation fragment.
                R.id.save -> onSaveConversationClicked()
            }

            return true
        }

        fun initExtras() {
        }

        /**
         * Makes the toolbar the action bar and ties the drawer toggle to it. It then wires the
         * header upgrade button, the clipboard switch, the two promoted rows and the item
         * listener. Views are found through findViewById, so this must run after setContentView.
         */
        fun setupDrawer() {
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)

            // The two zeros are passed for the open and close accessibility string resources, so
            // none are given.
            val toggle = ActionBarDrawerToggle(
                this,
                findViewById<DrawerLayout>(R.id.drawer_layout),
                findViewById<Toolbar>(R.id.toolbar),
                0,
                0
            )
            toggle.setDrawerIndicatorEnabled(true)
            toggle.setDrawerSlideAnimationEnabled(true)
            findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
            // syncState matches the indicator to the drawer's current open or closed state once
            // the toggle is attached.
            toggle.syncState()

            // A null tint keeps the menu icons in their own colours.
            findViewById<NavigationView>(R.id.nav_view).setItemIconTintList(null)
            val activity = this
            findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<Button>(R.id.btnUpgradeNow)
                .setOnClickListener { view -> onUpgradeClicked(activity, view) }

            val clipboardMenu =
                findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_clipboard_translate)
            // The switch writes every change to the view model. The listener is set before the
            // stored value is applied, so setChecked may write that same value back.
            clipboardMenu.actionView
                .findViewById<SwitchCompat>(R.id.switchCompat)
                .setOnCheckedChangeListener { _, isChecked ->
                    viewModel.autoClipboardTranslation = isChecked
                }

            clipboardMenu.actionView
                .findViewById<SwitchCompat>(R.id.switchCompat)
                .setChecked(viewModel.autoClipboardTranslation)

            val addMenu =
                findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_document_scanner_ad)
            val vpnMenu =
                findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_free_vpn_ad)

            // Both promoted rows share one action-view layout, so each row gets its own text and
            // icon here.
            addMenu.actionView.findViewById<AppCompatTextView>(R.id.tvNavAd)
                .setText(getString(R.string.document_scanner_ad))
            addMenu.actionView.findViewById<AppCompatImageView>(R.id.iconNavAd)
                .setImageResource(R.drawable.document_scanner)

            vpnMenu.actionView.findViewById<AppCompatTextView>(R.id.tvNavAd)
                .setText(getString(R.string.free_vpn_unlimited_ad))
            vpnMenu.actionView.findViewById<AppCompatImageView>(R.id.iconNavAd)
                .setImageResource(R.drawable.free_vpn)

            // Set here, so drawer taps are handled by this lambda rather than
            // onNavigationItemSelected. Items open an external page, the feedback flow, a share
            // sheet or the subscription screen, and the drawer closes after any item.
            findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.nav_document_scanner_ad -> {
                        browse("https://play.google.com/store/apps/details?id=document.scanner.scan.pdf.image.text")
                    }
                    R.id.nav_email -> {
                        sendFeedback()
                    }
                    R.id.nav_free_vpn_ad -> {
                        browse("https://play.google.com/store/apps/details?id=all.currencyconverter.easyconverter")
                    }
                    R.id.nav_privacy_policy -> {
                        browse("https://privacy.example/policy.html")
                    }
                    R.id.nav_pro_version -> {
                        startActivity(intentFor<SubscriptionActivity>())
                    }
                    R.id.nav_share -> {
                        share("https://play.google.com/store/apps/details?id=$packageName")
                    }
                }
                closeDrawer()
                true
            }
        }

        /**
         * The listener is added before the adapter and mediator exist, so the tab events they
         * cause, and the final select of tab 0, all go through it.
         */
        fun setupTabs() {
            findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    try {
                        KeyboardUtils.hideKeyboard(this@MainActivity)
                        // The position of the tab that fired. Selection hides the keyboard,
                        // updates the menu and expands this tab's title.
                        currentFragNumber = tab.position
                        onTabClicked()
                        expandTabTitle(tab)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    try {
                        KeyboardUtils.hideKeyboard(this@MainActivity)
                        actionMode?.finish()
                        // Collapse the title of the tab that loses focus
                        val lp = tab.customView?.findViewById<TextView>(R.id.tvTab)?.layoutParams
                        if (lp != null) {
                            // A zero height hides the title, while the tab's icon stays visible.
                            lp.height = 0
                        }
                        tab.customView?.findViewById<TextView>(R.id.tvTab)?.layoutParams = lp
                        // TabLayout reports the old tab as unselected before it reports the new
                        // one as selected. This value, the menu state and the refresh are for the
                        // old tab, and onTabSelected then overwrites the value.
                        currentFragNumber = tab.position
                        onTabClicked()
                        refreshCurrentFragment()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Reselecting a tab shows the backup interstitial when one is held, then
                    // expands the title again.
                    if (backupInterstitialAd != null) {
                        backupInterstitialAd?.show(this@MainActivity)
                    }
                    expandTabTitle(tab)
                }
            })

            findViewById<ViewPager2>(R.id.mainViewPager).adapter = FragmentPageAdapter(
                this,
                getFragments()
            )
            // A limit of 4 on each side keeps all five pages created, whichever page is shown.
            findViewById<ViewPager2>(R.id.mainViewPager).offscreenPageLimit = 4
            findViewById<ViewPager2>(R.id.mainViewPager).setPageTransformer(TabPageTransformer())

            // The mediator creates one tab per adapter page and styles each through configureTab.
            // attach links tab clicks and page swipes in both directions.
            TabLayoutMediator(
                findViewById<TabLayout>(R.id.tabLayout),
                findViewById<ViewPager2>(R.id.mainViewPager)
            ) { tab, position ->
                configureTab(
                    this,
                    tab,
                    position
                )
            }.attach()

            findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0)?.select()
        }

        /**
         * The counterpart of the collapse in onTabUnselected: the selected tab's title goes back
         * to its natural height.
         */
        private fun expandTabTitle(tab: TabLayout.Tab) {
            KeyboardUtils.hideKeyboard(this)
            actionMode?.finish()
            val lp = tab.customView?.findViewById<TextView>(R.id.tvTab)?.layoutParams
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tab.customView?.findViewById<TextView>(R.id.tvTab)?.layoutParams = lp
        }

        /**
         * Looks up the fragment at currentFragNumber and asks it to reload. The conversation page
         * gets the view model's current message list. Home has no branch, and nothing happens
         * before fragments is built.
         */
        fun refreshCurrentFragment() {
            val currentFragment = fragments?.get(currentFragNumber) ?: return

            if (currentFragment is ConversationFrag) {
                currentFragment.toggleVisibility(viewModel.getChatMessagesList_2())
            } else if (currentFragment is SavedChatFragment) {
                currentFragment.updateFragmentData()
            } else if (currentFragment is HistoryFragment) {
                currentFragment.updateFragmentData()
            } else if (currentFragment is FavouriteFragment) {
                currentFragment.updateFragmentData()
            }
        }

        /**
         * Dispatches delete-all by fragment type, and each fragment's own clear method does the
         * work. On home, or when fragments is null, nothing happens.
         */
        fun onDeleteAllClicked() {
            val currentFragment = fragments?.get(currentFragNumber)

            if (currentFragment != null && currentFragment !is HomeFragment) {
                if (currentFragment is ConversationFrag) {
                    Timber.tag("Conv_delete_all_click").i("Conversation delete button click")
                    currentFragment.clearChat()
                } else if (currentFragment is SavedChatFragment) {
                    Timber.tag("Saved_chat_delete_all").i("Saved chat delete all button click")
                    currentFragment.clearHistory()
                } else if (currentFragment is HistoryFragment) {
                    Timber.tag("History_delete_all").i("History delete all button click")
                    currentFragment.clearHistory()
                } else if (currentFragment is FavouriteFragment) {
                    Timber.tag("Favorite_delete_all").i("Favorite delete all button click")
                    currentFragment.clearHistory()
                }
            }
        }

        /**
         * Selects a tab and forwards the activity's launch intent to it. Only position 0 uses the
         * intent, and an out-of-range position returns without action.
         */
        fun selectTab(position: Int) {
            val tab = findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(position) ?: return
            tab.select()
            val intent = getIntent()
            postFragmentIntent(position, intent)
        }

        /**
         * Selects home and hands the given intent to the home fragment through postFragmentIntent.
         */
        fun selectHomeTab(intent: Intent) {
            val tab = findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0) ?: return
            tab.select()
            postFragmentIntent(0, intent)
        }

        /**
         * Closes the drawer only when it is open, so drawer items can call this in any state.
         */
        fun closeDrawer() {
            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            }
        }

        /**
         * Creates the five fragments once, in the tab order configureTab expects, and returns the
         * same list on later calls. An exception during creation is printed, and whatever was
         * built so far is returned.
         */
        fun getFragments(): List<Fragment>? {
            try {
                if (fragments == null) {
                    fragments = ArrayList()
                    fragments!!.add(0, HomeFragment())
                    fragments!!.add(1, ConversationFrag())
                    fragments!!.add(2, SavedChatFragment())
                    fragments!!.add(3, HistoryFragment())
                    fragments!!.add(4, FavouriteFragment())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fragments
        }

        /**
         * Updates the toolbar for the current page. Home hides delete and save. Conversation shows
         * save only when the view model holds at least one message, e.g. a list of size 1 shows
         * it. The three list pages reload their data and leave the menu items as they are.
         */
        fun onTabClicked() {
            val currentFragment = fragments?.get(currentFragNumber)

            if (currentFragment != null) {
                if (currentFragment is HomeFragment) {
                    Timber.tag("Home_Tab_clik").i("Main Activity home tab click")
                    hideMenuItem(R.id.del)
                    hideMenuItem(R.id.save)
                } else if (currentFragment is ConversationFrag) {
                    Timber.tag("Conversation_Tab_clik").i("Main Activity conversation tab click")
                    if (viewModel.getChatMessagesList_2() != null && viewModel.getChatMessagesList_2()!!.size > 0) {
                        showMenuItem(R.id.save)
                        hideMenuItem(R.id.del)
                    } else {
                        hideMenuItem(R.id.del)
                        hideMenuItem(R.id.save)
                    }
                } else if (currentFragment is SavedChatFragment) {
                    Timber.tag("Chat_history_Tab_clik").i("Main Activity chat history tab click")
                    currentFragment.updateFragmentData()
                } else if (currentFragment is HistoryFragment) {
                    Timber.tag("Saved_chat_Tab_clik").i("Main Activity saved chat tab click")
                    currentFragment.updateFragmentData()
                } else if (currentFragment is FavouriteFragment) {
                    Timber.tag("favorite_tab_click").i("Main Activity favorite tab click")
                    currentFragment.updateFragmentData()
                }
            }
        }

        fun postFragmentIntent(position: Int, data: Intent) {
            // Posting defers the page change and the fragment update to a later turn of the main
            // loop, after the tab selection above has been handled.
            Handler().post {
                findViewById<ViewPager2>(R.id.mainViewPager)?.setCurrentItem(position)

                if (position == 0) {
                    // Only the home page receives the intent; other positions just switch page.
                    val fragment = fragments!![0] as HomeFragment? ?: return@post
                    fragment.updateUiWithHistoryItem2(data)
                }
            }
        }

        /**
         * Fills the drawer header's ad view from a loaded native ad. The headline is always set;
         * the icon, body and call-to-action are set only when present, and each missing part is
         * hidden. The view becomes visible only after setNativeAd registers the ad. If the layout
         * has no such view, nothing happens.
         */
        fun populateNativeAd(nativeAd: NativeAd?) {
            if (nativeAd != null) {
                val navigationView = findViewById<DrawerLayout>(R.id.drawer_layout)
                    .findViewById<NavigationView>(R.id.nav_view)
                val adView = navigationView.findViewById<NativeAdView>(R.id.nativeAdview)

                adView?.let {
                    it.findViewById<TextView>(R.id.tvAdTitle).text = nativeAd.headline

                    it.mediaView = it.findViewById<MediaView>(R.id.ad_media)
                    // Images the media view adds later are scaled down if needed so they show
                    // whole, without cropping.
                    it.mediaView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(parent: View?, child: View?) {
                            if (child is ImageView) {
                                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                        }

                        override fun onChildViewRemoved(parent: View?, child: View?) {
                        }
                    })

                    if (nativeAd.icon == null) {
                        it.findViewById<CircleImageView>(R.id.ivAdIcon).visibility = View.GONE
                    } else {
                        it.findViewById<CircleImageView>(R.id.ivAdIcon).visibility = View.VISIBLE
                        it.findViewById<CircleImageView>(R.id.ivAdIcon).setImageDrawable(nativeAd.icon!!.drawable)
                    }

                    if (nativeAd.body == null) {
                        navigationView.findViewById<TextView>(R.id.tvAdBody).visibility = View.GONE
                    } else {
                        navigationView.findViewById<TextView>(R.id.tvAdBody).text = nativeAd.body
                    }

                    if (nativeAd.callToAction == null) {
                        it.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.GONE
                    } else {
                        it.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.VISIBLE
                        it.findViewById<Button>(R.id.btnAdCallToAction).text = nativeAd.callToAction
                        it.callToActionView = it.findViewById<Button>(R.id.btnAdCallToAction)
                    }

                    it.setNativeAd(nativeAd)
                    it.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Switches the drawer and toolbar between the pro and free layouts. Pro hides the upgrade
         * text, icons, button, native ad and both pro entries. Free shows them again and refills
         * the ad when one is held. The toolbar step is null-safe, so a missing menu or item is
         * skipped.
         */
        fun updateProUi() {
            if (isPro) {
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<ConstraintLayout>(R.id.rlDescIcons)
                    .visibility = View.GONE
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<Button>(R.id.btnUpgradeNow).visibility = View.GONE
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<NativeAdView>(R.id.nativeAdview).visibility = View.GONE

                findViewById<NavigationView>(R.id.nav_view)
                    .menu
                    .findItem(R.id.nav_pro_version)
                    .isVisible = false

                findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.item_subscription)?.isVisible =
                    false
            } else {
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<ConstraintLayout>(R.id.rlDescIcons)
                    .visibility = View.VISIBLE
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<Button>(R.id.btnUpgradeNow).visibility = View.VISIBLE

                // The free branch does not re-show the native ad view directly. populateNativeAd
                // makes it visible only when an ad is held.
                nativeAd?.let(this::populateNativeAd)

                findViewById<NavigationView>(R.id.nav_view)
                    .menu
                    .findItem(R.id.nav_pro_version)
                    .isVisible = true

                findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.item_subscription)?.isVisible =
                    true
            }
        }

        fun showMenuItem(id: Int) {
            optionsMenu?.findItem(id)?.isVisible = true
        }

        fun hideMenuItem(id: Int) {
            optionsMenu?.findItem(id)?.isVisible = false
        }

        fun showActionBar() {
            supportActionBar?.show()
        }

        fun hideActionBar() {
            supportActionBar?.hide()
        }

        /**
         * Offers the rating banner after a cleared translation, at most once a day, to users who
         * have not rated. The timestamp is stored before the dialog shows, so dismissing it still
         * counts. For example, 30 hours since the last showing is 108000000 / 86400000 = 1, so the
         * banner shows. At 23 hours, the integer division gives 0.
         */
        fun maybeShowRatingPrompt() {
            if (!viewModel.isUserSubmitRating()) {
                val now = Calendar.getInstance().timeInMillis
                // Show the prompt at most once per day (86400000 ms)
                if ((now - viewModel.lastRatingDialogShownTimeOnTranslate) / 86400000 >= 1L) {
                    viewModel.lastRatingDialogShownTimeOnTranslate = now
                    val view = layoutInflater.inflate(R.layout.dlg_rating_banner, null)
                    val activity = this@MainActivity
                    view.findViewById<SimpleRatingBar>(R.id.ratingBar)
                        .setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                            onBannerRatingChanged(activity, ratingBar, rating, fromUser)
                        }
                    // The exit button is hidden, so the banner offers only rating or cancel.
                    view.findViewById<AppCompatButton>(R.id.btnExit).visibility = View.GONE
                    view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
                        onBannerCancelClicked(activity, it)
                    }
                    CustomDialog.getInstance(this).setContentView(view, true)?.showDialog()
                }
            }
        }

        /**
         * Callers pass true only when the user has not submitted a rating. True keeps the rating
         * bar and wires it to onRatingChanged. False hides the rating parts and turns the text
         * into a plain exit question. Both variants share the same exit and cancel buttons.
         */
        private fun showRatingOrExitDialog(isUserRated: Boolean) {
            val view = layoutInflater.inflate(R.layout.dlg_rating_banner, null)
            val activity = this@MainActivity

            if (isUserRated) {
                view.findViewById<SimpleRatingBar>(R.id.ratingBar)
                    .setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                        onRatingChanged(view, activity, ratingBar, rating, fromUser)
                    }
            } else {
                view.findViewById<SimpleRatingBar>(R.id.ratingBar).visibility = View.GONE
                view.findViewById<TextView>(R.id.labelDescription).visibility = View.GONE
                view.findViewById<ImageView>(R.id.ivPointer).visibility = View.GONE

                view.findViewById<AppCompatTextView>(R.id.tvEDDescription)
                    .apply {
                        text = getString(R.string.do_you_want_to_exit)
                        textSize = 14f
                        // Removes every drawable around the description, so the plain variant
                        // shows text only.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
            }

            view.findViewById<AppCompatButton>(R.id.btnExit).setOnClickListener {
                onRatingExitClicked(view, activity, it)
            }
            view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
                onRatingCancelClicked(activity, it)
            }
            CustomDialog.getInstance(activity)
                .setContentView(view, false)
                ?.showDialog()
        }

    /**
     * Only the conversation page can save; on any other page this just logs.
     */
    fun onSaveConversationClicked() {
        Timber.tag("Conv_save_btn_click").i("Save conversation  button click")
        val tab = fragments!![currentFragNumber]

        if (tab is ConversationFrag) {
            tab.saveChat()
        }
    }

}
