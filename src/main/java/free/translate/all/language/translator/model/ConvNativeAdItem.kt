package free.translate.all.language.translator.model

import androidx.recyclerview.widget.RecyclerView

import c.e.b.b.a.t.g_2

import free.translate.all.language.translator.view.adapter.ConvNativeAdViewHolder

class ConvNativeAdItem(var nativeAd : g_2,var isMe : Boolean) : BaseItem() {
    // Ads on the user's side and on the other side use different view types
    override fun itemType(): Int {
        return if (isMe) 3 else 4
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConvNativeAdViewHolder).bindNativeAd(nativeAd, position)
    }
}
