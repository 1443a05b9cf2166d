/*
 * Gson maps the JSON keys "region" and "type"; without them, the defaults "ww" and "flooring"
 * stay.
 */
package com.syneza.statussaver.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdInfos(
    @SerializedName(
        value = "region",
    )
        var region: String = "ww",
        @SerializedName(
            value = "type",
        )
        var type: String = "flooring",
    )
