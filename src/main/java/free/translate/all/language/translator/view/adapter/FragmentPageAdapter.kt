/*
 * Supplies ViewPager2 pages from the fragment list it is given, one page per fragment. A null or
 * empty list yields zero pages.
 */
package free.translate.all.language.translator.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fm: FragmentActivity, var fragments: List<Fragment>?) :
    FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return if (fragments.isNullOrEmpty()) 0 else fragments?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Falls back to a blank Fragment when the list is null.
        return fragments?.get(position) ?: Fragment()
    }
}
