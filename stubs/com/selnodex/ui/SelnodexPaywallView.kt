// Stand-in for the paywall SDK's paywall view (com.selnodex): shows the paywall title, one button
// per product and a close button. Choosing a product starts a purchase that fails (no store is
// reachable), so nothing is bought.
package com.selnodex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.listeners.SelnodexUiEventListener

class SelnodexPaywallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun showPaywall(
        viewConfiguration: SelnodexUI.LocalizedViewConfiguration,
        products: List<SelnodexPaywallProduct>,
        eventListener: SelnodexUiEventListener,
        tagResolver: (String) -> String?,
    ) {
        removeAllViews()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { text = viewConfiguration.title })
        products.forEach { product ->
            column.addView(Button(context).apply {
                text = "${product.localizedTitle} ${product.localizedPrice}"
                setOnClickListener {
                    eventListener.onProductSelected(product, context)
                    eventListener.onPurchaseStarted(product, context)
                    eventListener.onPurchaseFailure(SelnodexError("Billing is unavailable"), product, context)
                }
            })
        }
        column.addView(Button(context).apply {
            text = "Close"
            setOnClickListener { eventListener.onActionPerformed(SelnodexUI.Action.Close, context) }
        })
        addView(column)
    }
}
