/*
 * Koin definition that builds a CastFollowViewModel from three dependencies resolved by type from
 * the scope: a FavoriteStore for following, a FavoriteQuery for watching and a Toggle as the auth
 * check. SubscriptionDefinition resolves the same three for ChannelViewModel.
 */
package app.di.module

import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteStore
import app.domain.Toggle
import app.movie.castfollow.CastFollowViewModel

object ReservationListDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> CastFollowViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): CastFollowViewModel {
        return CastFollowViewModel(
            channelFollowUseCase = scope.get(FavoriteStore::class, null, null),
            channelWatchUseCase = scope.get(FavoriteQuery::class, null, null),
            authCheckUseCase = scope.get(Toggle::class, null, null),
        )
    }
}
