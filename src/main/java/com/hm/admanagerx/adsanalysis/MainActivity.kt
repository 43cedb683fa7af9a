/*
 * Shows the ad analysis records from AdsManagerX as a vertical list: onCreate inflates the layout,
 * then initRecyclerView finds the list view and attaches an adapter over
 * AdsManagerX.allAdsAnalysis.
 */
package com.hm.admanagerx.adsanalysis

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.R

class MainActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AdAnalyticsTrackerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ads_analysis)

        // Must run after setContentView, because the list view is looked up in the layout that
        // call inflates.
        initRecyclerView()

    }

    private fun initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview)
        // A RecyclerView with no layout manager shows no items.
        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = AdAnalyticsTrackerAdapter(AdsManagerX.allAdsAnalysis)
        recyclerView.adapter = adapter

    }



}
