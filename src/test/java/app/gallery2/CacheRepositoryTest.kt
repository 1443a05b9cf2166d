package app.gallery2

import androidx.room.Room
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A saved status and a recovered message go through the repository into the database and come
 * back as the screens read them. Moves to src/test/java once the models and the Room classes are
 * in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheRepositoryTest {
    @Test
    fun savedStatusAndRecoveredMessageComeBack() = runBlocking {
        val ctx = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).build()
        val repo = CacheRepository(db, ctx)

        // Saved as StatusFileObserver.saveMediaCoroutine stores it, read as the saved screens do.
        db.statusDao().insertAndGetId(Media(2, name = "a.jpg", path = "/s/a.jpg", uri = "/s/a.jpg", lastModifiedTime = 1))
        db.statusDao().insertAndGetId(Media(1, name = "b.mp4", path = "/s/b.mp4", uri = "/s/b.mp4", lastModifiedTime = 2))
        var saved: List<Media> = emptyList()
        repo.loadSavedMediaSuspend(2) { saved = it }
        assertEquals(listOf("a.jpg"), saved.map { it.name })

        // Stored as the notification listener does; the same messageId is stored once.
        val message = MessageRecovery(0, "Ann", "hi", "1", "d", 1, false, 0, "com.whatsapp", "Ann1", "", 1, 7)
        RecoverMessages(repo, message).run()
        RecoverMessages(repo, message.copy()).run()
        assertEquals(listOf("hi"), db.messageDao().allMessages().first().map { it.message })
        assertEquals(1, db.messageDao().countByTag("Ann1"))

        repo.deleteMediaSuspend(saved[0])
        repo.loadSavedMediaSuspend(2) { saved = it }
        assertEquals(0, saved.size)
        repo.deleteMediaByNameSuspend("Ann1")
        assertEquals(0, db.messageDao().allMessages().first().size)
        db.close()
    }
}
