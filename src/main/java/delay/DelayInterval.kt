package delay

/** A wait of amount units between two app-open ad requests. */
data class DelayInterval(val amount: Long, val unit: DelayUnit)
