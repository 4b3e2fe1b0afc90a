package app.common.di

import app.di.definitions2.AppModule
import org.koin.core.module.Module

/**
 * App-wide services defined in definitions2's AppModule: cast manager, analytics, theme, share and
 * URL routers, and the app-level view models.
 */
val commonModule: Module = AppModule.module
