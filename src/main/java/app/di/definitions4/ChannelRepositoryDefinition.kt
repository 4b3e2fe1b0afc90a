/*
 * Koin definition that creates a RemoteDataSource, resolving its single constructor argument from
 * the calling scope by type.
 */
package app.di.definitions4

import app.data.repository2.RemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelRepositoryDefinition : (Scope, DefinitionParameters) -> RemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteDataSource {
        return RemoteDataSource(scope.get())
    }
}
