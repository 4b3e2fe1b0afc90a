/*
 * Koin definition that builds a PremiumRepositoryImpl, pulling each of its three constructor
 * arguments from the calling scope by type.
 */
package app.di.definitions4

import app.data.repository2.PremiumRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ArticleViewModelDefinition : (Scope, DefinitionParameters) -> PremiumRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PremiumRepositoryImpl {
        return PremiumRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
