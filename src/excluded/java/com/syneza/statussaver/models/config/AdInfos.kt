package com.syneza.statussaver.models.config

import androidx.annotation.Keep
import p5.b_2

/**
 * Constructing without arguments gives region "ww" and type "flooring".
 */
@Keep
data class AdInfos(
    @b_2(
        value = "region",
    )
        var region: String = "ww",
        @b_2(
            value = "type",
        )
        var type: String = "flooring",
    )
