/*
 * Builds a FeedUpdater from three unqualified scope lookups: PlaybackController, TokenStore and
 * ActionDispatcher. The lookups run left to right, so if one fails to resolve, the later ones are
 * skipped.
 */
package app.di.definitions5

import app.data.repository.ActionDispatcher
import app.data.repository.PlaybackController
import app.data.repository.TokenStore
import app.feed.usecase.FeedUpdater

object PairLinkFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, FeedUpdater> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = FeedUpdater(
        scope.get(PlaybackController::class, null, null) as PlaybackController,
        scope.get(TokenStore::class, null, null) as TokenStore,
        scope.get(ActionDispatcher::class, null, null) as ActionDispatcher
    )
}
