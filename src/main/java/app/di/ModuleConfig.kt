/*
 * Registers the objects built by KoinSingleDefinitions into a Koin Module, with the integer kind
 * choosing which group. Kind 0 declares five single definitions, which Koin creates once and
 * reuses. Any other kind declares six view model definitions. Each definition body forwards its
 * scope and parameters to one KoinSingleDefinitions instance and casts the Any result to the
 * registered type, so the kind-to-type pairing in the two files must agree.
 */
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
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * Koin module declarations for the application.
 *
 * ## Singleton Module
 * Registers singleton definitions for:
 * - [PreferenceStore]
 * - [FirebaseAnalytics]
 * - [MediaRepository]
 * - [FirebaseRemoteConfig]
 * - [SettingsStore]
 *
 * ## Factory Module
 * Registers factory definitions (new instance per request) for:
 * - [FeedbackViewModel]
 * - [RecoveryViewModel]
 * - [RecoverViewModel]
 * - [HomeViewModel]
 * - [StickerViewModel]
 * - [PremiumStatusHolder]
 */
class ModuleConfig(private val kind: Int) : Function1<Module, Unit> {
    /**
     * Both instances are a Function1 of Module to Unit, the same shape as a Module receiver
     * lambda, so each can stand in as a module's declaration block.
     */
    companion object {
        val singletonModule = ModuleConfig(0)

        val factoryModule = ModuleConfig(1)
    }

    override fun invoke(module: Module) {
        when (kind) {
            0 -> {
                // Here this is the resolving Scope and it is the ParametersHolder. A mismatched
                // kind would surface as a ClassCastException only when the definition is first
                // resolved.
                module.single<PreferenceStore> { KoinSingleDefinitions.contextProvider(this, it) as PreferenceStore }
                module.single<FirebaseAnalytics> { KoinSingleDefinitions.analyticsProvider(this, it) as FirebaseAnalytics }
                // The object from kind 2 is a CacheRepository, registered here under
                // MediaRepository so that kinds 7 and 8 find it by that type.
                module.single<MediaRepository> { KoinSingleDefinitions.aiHelper(this, it) as MediaRepository }
                module.single<FirebaseRemoteConfig> { KoinSingleDefinitions.remoteConfigProvider(this, it) as FirebaseRemoteConfig }
                module.single<SettingsStore> { KoinSingleDefinitions.settingsProvider(this, it) as SettingsStore }
            }

            else -> {
                // A new instance per request, kept by the ViewModelStore of the screen that asks.
                module.viewModel<FeedbackViewModel> { KoinSingleDefinitions.viewModelFactory(this, it) as FeedbackViewModel }
                // These view models pull PreferenceStore, MediaRepository and SettingsStore from
                // the container, so singletonModule must be loaded alongside this one before any
                // of them is requested.
                module.viewModel<RecoveryViewModel> { KoinSingleDefinitions.repositoryProvider(this, it) as RecoveryViewModel }
                module.viewModel<RecoverViewModel> { KoinSingleDefinitions.downloadViewModelProvider(this, it) as RecoverViewModel }
                module.viewModel<HomeViewModel> { KoinSingleDefinitions.fileViewModelProvider(this, it) as HomeViewModel }
                module.viewModel<StickerViewModel> { KoinSingleDefinitions.authViewModelProvider(this, it) as StickerViewModel }
                // Kind 10 reaches the else branch of KoinSingleDefinitions.invoke and returns a
                // PremiumStatusHolder.
                module.viewModel<PremiumStatusHolder> { KoinSingleDefinitions.mainViewModelProvider(this, it) as PremiumStatusHolder }
            }
        }
    }
}
