package com.syneza.statussaver.models.config

import androidx.annotation.Keep
import p5.b_2

/**
 * A no-argument instance carries a default AdInfos rather than null.
 */
@Keep
data class AdExperiment(
    @b_2(
        value = "ad_info",
    )
    var adInfo: AdInfos = AdInfos(),
)
