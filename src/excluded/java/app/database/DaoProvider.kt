/*
 * Wraps one database in data-access objects for cache, settings, history and favorites, each built
 * from that database and its own integer.
 */
package app.database

import app.utils2.CacheDao
import app.utils2.HistoryDao
import app.utils2.SettingsDao

class DaoProvider(val database: AppDatabase2) {
    val cacheDao: CacheDao = CacheDao(database, 8)
    val settingsDao: SettingsDao = SettingsDao(database, 1)

    init {
        // Created but not kept
        HistoryDao(database, 22)
    }

    val historyDao: HistoryDao = HistoryDao(database, 23)
    val favoriteDao: HistoryDao = HistoryDao(database, 24)
}
