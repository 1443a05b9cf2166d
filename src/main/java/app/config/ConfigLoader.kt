package app.config

/**
 * A load step run later: DispatchLambda kind 5 returns its result, and ClickDispatcher kind 16
 * runs it after closing its dialog.
 */
interface ConfigLoader {
    fun load(): Any?
}
