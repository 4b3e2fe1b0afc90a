/*
 * Koin definition that builds the PreferenceStore from the SharedPreferences registered in the
 * same scope, fetched with no qualifier or parameters. Because prefsModule declares it a single,
 * it runs once.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.prefs.PreferenceStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrefsStoreFactory : Function2<Scope, DefinitionParameters, PreferenceStore> {

    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PreferenceStore {
        val prefs: SharedPreferences = scope.get(
            SharedPreferences::class,
            null,
            null
        )
        return PreferenceStore(prefs)
    }
}
