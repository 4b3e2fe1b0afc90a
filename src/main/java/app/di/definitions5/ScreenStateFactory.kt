package app.di.definitions5

import app.data.repository.FileRepository
import app.data.repository.TokenStore
import app.data.usecase.studio.MyUploadMovieWatchUseCaseImpl

/**
 * Both dependencies come from the scope; a failed lookup or cast throws before construction.
 */
object ScreenStateFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, MyUploadMovieWatchUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = MyUploadMovieWatchUseCaseImpl(
        scope.c(FileRepository::class, null, null) as FileRepository,
        scope.c(TokenStore::class, null, null) as TokenStore
    )
}
