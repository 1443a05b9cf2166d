package app.bindings

/**
 * The recovered chat screen's binding under the name its handlers use.
 */
typealias SylaNoBinding = com.syneza.statussaver.databinding.ActivityChatPreviewBinding
