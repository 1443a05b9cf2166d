/*
 * Pairs a Status with an optional message; both fields stay mutable.
 */
package com.syneza.statussaver.models

import androidx.annotation.Keep

@Keep
data class State(
    var status : Status , var message : String?
)
{
    companion object
}
