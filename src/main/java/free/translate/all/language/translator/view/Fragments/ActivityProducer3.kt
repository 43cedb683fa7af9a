/*
 * Returns the fragment's host activity each time it is invoked; requireActivity throws when no
 * activity is attached.
 */
package free.translate.all.language.translator.view.Fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityProducer3(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
