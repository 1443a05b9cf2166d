package app.bindings

/**
 * The direct message screen's binding under the name the native ad callback uses.
 */
typealias DirectMessageBinding = com.syneza.statussaver.databinding.ActivityDirectMessageBinding
