/*
 * Koin definition that builds a ChannelArchiveAndUploadMovieListWatchUseCaseImpl, taking channelId
 * from the caller's parameters and both movie repositories from the scope.
 */
package app.di.definitions5

import app.usecase.movielist.ChannelArchiveAndUploadMovieListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NamedStorageFactory :
    Function2<Scope, DefinitionParameters, ChannelArchiveAndUploadMovieListWatchUseCaseImpl> {
    /**
     * channelId is the first definition parameter, read through component1; a resolution that
     * supplies no parameters fails here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChannelArchiveAndUploadMovieListWatchUseCaseImpl(
            channelId = parameters.component1(),
            movieRepository = scope.get(),
            movieListRepository = scope.get(),
        )
}
