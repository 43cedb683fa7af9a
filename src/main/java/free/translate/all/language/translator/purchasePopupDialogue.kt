/*
 * Shows the purchase popup layout, reads the optional "popUpPrice" extra from the launching intent
 * and attaches one shared listener to the upgrade button.
 */
package free.translate.all.language.translator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView

class purchasePopupDialogue : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_popoup)
        var priceValue: String?
        if (intent != null) {
            priceValue = intent.getStringExtra("popUpPrice")
        }
        val price: TextView = findViewById(R.id.tv_price)
        val priceWithCurrency = price.text

        findViewById<Button>(R.id.btn_upgrade).setOnClickListener(PurchaseClickListener.instance)

    }

    /**
     * A stateless listener with a single instance held in its companion, so every popup reuses the
     * same object.
     */
    private class PurchaseClickListener : View.OnClickListener {

        companion object {
            val instance = PurchaseClickListener()
        }

        override fun onClick(v: View) {

        }
    }


}
