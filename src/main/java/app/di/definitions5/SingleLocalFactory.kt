package app.di.definitions5

import app.data.repository.FileRepository
import app.data.usecase.studio.MyUploadMovieGetUseCaseImpl

/**
 * FileRepository alone, shared with the other upload-movie factories.
 */
object SingleLocalFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, MyUploadMovieGetUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = MyUploadMovieGetUseCaseImpl(
        scope.c(FileRepository::class, null, null) as FileRepository
    )
}
