/*
 * Builds a ChannelSyleVioListWatchUseCase for Koin, passing it an ActionDispatcher and a
 * FilteredQuery taken from the requesting scope.
 */
package app.di.definitions5

import app.capture.list.ChannelSyleVioListWatchUseCase
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelSyleVioListWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, ChannelSyleVioListWatchUseCase> {
    /**
     * Both lookups run on every invoke; if either type has no Koin definition, this call throws
     * instead of returning.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ChannelSyleVioListWatchUseCase =
        ChannelSyleVioListWatchUseCase(
            p1.get<ActionDispatcher>(),
            p1.get<FilteredQuery>(),
        )
}
