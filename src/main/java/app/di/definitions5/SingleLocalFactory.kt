package app.di.definitions5

import app.data.repository.FileRepository
import app.data.usecase.studio.MyUploadMovieGetImpl

/**
 * FileRepository alone, shared with the other upload-movie factories.
 */
object SingleLocalFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, MyUploadMovieGetImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = MyUploadMovieGetImpl(
        scope.c(FileRepository::class, null, null) as FileRepository
    )
}
