/*
 * Builds each object the container needs, with the branch chosen by an integer kind fixed at
 * construction. The companion object holds eleven shared instances, kinds 0 through 10, which
 * serve as definition bodies. Koin calls invoke with the resolving scope, and the matching branch
 * constructs one object and pulls its dependencies from that scope. Kinds 6, 7, 8 and 10 look up
 * objects that other kinds produce, so those must be registered before these resolve.
 */
package app.di

import android.app.Application
import android.content.Context
import app.feedback.FeedbackViewModel
import app.gallery.RecoverViewModel
import app.gallery2.CacheRepository
import app.media.MediaRepository
import app.preferences.PreferenceStore
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.remoteconfig.RemoteConfigSetup
import app.settings.SettingsStore
import app.sticker.StickerViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneza.statussaver.utils.localdb.AppDatabase
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The kind selects the branch in invoke, and the result comes back as Any, so callers cast it to
 * the type they registered.
 */
class KoinSingleDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    companion object {
        val contextProvider = KoinSingleDefinitions(0)

        val analyticsProvider = KoinSingleDefinitions(1)

        val aiHelper = KoinSingleDefinitions(2)

        val remoteConfigProvider = KoinSingleDefinitions(3)

        val settingsProvider = KoinSingleDefinitions(4)

        val viewModelFactory = KoinSingleDefinitions(5)

        val repositoryProvider = KoinSingleDefinitions(6)

        val downloadViewModelProvider = KoinSingleDefinitions(7)

        val fileViewModelProvider = KoinSingleDefinitions(8)

        val authViewModelProvider = KoinSingleDefinitions(9)

        val mainViewModelProvider = KoinSingleDefinitions(10)
    }

    /**
     * The params argument is never read, so every branch builds from the scope alone. Any kind
     * outside 0 to 9 falls to the last branch, so kind 10 and any other number both produce a
     * PremiumStatusHolder.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            val ctx = scope.androidContext()
            PreferenceStore(ctx)
        }
        1 -> {
            // This looks up Context as a plain definition rather than through androidContext(), so
            // it resolves only if a Context is registered in the scope.
            val ctx = scope.get<Context>()
            FirebaseAnalytics.getInstance(ctx)
        }
        2 -> {
            // Without an Application in the scope, no Android context was given to Koin
            val application = try {
                scope.get<Application>()
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                )
            }
            // Example: with androidContext set, kind 2 gets the Application, takes the AppDatabase
            // instance for it, and passes both the database and the context to CacheRepository.
            val db = AppDatabase.getInstance(application)
            CacheRepository(db, scope.androidContext())
        }
        3 -> {
            RemoteConfigSetup.createRemoteConfig()
        }
        4 -> {
            val ctx = scope.androidContext()
            SettingsStore(ctx)
        }
        5 -> {
            FeedbackViewModel()
        }
        6 -> {
            // This depends on the kind 0 object being registered as PreferenceStore; without it,
            // get throws when this view model is resolved.
            val prefs = scope.get<PreferenceStore>()
            RecoveryViewModel(prefs)
        }
        7 -> {
            // Kinds 7 and 8 both resolve MediaRepository, which is one singleton shared by the two
            // view models.
            val recoverRepository = scope.get<MediaRepository>()
            RecoverViewModel(recoverRepository)
        }
        8 -> {
            val getFilesUseCase = scope.get<MediaRepository>()
            HomeViewModel(getFilesUseCase)
        }
        9 -> {
            // StickerViewModel takes no arguments.
            StickerViewModel()
        }
        else -> {
            val s = scope.get<SettingsStore>()
            val premiumPref = scope.get<PreferenceStore>()
            PremiumStatusHolder(s, premiumPref)
        }
    }
}
