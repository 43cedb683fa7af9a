package free.translate.all.language.translator.util

import android.view.View

import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer of the main tabs' pager: each page slides in at full size and opacity.
 */
class TabPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f
        page.translationX = 0f
    }
}
