/*
 * Counts down five seconds in one-second ticks while marking a rewarded ad as showing, then clears
 * that mark and the fragment's timer state.
 */
package free.translate.all.language.translator.view.Fragments

import android.os.CountDownTimer

import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.DialogDailyRewardBinding
import free.translate.all.language.translator.util.setRewardedAdShowing

class DailyRewardCountDownTimer(private val dialogBinding: DialogDailyRewardBinding, private val fragmentContext : HomeFragment) :
    CountDownTimer(5000, 1000) {

    override fun onTick(p0: Long) {
        setRewardedAdShowing(true)
        // The fixed "0" pads the seconds: with 3000 ms left the label ends in " 03".
        dialogBinding.watchAdToUnlock.text = fragmentContext.getString(R.string.ad_will_show_in) +" 0"+ (p0 / 1000)
    }

    override fun onFinish() {

        fragmentContext.timer?.cancel()
        setRewardedAdShowing(false)
        fragmentContext.isTimerRunning = false
    }
}
