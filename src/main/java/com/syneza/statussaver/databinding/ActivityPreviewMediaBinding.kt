package com.syneza.statussaver.databinding

/**
 * The status preview screen's binding. StatusPreviewActivity inflates it as PagerHolderBinding and ActivityPreviewMediaInflater builds the same class, so both names are one class.
 */
typealias ActivityPreviewMediaBinding = app.bindings.PagerHolderBinding
