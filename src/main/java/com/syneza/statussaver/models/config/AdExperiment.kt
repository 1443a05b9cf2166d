/*
 * Maps the JSON key "ad_info" to adInfo, which starts as a default AdInfos.
 */
package com.syneza.statussaver.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdExperiment(
    @SerializedName(
        value = "ad_info",
    )
    var adInfo: AdInfos = AdInfos(),
)
