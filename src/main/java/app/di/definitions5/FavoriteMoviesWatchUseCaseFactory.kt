/*
 * Builds a FavoriteMoviesWatchUseCaseImpl for Koin, wiring in the NoteSource found in the
 * requesting scope.
 */
package app.di.definitions5

import app.data.repository.NoteSource
import app.usecase.movielist.FavoriteMoviesWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavoriteMoviesWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, FavoriteMoviesWatchUseCaseImpl> {
    /**
     * Each call constructs a new instance; any reuse depends on how Koin registers this factory.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): FavoriteMoviesWatchUseCaseImpl =
        FavoriteMoviesWatchUseCaseImpl(p1.get<NoteSource>())
}
