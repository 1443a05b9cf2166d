package app.gallery2

import com.syneza.statussaver.models.gallery.Media
import app.utils.ViewBindings
import app.queries.DatabaseQueryTask
import app.persistence.AppDatabase2

suspend fun CacheRepository.deleteMediaSuspend(media: Media) {
    val cursor = database.savedMediaDao()
    // The DAO's db must be an AppDatabase2, or this cast throws ClassCastException.
    ViewBindings.execute(cursor.db as AppDatabase2, DatabaseQueryTask(2, cursor, media.name))
}
