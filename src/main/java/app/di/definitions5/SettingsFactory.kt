/*
 * Koin definition that builds a GameStatusStoreImpl, resolving its repository from the scope by
 * the constructor's expected type and ignoring the definition parameters.
 */
package app.di.definitions5

import app.data.usecase.studio.GameStatusStoreImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsFactory : Function2<Scope, DefinitionParameters, GameStatusStoreImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GameStatusStoreImpl(repository = scope.get())
}
