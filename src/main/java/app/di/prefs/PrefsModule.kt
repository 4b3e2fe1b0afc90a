package app.di.prefs

import app.data.source.preference.AppPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Binds AppPreferences as a single instance, so the whole app shares one store.
 */
val prefsModule: Module = module {
    single<AppPreferences>(definition = PrefsStoreFactory)
}
