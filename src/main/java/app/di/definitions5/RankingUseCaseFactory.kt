/*
 * Registers a single MyUploadMoviesWatchUseCaseImpl as the GameListSource, giving it both the
 * upload movie and movie repositories.
 */
package app.di.definitions5

import app.data.usecase.studio.MyUploadMoviesWatchUseCaseImpl
import app.feed.game.GameListSource

val rankingUseCaseModule =
    org.koin.dsl.module {
        single<GameListSource> {
            MyUploadMoviesWatchUseCaseImpl(
                uploadMovieRepository = get(),
                movieRepository = get(),
            )
        }
    }
