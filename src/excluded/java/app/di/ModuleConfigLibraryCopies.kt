package app.di

import app.feedback.FeedbackViewModel
import app.gallery.RecoverViewModel
import app.media.MediaRepository
import app.preferences.PreferenceStore
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.settings.SettingsStore
import app.sticker.StickerViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The first commit's form of app.di.ModuleConfig: the Koin module DSL as R8 inlined it (bean
 * definitions, singleton and factory instance factories and the root qualifier under minified
 * library names), as the first commit wrote it. ModuleConfig now declares the same definitions
 * through Koin's own single and viewModel; this copy stays out of the build.
 */
class ModuleConfigLibraryCopies(private val kind: Int) : Function1<h9.a_2, Unit> {

    override fun invoke(module: h9.a_2) {
        when (kind) {
            0 -> {
                val rootQualifier = k9.a_2.e
                val singleton = d9.c_2.Singleton
                // The provider's kind picks what gets built: contextProvider is kind 0, whose
                // branch returns a PreferenceStore.
                val preferenceDefinition = d9.b_2(
                    rootQualifier,
                    PreferenceStore::class,
                    KoinSingleDefinitions.contextProvider,
                    singleton,
                )
                val preferenceFactory = f9.c_2(preferenceDefinition)
                module.a(preferenceFactory)
                // Read once, after the first definition is added, and reused for all five checks
                // below; each factory passes module.a before module.b.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.b(preferenceFactory)
                }
                val analyticsDefinition = d9.b_2(
                    rootQualifier,
                    FirebaseAnalytics::class,
                    KoinSingleDefinitions.analyticsProvider,
                    singleton,
                )
                val analyticsFactory = f9.c_2(analyticsDefinition)
                module.a(analyticsFactory)
                if (createdAtStart) {
                    module.b(analyticsFactory)
                }
                val mediaDefinition = d9.b_2(
                    rootQualifier,
                    MediaRepository::class,
                    KoinSingleDefinitions.aiHelper,
                    singleton,
                )
                val mediaFactory = f9.c_2(mediaDefinition)
                module.a(mediaFactory)
                if (createdAtStart) {
                    module.b(mediaFactory)
                }
                // The kind 3 branch uses neither scope nor params, so this entry depends on no
                // other definition.
                val remoteConfigDefinition = d9.b_2(
                    rootQualifier,
                    FirebaseRemoteConfig::class,
                    KoinSingleDefinitions.remoteConfigProvider,
                    singleton,
                )
                val remoteConfigFactory = f9.c_2(remoteConfigDefinition)
                module.a(remoteConfigFactory)
                if (createdAtStart) {
                    module.b(remoteConfigFactory)
                }
                val settingsDefinition = d9.b_2(
                    rootQualifier,
                    SettingsStore::class,
                    KoinSingleDefinitions.settingsProvider,
                    singleton,
                )
                val settingsFactory = f9.c_2(settingsDefinition)
                module.a(settingsFactory)
                if (createdAtStart) {
                    module.b(settingsFactory)
                }
            }

            else -> {
                // Factory entries are wrapped in f9.a_2 instead of f9.c_2 and skip the
                // createdAtStart step the singletons go through.
                val rootQualifier = k9.a_2.e
                val factory = d9.c_2.Factory
                val feedbackDefinition = d9.b_2(
                    rootQualifier,
                    FeedbackViewModel::class,
                    KoinSingleDefinitions.viewModelFactory,
                    factory,
                )
                module.a(f9.a_2(feedbackDefinition))
                // Kind 6 asks for PreferenceStore, which is registered only as a singleton in the
                // kind 0 branch above.
                val recoveryDefinition = d9.b_2(
                    rootQualifier,
                    RecoveryViewModel::class,
                    KoinSingleDefinitions.repositoryProvider,
                    factory,
                )
                module.a(f9.a_2(recoveryDefinition))
                // RecoverViewModel and HomeViewModel both ask for MediaRepository, registered once
                // above with aiHelper.
                val recoverDefinition = d9.b_2(
                    rootQualifier,
                    RecoverViewModel::class,
                    KoinSingleDefinitions.downloadViewModelProvider,
                    factory,
                )
                module.a(f9.a_2(recoverDefinition))
                val homeDefinition = d9.b_2(
                    rootQualifier,
                    HomeViewModel::class,
                    KoinSingleDefinitions.fileViewModelProvider,
                    factory,
                )
                module.a(f9.a_2(homeDefinition))
                val stickerDefinition = d9.b_2(
                    rootQualifier,
                    StickerViewModel::class,
                    KoinSingleDefinitions.authViewModelProvider,
                    factory,
                )
                module.a(f9.a_2(stickerDefinition))
                // mainViewModelProvider has kind 10, so the else branch builds this from
                // SettingsStore and PreferenceStore, both singletons registered above.
                val premiumDefinition = d9.b_2(
                    rootQualifier,
                    PremiumStatusHolder::class,
                    KoinSingleDefinitions.mainViewModelProvider,
                    factory,
                )
                module.a(f9.a_2(premiumDefinition))
            }
        }
    }
}
