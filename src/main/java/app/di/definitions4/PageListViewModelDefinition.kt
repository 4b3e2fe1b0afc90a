/*
 * Koin definition that builds a ChatRepositoryImpl, resolving all four constructor arguments from
 * the calling scope by their types.
 */
package app.di.definitions4

import app.data.repository2.ChatRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageListViewModelDefinition : (Scope, DefinitionParameters) -> ChatRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatRepositoryImpl {
        return ChatRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
