/*
 * Koin definition that builds an AppStatusChecker, resolving its appRepository from the scope by
 * type; the parameters argument is never read.
 */
package app.di.definitions5

import app.usecase.general.AppStatusChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheFactory2 : Function2<Scope, DefinitionParameters, AppStatusChecker> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        AppStatusChecker(appRepository = scope.get())
}
