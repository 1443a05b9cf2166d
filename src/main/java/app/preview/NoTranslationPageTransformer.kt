/*
 * Page transformer that sets each page's horizontal translation back to zero on every transform,
 * whatever the offset.
 */
package app.preview

import androidx.viewpager2.widget.ViewPager2

class NoTranslationPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: android.view.View, offset: Float) {
        var v = page
        v.translationX = 0.0f
    }

}
