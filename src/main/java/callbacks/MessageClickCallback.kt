package callbacks

/**
 * The recovered chat's message click handler (SylaNoActivity), kind 17 of CallbackDispatcher.
 */
typealias MessageClickCallback = app.callbacks2.CallbackDispatcher
