package app.di.definitions

import app.discover.more.ChannelListViewModel
import app.feed.sort.SortSource
import org.koin.core.parameter.parametersOf

internal object PurchaseStoreFactory {
    /**
     * The SortSource lookup receives the caller's SortSource.Params as its parameters.
     */
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> ChannelListViewModel = { scope, (order: SortSource.Params) ->
        ChannelListViewModel(
            channelStore = scope.get(SortSource::class, null) {
                parametersOf(order)
            }
        )
    }
}
