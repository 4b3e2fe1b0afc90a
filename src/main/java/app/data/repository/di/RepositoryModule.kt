package app.data.repository.di

import app.di.definitions4.AppModule
import org.koin.core.module.Module

/**
 * The repositories and data sources of the data layer, defined in definitions4's AppModule.
 */
val repositoryModule: Module = AppModule.module
