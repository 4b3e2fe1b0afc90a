/*
 * Registers a factory that builds a new SortSource on each request, picking the implementation
 * from a SortOrder parameter.
 */
package app.di.definitions5

import app.feed.sort.SortSource
import app.usecase.channel.PopularChannelListWatchUseCaseImpl

val channelListWatchModule =
    org.koin.dsl.module {
        // Callers must pass a SortOrder with parametersOf, and the when covers only Popular, so a
        // new enum constant needs its own branch here.
        factory<SortSource> { (sortType: SortSource.SortOrder) ->
            when (sortType) {
                SortSource.SortOrder.Popular -> {
                    PopularChannelListWatchUseCaseImpl(
                        repository = get(),
                    )
                }
            }
        }
    }
