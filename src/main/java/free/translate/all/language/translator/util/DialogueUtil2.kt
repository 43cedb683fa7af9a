/*
 * Shows a long Snackbar with an "ok" action on a given view.
 */
package free.translate.all.language.translator.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

class DialogueUtil2 {
    companion object {
        /**
         * A null view or text ends in the catch, so nothing is shown. A null listener makes
         * Snackbar hide its action button.
         */
        fun showSnakBar(view: View?, text: String?) {
            try {
                Snackbar.make(view!!, text!!, Snackbar.LENGTH_LONG).setAction("ok", null).show()
            } catch (e: Exception) {
            }
        }

        /**
         * Only the view is checked for null. The empty listener keeps the ok button visible, and
         * tapping it dismisses the bar.
         */
        fun showSnakBar2(view: View?, text: String?) {
            if (view != null)
                Snackbar.make(view, text!!, Snackbar.LENGTH_LONG).setAction("ok") {
                }.show()
        }
    }
}
