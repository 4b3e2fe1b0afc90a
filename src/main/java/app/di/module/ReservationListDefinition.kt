package app.di.module

import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteStore
import app.domain.Toggle
import app.movie.castfollow.CastFollowViewModel

object ReservationListDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> CastFollowViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): CastFollowViewModel {
        // Store, query and toggle are resolved unqualified, matching the channel view model
        // binding.
        return CastFollowViewModel(
            store = scope.c(FavoriteStore::class, null, null),
            query = scope.c(FavoriteQuery::class, null, null),
            toggle = scope.c(Toggle::class, null, null),
        )
    }
}
