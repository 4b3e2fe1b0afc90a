/*
 * Builds a FavoriteMoviesWatchUseCaseImpl for Koin from the NoteSource in the requesting scope, in
 * the same way as FavoriteMoviesWatchUseCaseFactory.
 */
package app.di.definitions5

import app.data.repository.NoteSource
import app.usecase.movielist.FavoriteMoviesWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NoteSourceUseCaseFactory : Function2<Scope, DefinitionParameters, FavoriteMoviesWatchUseCaseImpl> {
    /**
     * Throws at lookup if NoteSource has no reachable definition.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): FavoriteMoviesWatchUseCaseImpl = FavoriteMoviesWatchUseCaseImpl(p1.get<NoteSource>())
}
