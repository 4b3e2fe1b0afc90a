package app.di.definitions5

import app.di.definitions3.appModule

/**
 * Gathers every module to load together, appModule first, then ServicesModule.module.
 */
object AllModules {
    val modules =
        listOf(appModule, ServicesModule.module)
}
