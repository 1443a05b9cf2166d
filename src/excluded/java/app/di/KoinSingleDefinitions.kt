package app.di

import android.app.Application
import android.content.Context
import app.ads.AdsManager
import app.feedback.FeedbackViewModel
import app.gallery.RecoverViewModel
import app.gallery2.CacheRepository
import app.helpers.HashCombiner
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

/**
 * Every definition shares this class; kind alone picks the branch in invoke, so each companion
 * instance needs its own kind.
 */
class KoinSingleDefinitions(private val kind: Int) : Function2<l9.d_2, i9.a_2, Any> {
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

        /**
         * Kind 10 has no branch of its own. It reaches else, as would any value outside 0 to 9.
         */
        val mainViewModelProvider = KoinSingleDefinitions(10)
    }

    override fun invoke(scope: l9.d_2, params: i9.a_2): Any = when (kind) {
        0 -> {
            val ctx = K8.d_2.a(scope)
            PreferenceStore(ctx)
        }
        1 -> {
            val ctx = scope.a(null, Context::class, null) as Context
            FirebaseAnalytics.getInstance(ctx)
        }
        2 -> {
            // Without an Application in the scope, no Android context was given to Koin
            val application = try {
                scope.a(null, Application::class, null) as Application
            } catch (e: Exception) {
                // Any Exception thrown above ends here, so this message is used whatever the cause
                // was.
                throw S8.a_2(
                    "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                    0,
                )
            }
            val db = AppDatabase.Companion.getInstance(application)
            CacheRepository(db, K8.d_2.a(scope))
        }
        3 -> {
            RemoteConfigSetup.createRemoteConfig()
        }
        4 -> {
            val ctx = K8.d_2.a(scope)
            SettingsStore(ctx)
        }
        5 -> {
            FeedbackViewModel()
        }
        6 -> {
            val prefs = scope.a(null, PreferenceStore::class, null) as PreferenceStore
            RecoveryViewModel(prefs)
        }
        7 -> {
            // Kinds 7 and 8 both ask for MediaRepository, which ModuleConfig pairs with aiHelper,
            // kind 2.
            val recoverRepository = scope.a(null, MediaRepository::class, null) as MediaRepository
            RecoverViewModel(recoverRepository)
        }
        8 -> {
            val getFilesUseCase = scope.a(null, MediaRepository::class, null) as MediaRepository
            HomeViewModel(getFilesUseCase)
        }
        9 -> {
            val adsManager: Any? = scope.a(null, AdsManager::class, null)
            // The value is only handed to this check and then discarded; StickerViewModel takes no
            // arguments.
            HashCombiner.checkInstance(adsManager)
            StickerViewModel()
            // This definition never yields an instance
            throw NullPointerException()
        }
        else -> {
            // Both stores come from the singleton definitions of kinds 4 and 0 in ModuleConfig.
            val s = scope.a(null, SettingsStore::class, null) as SettingsStore
            val premiumPref = scope.a(null, PreferenceStore::class, null) as PreferenceStore
            PremiumStatusHolder(s, premiumPref)
        }
    }
}
