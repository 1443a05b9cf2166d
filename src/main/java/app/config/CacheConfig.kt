/*
 * Re-exposes CacheConstants' destroy delay, read again on every access.
 */
package app.config

object CacheConfig {

    val DESTROY_DELAY_MS: Long
        get() = CacheConstants.DESTROY_DELAY_MS
}
