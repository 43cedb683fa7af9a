/*
 * Holds a banner-ad row for a RecyclerView, keeping the row view and a callback taking a position
 * and an AdView.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView

class BannerAdsHolder(var view : View, var onNewAdLoaded: (Int, AdView) -> Unit) : RecyclerView.ViewHolder(view) {
    fun setData(bannerAd: Any?, pos: Int) {

    }
}
