package app.di.definitions5

import app.data.repository.NoteSource
import app.usecase.movielist.FavoriteMoviesWatchUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the use case from the scope's NoteSource; any parameters passed at resolution are
 * ignored.
 */
internal object FavoriteMoviesWatchUseCaseFactory :
    Function2<Scope, ParametersHolder, FavoriteMoviesWatchUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): FavoriteMoviesWatchUseCaseImpl =
        FavoriteMoviesWatchUseCaseImpl(p1.get<NoteSource>())
}
