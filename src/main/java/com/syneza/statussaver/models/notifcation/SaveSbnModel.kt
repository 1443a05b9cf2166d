/*
 * Pairs a status-bar notification with its sender, date, tag and a row id in one Serializable
 * value.
 */
package com.syneza.statussaver.models.notifcation

import android.service.notification.StatusBarNotification
import java.io.Serializable

data class SaveSbnModel(
    val sender: String? = "",
    var sbnModel: StatusBarNotification?,
    var date: String = "",
    var tag: String = "",
    var rowId: Int = 0
): Serializable
