/*
 * Produces a MyUploadMovieCreateUseCaseImpl for Koin from the scope's FileRepository. Every invoke
 * does a new lookup, so whether the repository instance is shared depends on that repository's own
 * definition.
 */
package app.di.definitions5

import app.data.repository.FileRepository
import app.data.usecase.studio.MyUploadMovieCreateUseCaseImpl

object LocalFeatureFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MyUploadMovieCreateUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = MyUploadMovieCreateUseCaseImpl(
        scope.get(FileRepository::class, null, null) as FileRepository
    )
}
