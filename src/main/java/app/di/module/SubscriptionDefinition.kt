package app.di.module

import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteStore
import app.domain.Toggle
import movie.watch.shared.viewmodel.ChannelViewModel

object SubscriptionDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> ChannelViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): ChannelViewModel {
        // Same three dependencies as the cast-follow binding, resolved the same way.
        return ChannelViewModel(
            store = scope.c(FavoriteStore::class, null, null),
            query = scope.c(FavoriteQuery::class, null, null),
            toggle = scope.c(Toggle::class, null, null),
        )
    }
}
