package app.di.definitions5

import app.data.repository.ActionDispatcher
import app.data.repository.PlaybackController
import app.data.repository.TokenStore
import app.feed.usecase.FeedUpdater

/**
 * PlaybackController, TokenStore and ActionDispatcher are resolved in constructor order; params is
 * not used.
 */
object PairLinkFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, FeedUpdater> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = FeedUpdater(
        scope.c(PlaybackController::class, null, null) as PlaybackController,
        scope.c(TokenStore::class, null, null) as TokenStore,
        scope.c(ActionDispatcher::class, null, null) as ActionDispatcher
    )
}
