/*
 * Runs a three-page swipeable tutorial in which each page plays its own video over looping
 * background music, then sends the user onward from the last page. onCreate builds the pages and
 * starts the music player. A page-change callback moves video playback from the previous page's
 * view to the newly selected one through the adapter. On the last page, onButtonClick either opens
 * the paywall or goes straight to the language fragment or home, and the paywall's result callback
 * makes the same language-or-home choice. The lifecycle methods pause, resume and release both the
 * adapter's video players and the music player.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fast.billingclientkoin.utils.SharedPreferencesWrapper
import free.translate.all.language.translator.R
import free.translate.all.language.translator.model.OnboardItem
import free.translate.all.language.translator.view.Fragments.LanguageAtStartFragment
import free.translate.all.language.translator.view.activity.paywall.PaywallUi
import free.translate.all.language.translator.view.adapter.OnboardingAdapter
import free.translate.all.language.translator.viewModels.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : AppCompatActivity(),
    OnboardingAdapter.OnFinishTutorial {

    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: OnboardingAdapter
    private var sharedPreferences: SharedPreferencesWrapper? = null

    private var player: ExoPlayer? = null

    val splashViewModel: SplashViewModel by viewModel()

    private val items = ArrayList<OnboardItem>()

    // Register activity result launcher
    private val paywallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getBooleanExtra("isSubscribed", false)
            // Reached only when the paywall returns RESULT_OK; any other result leaves the
            // tutorial on screen. This is the same routing as the premium branch of onButtonClick:
            // the language picker if it has not been shown yet, otherwise home.
            if (!splashViewModel.isLanguagesScreenShown()) {
                // commitAllowingStateLoss lets the transaction run even after the activity's state
                // has been saved, at the risk of the change being lost if that state is later
                // restored.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, LanguageAtStartFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            } else {
                goToHome()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        sharedPreferences = SharedPreferencesWrapper(this)
        viewPager = findViewById(R.id.view_pager_tutorial)
        setupViewPagerTutorial()

        // Initialize Media3 ExoPlayer
        val mediaUri = RawResourceDataSource.buildRawResourceUri(R.raw.onboarding_bg_music)
        // The player is kept in a field so that onPause, onResume and onDestroy can control it.
        // REPEAT_MODE_ONE loops the single track, and prepare is called before play so that
        // loading starts at once.
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(mediaUri))
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
            play()
        }

    }


    private fun setupViewPagerTutorial() {

        // For example, 2400x1080 gives 2.22, which picks the tall videos, while 1920x1080 gives
        // 1.78, which keeps the regular ones.
        val aspectRatio = aspectRatio()

        var lastVideoRes = R.raw.onboarding1
        var midVideoRes = R.raw.onboarding2
        var firstVideoRes = R.raw.onboarding3

        if (aspectRatio >= 2.166f) {

            lastVideoRes = R.raw.onboarding1_tall
            midVideoRes = R.raw.onboarding2_tall
            firstVideoRes = R.raw.onboarding3_tall
        }

        // The order of these adds fixes the page indexes 0 to 2, and onButtonClick treats index 2
        // as the last page.
        items.add(
            OnboardItem(
                getString(R.string.title_top_page_1),
                getString(R.string.title_bottom_page_1),
                getString(R.string.description_top_page_1),
                getString(R.string.description_bottom_page_1),
                lastVideoRes
            )
        )


        items.add(
            OnboardItem(
                getString(R.string.title_top_page_2),
                getString(R.string.title_bottom_page_2),
                getString(R.string.description_top_page_2),
                getString(R.string.description_bottom_page_2),
                midVideoRes
            )
        )

        items.add(
            OnboardItem(
                getString(R.string.title_top_page_3),
                getString(R.string.title_bottom_page_3),
                getString(R.string.description_top_page_3),
                getString(R.string.description_bottom_page_3),
                firstVideoRes
            )
        )


        adapter = OnboardingAdapter(items, this)
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        // With one page kept on each side, the previous page's view holder is usually still bound
        // when the next page is selected, so its player can be detached.
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // -1 means no page has been selected yet, so the first selection has nothing to
            // detach.
            private var previousPosition = -1

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The cast relies on ViewPager2's first child being its internal RecyclerView.
                val recyclerView = viewPager.getChildAt(0) as RecyclerView

                if (previousPosition != -1) {
                    val previousViewHolder =
                        recyclerView.findViewHolderForAdapterPosition(previousPosition)
                    if (previousViewHolder is OnboardingAdapter.ViewPagerViewHolder) {
                        previousViewHolder.binding.animationView.player = null // Detach the player
                    }
                }

                val currentViewHolder =
                    recyclerView.findViewHolderForAdapterPosition(position)
                // If the page is not laid out yet, the view holder is null and no video is started
                // from this call.
                if (currentViewHolder is OnboardingAdapter.ViewPagerViewHolder) {
                    val playerView = currentViewHolder.binding.animationView
                    adapter.playVideoAtPosition(
                        position,
                        playerView,
                        items[position].animation
                    )
                }

                previousPosition = position
            }

        })
    }

    /**
     * Compute aspect ratio of screen
     */
    private fun aspectRatio(): Float {
        val metrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(metrics)
        val screenHeight = metrics.heightPixels
        val screenWidth = metrics.widthPixels

        // Height is divided by width, so a portrait screen gives a value above 1.
        return screenHeight.toFloat() / screenWidth.toFloat()
    }

    override fun onButtonClick(page: Int) {
        // Index 2 is the third and final page, so only that page's button ends the tutorial.
        if (page == 2) {
            // This flag is set before the preferences check, so it is recorded even if the method
            // returns early on the next line.
            splashViewModel.setOnboardingScreenShown(true)
            val prefs = sharedPreferences ?: return
            // A missing key reads as true, so the paywall opens only when is_premium is stored as
            // false.
            if (!prefs.getBoolean("is_premium", true)) {
                val intent = Intent(this, PaywallUi::class.java)
                paywallLauncher.launch(intent)
            } else {
                if (!splashViewModel.isLanguagesScreenShown()) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, LanguageAtStartFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                    adapter.pauseVideoPlayback()
                    player?.pause()
                } else {
                    goToHome()
                }
            }
        } else {
            // A smooth scroll to the next page, which fires onPageSelected and hands video
            // playback to that page.
            viewPager.setCurrentItem(page + 1, true)
        }
    }

    public fun goToHome() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the stack
            // instead of stacking a new one. finishAffinity then closes this activity and the ones
            // below it that share its affinity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        finishAffinity()
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseVideoPlayback()
        player?.pause() // Pause the music when the activity's paused
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts first and is paused again below if the language fragment is covering
        // the tutorial.
        adapter.resumeVideoPlayback()
        player?.play() // Resume the music when the activity's resumed

        // Keep playback paused while the language fragment is shown
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (currentFragment is LanguageAtStartFragment) {
            adapter.pauseVideoPlayback()
            player?.pause() // Pause the music when the fragment is shown
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // adapter is lateinit and is assigned in setupViewPagerTutorial during onCreate.
        adapter.releaseAllPlayers() // Release all players when destroyed
        player?.release() // Release the player when the activity is destroyed
        player = null
    }

    override fun onBackPressed() {
        // If LanguageAtStartFragment is being shown
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // super is not called, so Back only acts while the language fragment is showing; on the
        // tutorial pages the press is consumed.
        if (currentFragment is LanguageAtStartFragment) {
            // Both flags are set before the fragment is asked to continue, so the language screen
            // counts as done whatever it does next.
            splashViewModel.isLanguageShowing = false
            splashViewModel.setLanguagesScreenShown(true)
            currentFragment.showInterOrNavigate(true)
        }
    }
}
