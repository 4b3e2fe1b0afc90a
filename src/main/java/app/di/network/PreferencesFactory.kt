/*
 * Opens SharedPreferences in mode 0 (Context.MODE_PRIVATE), named after the app package plus
 * "_preferences"; for package a.b the file is a.b_preferences.
 */
package app.di.network

import android.content.Context
import android.content.SharedPreferences

object PreferencesFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): SharedPreferences {
        val context: Context = scope.get(Context::class, null, null) as Context
        val name: String = "${context.getPackageName()}_preferences"
        return context.getSharedPreferences(name, 0)
    }
}
