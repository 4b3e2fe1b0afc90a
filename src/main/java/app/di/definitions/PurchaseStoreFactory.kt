package app.di.definitions

import app.discover.more.ChannelListViewModel
import app.feed.sort.SortSource

internal object PurchaseStoreFactory {
    /**
     * The SortSource lookup receives the caller's SortSource.Params as its parameters.
     */
    val instance: BeanDefinition<ChannelListViewModel> = { scope, (order: SortSource.Params) ->
        ChannelListViewModel(
            channelStore = scope.c(SortSource::class, null) {
                f0.a.a.a.y0.m.o1.c.d1(order)
            }
        )
    }
}
