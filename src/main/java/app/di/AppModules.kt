package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules StatusSaver starts with: the singletons, then the view models.
 */
object AppModules {
    val all: List<Module> = listOf(
        module(moduleDeclaration = ModuleConfig.singletonModule),
        module(moduleDeclaration = ModuleConfig.factoryModule),
    )
}
