package app.config

/**
 * The constant CacheConfig reads. Nothing in the app reads DESTROY_DELAY_MS and the first commit
 * keeps no value for it, so it holds no delay.
 */
object CacheConstants {
    const val DESTROY_DELAY_MS: Long = 0L
}
