/*
 * Builds a SearchResultMovieWatch from one dependency, which the given Koin scope resolves by the
 * constructor parameter's type when invoked.
 */
package app.di.definitions5

import app.data.search.usecase.SearchResultMovieWatch
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoryDefinition : (Scope, DefinitionParameters) -> SearchResultMovieWatch {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultMovieWatch =
        SearchResultMovieWatch(scope.get())
}
