/*
 * Produces a MyUploadMovieGetUseCaseImpl from the FileRepository that the calling scope resolves,
 * the same dependency that the create and watch upload definitions in this package use.
 */
package app.di.definitions5

import app.data.repository.FileRepository
import app.data.usecase.studio.MyUploadMovieGetUseCaseImpl

object SingleLocalFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MyUploadMovieGetUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = MyUploadMovieGetUseCaseImpl(
        scope.get(FileRepository::class, null, null) as FileRepository
    )
}
