/*
 * Builds a ThemeManager from the resolved Context, passed as appContext; the module registers the
 * result as the single for Downloader lookups.
 */
package app.di.definitions2

import android.content.Context
import app.share.kit.ThemeManager

object ProviderForThemeManager : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return ThemeManager(
            appContext = scope.get(
                Context::class,
                null,
                null
            )
        )
    }
}
