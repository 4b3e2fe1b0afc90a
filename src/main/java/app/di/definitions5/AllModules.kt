package app.di.definitions5

/**
 * Gathers every module to load together, appModule first, then ServicesModule.module.
 */
object AllModules {
    val modules =
        listOf(appModule, ServicesModule.module)
}
