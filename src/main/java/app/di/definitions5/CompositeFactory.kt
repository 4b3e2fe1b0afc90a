/*
 * Registers a single FeedBuilderRegistry that holds twenty feed builders, each resolved from the
 * Koin graph by the type of its constructor parameter.
 */
package app.di.definitions5

import app.feed.builder2.FeedBuilderRegistry

val compositeModule =
    org.koin.dsl.module {
        // Because this is a singleton, the builders are fixed when the registry is first created.
        // If any of the twenty has no definition, creation fails with a resolution error.
        single {
            FeedBuilderRegistry(
                onAirRankingFeedBuilder = get(),
                archiveRankingFeedBuilder = get(),
                captureRankingFeedBuilder = get(),
                supporterMovieRankingFeedBuilder = get(),
                riseChannelFeedBuilder = get(),
                dailyLiveChannelFeedBuilder = get(),
                comingUpRankingFeedBuilder = get(),
                latestUploadedFeedBuilder = get(),
                latestOnAirFeedBuilder = get(),
                popularGameFeedBuilder = get(),
                featurePopularGameFeedBuilder = get(),
                popularChannelFeedBuilder = get(),
                gameMovieFeedBuilder = get(),
                channelMovieFeedBuilder = get(),
                tagMovieFeedBuilder = get(),
                pickupMovieFeedBuilder = get(),
                tagFeedBuilder = get(),
                featureTagFeedBuilder = get(),
                toastFeedBuilder = get(),
                informationFeedBuilder = get(),
            )
        }
    }
