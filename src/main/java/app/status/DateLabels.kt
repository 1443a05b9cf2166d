/*
 * Formats timestamps for display. A TextView extension writes a today, yesterday or date label,
 * and a helper rounds a timestamp down to local midnight. Both use the device's default time zone
 * and calendar.
 */
package app.status

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateLabels {

    private val TIME_FORMAT = SimpleDateFormat("h:mm a", Locale.US)
    private val DATE_FORMAT = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * A timestamp on the current calendar day shows "Today", or its h:mm a time, such as 3:05 PM,
     * when importantDate is true.
     */
    fun TextView.setRelativeDateLabel(timestamp: Long, importantDate: Boolean = false) {

        val messageCal = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }

        val todayCal = Calendar.getInstance()

        // Yesterday comes from stepping now back one day, so on 1 January a timestamp from 31
        // December of the prior year still matches.
        val yesterdayCal = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }

        text = when {

            messageCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) &&
                    messageCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR) -> {
                if (importantDate)
                    TIME_FORMAT.format(messageCal.time)
                else
                    "Today"
            }

            messageCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR) &&
                    messageCal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR) -> {
                "Yesterday"
            }

            else -> DATE_FORMAT.format(messageCal.time)
        }
    }

    /**
     * Keeps the date and zeroes the time of day, e.g. 14:30:15.250 becomes 00:00:00.000 of that
     * same local day.
     */
    fun startOfDay(timestamp: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
