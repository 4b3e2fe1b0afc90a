/*
 * Koin definition that builds a MonetizeStatusStore, resolving its repository from the scope by
 * the constructor's expected type and ignoring the definition parameters.
 */
package app.di.definitions5

import app.data.usecase.studio.MonetizeStatusStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferenceFactory : Function2<Scope, DefinitionParameters, MonetizeStatusStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        MonetizeStatusStore(repository = scope.get())
}
