/*
 * Checks the text setRelativeDateLabel writes into a TextView for recent and older timestamps.
 * Each check renders into a fresh view through label, and expected strings come from
 * SimpleDateFormat with Locale.US.
 */
package app.status

import android.widget.TextView
import app.status.DateLabels.setRelativeDateLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateLabelsTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    private fun label(timestamp: Long, importantDate: Boolean = false): String {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setRelativeDateLabel(timestamp, importantDate)
        return view.text.toString()
    }

    @Test
    fun recoveredMessageDatesReadAsTodayYesterdayOrTheDate() {
        val now = System.currentTimeMillis()
        assertEquals("Today", label(now))
        assertEquals(SimpleDateFormat("h:mm a", Locale.US).format(now), label(now, importantDate = true))
        // One millisecond before today's start is the last instant of yesterday.
        assertEquals("Yesterday", label(DateLabels.startOfDay(now) - 1))
        // Three days before today's start lies past yesterday, so the full date is expected.
        val older = DateLabels.startOfDay(now) - 3 * day
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(older), label(older))
    }
}
