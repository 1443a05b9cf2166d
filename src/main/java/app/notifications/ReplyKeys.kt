package app.notifications

import java.util.Locale

/** Whether a notification RemoteInput result key is the key of a reply field. */
val String.isReplyKey: Boolean
    get() = lowercase(Locale.getDefault()).contains("reply")
