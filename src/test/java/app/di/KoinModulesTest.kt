/*
 * Starts Koin with AppModules.all on a Robolectric application, checks that each listed type
 * resolves and that MediaRepository is a CacheRepository, then that a message stored through
 * RecoverMessages reaches HomeViewModel.messages after loadStatuses(0).
 */
package app.di

import android.app.Application
import androidx.lifecycle.Observer
import app.feedback.FeedbackViewModel
import app.gallery.RecoverViewModel
import app.gallery2.RecoverMessages
import app.gallery2.CacheRepository
import app.media.MediaRepository
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.sticker.StickerViewModel
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {
    /**
     * Stops the global Koin context after each test, so the next startKoin does not meet an
     * already started one.
     */
    @After fun tearDown() { stopKoin() }

    @Test
    fun everyDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(AppModules.all) }
        val koin = GlobalContext.get()
        val repo = koin.get<MediaRepository>()
        assertTrue(repo is CacheRepository)
        koin.get<FeedbackViewModel>(); koin.get<RecoveryViewModel>(); koin.get<RecoverViewModel>()
        koin.get<StickerViewModel>(); koin.get<PremiumStatusHolder>()
        val home = koin.get<HomeViewModel>()
        // runBlocking waits for the insert to finish, so the load below can find the message.
        runBlocking { RecoverMessages(repo as CacheRepository, MessageRecovery(0, "Ann", "hi", "1", "d", 1, false, 0, "p", "Ann1", "", 1, 7)).run() }
        var seen: List<MessageRecovery>? = null
        home.messages.observeForever(Observer { seen = it })
        home.loadStatuses(0)
        // Tries up to 50 times, 50 ms apart (about 2.5 s), draining the main looper each time so a
        // value posted from another thread reaches the observer.
        repeat(50) { if (seen == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("hi"), seen!!.map { it.message })

    }
}
