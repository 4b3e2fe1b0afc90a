/*
 * Builds a MyUploadMovieWatchUseCaseImpl from a FileRepository and a TokenStore, looked up in that
 * order in the scope passed to invoke. LocalFeatureFactory and SingleLocalFactory resolve the same
 * FileRepository type.
 */
package app.di.definitions5

import app.data.repository.FileRepository
import app.data.repository.TokenStore
import app.data.usecase.studio.MyUploadMovieWatchUseCaseImpl

object ScreenStateFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MyUploadMovieWatchUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = MyUploadMovieWatchUseCaseImpl(
        scope.get(FileRepository::class, null, null) as FileRepository,
        scope.get(TokenStore::class, null, null) as TokenStore
    )
}
