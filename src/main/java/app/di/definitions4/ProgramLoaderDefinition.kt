/*
 * Koin definition that builds a ChannelRepositoryImpl from a single dependency resolved from the
 * calling scope by type.
 */
package app.di.definitions4

import app.data.repository2.ChannelRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramLoaderDefinition : (Scope, DefinitionParameters) -> ChannelRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelRepositoryImpl {
        return ChannelRepositoryImpl(scope.get())
    }
}
