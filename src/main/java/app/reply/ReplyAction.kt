package app.reply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

/**
 * A notification's reply action: sending fills every remote input of [action] with the text and
 * fires its pending intent, as the messaging app's own reply field does. [packageName] is the app
 * that sends the reply.
 */
class ReplyAction(val action: NotificationCompat.Action, val packageName: String) {

    fun sendReply(context: Context, text: String) {
        val remoteInputs = action.remoteInputs ?: return
        val intent = Intent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        val results = Bundle()
        remoteInputs.forEach { results.putCharSequence(it.resultKey, text) }
        RemoteInput.addResultsToIntent(remoteInputs, intent, results)
        action.actionIntent?.send(context, 0, intent)
    }
}
