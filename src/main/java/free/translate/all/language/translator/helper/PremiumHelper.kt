/*
 * Answers whether the user is premium (ads removed), from the app's stored flag.
 */
package free.translate.all.language.translator.helper

import android.content.Context
import com.hm.admanagerx.isPremium

class PremiumHelper(private val context: Context) {
    fun isPremium(): Boolean = context.isPremium()
}
