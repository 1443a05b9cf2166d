package app.media.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.TabbedPagerBinding

/**
 * Inflates the tabbed pager of the two status hosts (WhatsApp and WhatsApp Business).
 */
object StatusBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TabbedPagerBinding {
    val instance get() = this

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        TabbedPagerBinding.inflate(inflater, parent, attachToParent)
}
