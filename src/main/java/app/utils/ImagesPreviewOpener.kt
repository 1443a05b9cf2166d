package app.utils

import app.utils2.ViewUtils
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment

/**
 * The images tab's preview step, taken directly when no interstitial goes first: opens the preview
 * at the tapped item (columnCount) and hands the list over without ad rows.
 */
fun showInterAd(fragment: ImagesFragment) =
    ViewUtils.openPreviewAt(fragment, fragment.columnCount, fragment.items)

/** The same step once the interstitial before it has closed. */
fun ImagesFragment.openStatusPreview() = showInterAd(this)
