package com.syneza.statussaver.models.gallery

import android.widget.ImageView
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syneza.statussaver.R
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Entity(tableName = "message_recovery")
data class MessageRecovery(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var sender_name: String? = "",
    var message: String? = "",
    var received_time: String? = "",
    var date: String? = "",
    var whatsApp: Int = 0,

    var isSelected: Boolean = false,
    var isMe: Int = 0,
    var pkg: String = "",
    var tag: String = "",
    var profileIcon: String = "",
    var counter: Int = 0,
    var messageId: Int = 0,
) : Serializable {

    //load icon

    fun loadIcon(imageView: ImageView) {
        if (this.whatsApp == 1) {
            imageView.setImageResource(R.drawable.whats)
        } else if (this.whatsApp == 2) {
            imageView.setImageResource(R.drawable.ic_business)
        } else {
            // Any other whatsApp value, including the default 0, falls back to this generic icon.
            imageView.setImageResource(R.drawable.w_icon_larger)
        }
    }
}
