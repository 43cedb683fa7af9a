/*
 * Lists the ad request outcomes recorded by AdsManagerX, one text row each.
 */
package com.hm.admanagerx.adsanalysis

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the strings of items as rows, one bare TextView each, in list order; the item count and
 * each bind read items directly.
 */
class AdAnalyticsTrackerAdapter(private val items: List<String>) :
    RecyclerView.Adapter<AdAnalyticsTrackerAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * No layout is inflated here; each row is a TextView made in code with default size and style.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size
}
