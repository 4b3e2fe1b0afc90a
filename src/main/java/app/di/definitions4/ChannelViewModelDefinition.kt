/*
 * Koin definition producing a PpvEventRepositoryImpl whose one constructor argument is looked up
 * in the calling scope by type.
 */
package app.di.definitions4

import app.data.repository2.PpvEventRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelViewModelDefinition : (Scope, DefinitionParameters) -> PpvEventRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PpvEventRepositoryImpl {
        return PpvEventRepositoryImpl(scope.get())
    }
}
