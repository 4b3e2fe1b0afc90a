/*
 * Builds a GameSyleVioListWatchUseCaseImpl for Koin from an ActionDispatcher, a FilteredQuery and
 * a TagStore found in the requesting scope.
 */
package app.di.definitions5

import app.capture.list.GameSyleVioListWatchUseCaseImpl
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameSyleVioListWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, GameSyleVioListWatchUseCaseImpl> {
    /**
     * Lookups run left to right in constructor order; the object keeps no state, so Koin may call
     * it any number of times.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): GameSyleVioListWatchUseCaseImpl =
        GameSyleVioListWatchUseCaseImpl(
            p1.get<ActionDispatcher>(),
            p1.get<FilteredQuery>(),
            p1.get<TagStore>(),
        )
}
