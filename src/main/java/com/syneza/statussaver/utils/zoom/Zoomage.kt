package com.syneza.statussaver.utils.zoom

import android.content.Context
import android.util.AttributeSet
import com.jsibbold.zoomage.ZoomageView

/**
 * The pinch-zoom image view that the recovered-media preview layout names; it is the zoomage
 * library's ZoomageView.
 */
class Zoomage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZoomageView(context, attrs, defStyleAttr)
