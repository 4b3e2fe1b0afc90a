/*
 * Koin definition that builds a CreatorStatusImpl, resolving its repository from the scope by the
 * type the constructor expects and ignoring the definition parameters.
 */
package app.di.definitions5

import app.data.usecase.studio.CreatorStatusImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountFactory : Function2<Scope, DefinitionParameters, CreatorStatusImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CreatorStatusImpl(repository = scope.get())
}
