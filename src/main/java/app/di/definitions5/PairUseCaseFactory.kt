/*
 * Binds one shared MovieConnectUseCaseImpl as the SessionStore, combining the movie repository
 * with the socket settings.
 */
package app.di.definitions5

import app.chat.session.SessionStore
import app.movie.watch.MovieConnectUseCaseImpl

val pairUseCaseModule =
    org.koin.dsl.module {
        single<SessionStore> {
            MovieConnectUseCaseImpl(
                movieRepository = get(),
                socketSettings = get(),
            )
        }
    }
