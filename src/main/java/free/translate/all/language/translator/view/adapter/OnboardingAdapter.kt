/*
 * Shows onboarding pages, each with title and description texts and a continue button that reports
 * its page index through OnFinishTutorial. One ExoPlayer is shared across pages, so at most one
 * page plays its looping video at a time. playVideoAtPosition always releases the old player
 * before building a new one. Binding attaches the player only to the page that is playing and
 * clears it on all others, so recycled views never keep a stale player. The owner should call
 * releaseAllPlayers when done, because the player is otherwise never freed.
 */
package free.translate.all.language.translator.view.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.OnboardingLayoutBinding
import free.translate.all.language.translator.model.OnboardItem

class OnboardingAdapter(
    private val mItems: ArrayList<OnboardItem>,
    private val mListener: OnFinishTutorial
) :
    RecyclerView.Adapter<OnboardingAdapter.ViewPagerViewHolder>() {

    /**
     * currentPlayer and currentPlayingPosition are set and cleared together: either both are null
     * and -1, or both describe the page that is playing.
     */
    private var currentPlayer: ExoPlayer? = null
    private var currentPlayingPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.onboarding_layout, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.run {
            val item = mItems[position]
            binding.tvTitleTop.text = item.title_top
            binding.tvTitleBottom.text = item.title_bottom
            binding.tvDescriptionTop.text = item.description_top
            binding.tvDescriptionBottom.text = item.description_bottom
            binding.btnContinue.setOnClickListener {
                // The page index is the position at bind time, so the listener learns which page's
                // button was tapped.
                mListener.onButtonClick(position)
            }
            
            // Set player for video if this is the currently playing position
            if (position == currentPlayingPosition && currentPlayer != null) {
                binding.animationView.player = currentPlayer
            } else {
                binding.animationView.player = null
            }
        }
    }
    
    fun playVideoAtPosition(position: Int, playerView: PlayerView, videoResId: Int) {
        // Release current player
        releaseCurrentPlayer()
        
        // Create new player
        val videoUri = Uri.parse("android.resource://${playerView.context.packageName}/$videoResId")
        currentPlayer = ExoPlayer.Builder(playerView.context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUri))
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            play()
        }
        playerView.player = currentPlayer
        // Recording the position lets a later rebind of this page reattach the same player.
        currentPlayingPosition = position
    }
    
    /**
     * The player is stopped and released before the reference is dropped, and the reset fields
     * keep onBindViewHolder from attaching a released player.
     */
    fun releaseCurrentPlayer() {
        currentPlayer?.apply {
            stop()
            release()
        }
        currentPlayer = null
        currentPlayingPosition = -1
    }
    
    /**
     * Does nothing when no player exists, and the same holds for resumeVideoPlayback.
     */
    fun pauseVideoPlayback() {
        currentPlayer?.pause()
    }
    
    fun resumeVideoPlayback() {
        currentPlayer?.play()
    }
    
    /**
     * Only one player ever exists, so releasing the current one releases them all.
     */
    fun releaseAllPlayers() {
        releaseCurrentPlayer()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    class ViewPagerViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val binding = OnboardingLayoutBinding.bind(ItemView)
    }

    interface OnFinishTutorial {
        fun onButtonClick(page: Int)
    }
}
