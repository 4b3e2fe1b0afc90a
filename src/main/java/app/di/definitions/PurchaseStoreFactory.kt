/*
 * Supplies a Koin definition for ChannelListViewModel whose only dependency is a SortSource,
 * resolved fresh on each call with the caller's sort order.
 */
package app.di.definitions

import app.discover.more.ChannelListViewModel
import app.feed.sort.SortSource
import org.koin.core.parameter.parametersOf

internal object PurchaseStoreFactory {
    /**
     * The SortSource lookup receives the caller's SortSource.SortOrder as its parameters.
     */
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> ChannelListViewModel = { scope, (order: SortSource.SortOrder) ->
        ChannelListViewModel(
            watchUseCase = scope.get(SortSource::class, null) {
                parametersOf(order)
            }
        )
    }
}
