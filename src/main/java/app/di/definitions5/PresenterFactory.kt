/*
 * Koin definition that builds a SearchRepositoryFetcher, with its single positional argument
 * resolved from the scope by the type of the first constructor parameter.
 */
package app.di.definitions5

import app.data.search.usecase.SearchRepositoryFetcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresenterFactory : Function2<Scope, DefinitionParameters, SearchRepositoryFetcher> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchRepositoryFetcher(scope.get())
}
