/*
 * Serializable model for the JSON fields is_enabled and extra_vast. Each is null when missing.
 */
package app.viewability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewAbilityInfo(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    @SerialName("extra_vast")
    val extraVast: String? = null,
) {
    companion object {

    }
}
