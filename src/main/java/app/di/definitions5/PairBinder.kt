package app.di.definitions5

import app.data.repository.DraftRepository
import app.data.repository.KeyedFetcher
import app.data.usecase.playlist.PlaylistManageUseCaseImpl

/**
 * KeyedFetcher comes first, then DraftRepository, matching the constructor's parameter order.
 */
object PairBinder : Function2<e1.a.c.m.a, e1.a.c.j.a, PlaylistManageUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = PlaylistManageUseCaseImpl(
        scope.c(KeyedFetcher::class, null, null) as KeyedFetcher,
        scope.c(DraftRepository::class, null, null) as DraftRepository
    )
}
