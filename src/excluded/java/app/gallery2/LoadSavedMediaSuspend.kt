package app.gallery2

import android.os.CancellationSignal
import app.utils.ViewBindings
import app.queries.DatabaseQueryTask
import app.persistence.AppDatabase2
import app.persistence.RoomStatement
import com.syneza.statussaver.models.gallery.Media

suspend fun CacheRepository.loadSavedMediaSuspend(type : Int, listener : (List<Media>?) -> Unit) {
    val statement = database.savedMediaDao()
    // Results come newest first by lastModifiedTime. The one placeholder, at index 1, is bound to
    // type.
    val statement1 = RoomStatement.acquire(1, "SELECT * FROM Saved_Media WHERE type= ? ORDER BY lastModifiedTime DESC")
    statement1.bind(1, type)
    // This signal is never cancelled here, so the query always runs to the end.
    val cancellationSignal = CancellationSignal()
    val queryTask = DatabaseQueryTask(3, statement, statement1)
    // The cast is unchecked, and a null result goes to the listener as it is.
    @Suppress("UNCHECKED_CAST")
    val result = ViewBindings.query(statement.db as AppDatabase2, cancellationSignal, queryTask) as List<Media>?
    listener(result)
}
