/*
 * Builds a GameCaptureListWatchUseCase for Koin from an ActionDispatcher, a FilteredQuery and a
 * TagStore resolved from the requesting scope.
 */
package app.di.definitions5

import app.capture.list.GameCaptureListWatchUseCase
import app.data.repository.ActionDispatcher
import app.data.repository.FilteredQuery
import app.data.repository.TagStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameCaptureListWatchUseCaseFactory : Function2<Scope, DefinitionParameters, GameCaptureListWatchUseCase> {
    /**
     * These are the same three dependencies that GameSyleVioListWatchUseCaseFactory takes; each is
     * looked up again on every invoke, and any missing definition throws.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): GameCaptureListWatchUseCase =
        GameCaptureListWatchUseCase(
            p1.get<ActionDispatcher>(),
            p1.get<FilteredQuery>(),
            p1.get<TagStore>(),
        )
}
