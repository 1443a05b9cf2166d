package app.gallery2

import app.queries.DatabaseQueryTask
import app.utils.ViewBindings

suspend fun CacheRepository.deleteMediaByNameSuspend(name: String) {
    val cursor = database.recoveryDao()
    // Runs the task for this name on the recovery DAO's own database.
    ViewBindings.execute(cursor.db, DatabaseQueryTask(4, cursor, name))
}
