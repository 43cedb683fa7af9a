// Stand-in for the paywall SDK's UI entry point (com.selnodex): the view configuration of a
// paywall, built locally, and the actions its view reports.
package com.selnodex.ui

import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult

object SelnodexUI {
    class LocalizedViewConfiguration(val paywall: SelnodexPaywall, val title: String)

    sealed class Action {
        object Close : Action()
    }

    fun getViewConfiguration(paywall: SelnodexPaywall, callback: (SelnodexResult<LocalizedViewConfiguration>) -> Unit) {
        callback(SelnodexResult.Success(LocalizedViewConfiguration(paywall, paywall.name)))
    }
}
