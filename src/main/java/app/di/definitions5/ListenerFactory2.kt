/*
 * Koin definition that builds a SearchCandidateHistoryWatch, resolving its repository from the
 * scope by the constructor parameter's type; the definition parameters go unused.
 */
package app.di.definitions5

import app.data.search.usecase.SearchCandidateHistoryWatch
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ListenerFactory2 : Function2<Scope, DefinitionParameters, SearchCandidateHistoryWatch> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SearchCandidateHistoryWatch(repository = scope.get())
}
