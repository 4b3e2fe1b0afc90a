/*
 * Builds the ThemeControllerImpl returned for ThemeController lookups, passing the resolved
 * Context; the module keeps it as a single.
 */
package app.di.definitions2

import android.content.Context
import app.ui.theme.ThemeControllerImpl

object ProviderForThemeController : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return ThemeControllerImpl(
            context = scope.get(
                Context::class,
                null,
                null
            )
        )
    }
}
