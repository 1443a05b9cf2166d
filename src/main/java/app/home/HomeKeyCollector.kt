/*
 * Reloads the activity's status list only when the received value equals 8.
 */
package app.home

import com.syneza.statussaver.ui.activities.main.HomeActivity

class HomeKeyCollector(
    val activity: HomeActivity
) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        if (value == 8) {
            activity.refreshStatusList()
        }
    }
}
