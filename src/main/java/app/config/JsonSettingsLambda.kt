/*
 * Configures a kotlinx JSON builder to skip unknown keys, encode default values and leave out null
 * properties.
 */
package app.config

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettingsLambda : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
        jsonBuilder.encodeDefaults = true
        jsonBuilder.explicitNulls = false
    }
}
