package app.di.definitions5

import app.data.repository.FileRepository
import app.data.usecase.studio.MyUploadMovieCreateUseCaseImpl

/**
 * FileRepository is the only input; the unchecked-looking cast fails fast on a wrong binding.
 */
object LocalFeatureFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, MyUploadMovieCreateUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = MyUploadMovieCreateUseCaseImpl(
        scope.c(FileRepository::class, null, null) as FileRepository
    )
}
