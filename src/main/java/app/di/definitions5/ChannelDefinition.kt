/*
 * Builds a SearchResultChannelWatch from one dependency, which the given Koin scope resolves by
 * the constructor parameter's type when invoked.
 */
package app.di.definitions5

import app.data.search.usecase.SearchResultChannelWatch
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelDefinition : (Scope, DefinitionParameters) -> SearchResultChannelWatch {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultChannelWatch =
        SearchResultChannelWatch(scope.get())
}
