package app.di.definitions5

import app.data.repository.DraftRepository
import app.data.usecase.playlist.PlaylistCreateUseCase

/**
 * The DraftRepository is looked up with no qualifier, so the unnamed binding is used.
 */
object ChainCreatorFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, PlaylistCreateUseCase> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = PlaylistCreateUseCase(
        scope.c(DraftRepository::class, null, null) as DraftRepository
    )
}
