package app.main.di

import app.di.module.AppModule
import org.koin.core.module.Module

/**
 * The player screens: the activity launcher, the movie and player scopes and the watch view
 * models, defined in di.module's AppModule.
 */
val mainModule: Module = AppModule.getModule()
