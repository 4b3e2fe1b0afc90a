package app.di.prefs

import app.data.source.preference.AppPreferences
import app.prefs.PreferenceStore
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Binds AppPreferences as a single instance, so the whole app shares one store; the static
 * VideoPrefs asks for the same store by its class.
 */
val prefsModule: Module = module {
    single<AppPreferences>(definition = PrefsStoreFactory) bind PreferenceStore::class
}
