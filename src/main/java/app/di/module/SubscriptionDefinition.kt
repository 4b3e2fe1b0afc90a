/*
 * Koin definition that builds a ChannelViewModel from three dependencies resolved by type from the
 * scope: a FavoriteStore for following, a FavoriteQuery for watching and a Toggle as the auth
 * check. ReservationListDefinition resolves the same three for CastFollowViewModel.
 */
package app.di.module

import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteStore
import app.domain.Toggle
import movie.watch.shared.viewmodel.ChannelViewModel

object SubscriptionDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> ChannelViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): ChannelViewModel {
        return ChannelViewModel(
            channelFollowUseCase = scope.get(FavoriteStore::class, null, null),
            channelWatchUseCase = scope.get(FavoriteQuery::class, null, null),
            authCheckUseCase = scope.get(Toggle::class, null, null),
        )
    }
}
