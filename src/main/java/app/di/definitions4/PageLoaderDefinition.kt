/*
 * Koin definition that returns a new CommentRepositoryImpl built from one dependency resolved in
 * the calling scope by type.
 */
package app.di.definitions4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageLoaderDefinition : (Scope, DefinitionParameters) -> app.data.repository2.CommentRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): app.data.repository2.CommentRepositoryImpl {
        return app.data.repository2.CommentRepositoryImpl(scope.get())

    }
}
