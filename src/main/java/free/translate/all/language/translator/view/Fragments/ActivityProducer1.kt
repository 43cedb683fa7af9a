/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached.
 */
package free.translate.all.language.translator.view.Fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityProducer1(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
