package app.di.definitions5

import app.feed.builder2.FeedBuilderRegistry

val compositeModule =
    org.koin.dsl.module {
        // Every builder must be registered in a loaded module; one missing definition fails this
        // whole registry.
        single {
            // Named arguments keep each builder bound to its parameter, not to its position.
            FeedBuilderRegistry(
                onAirRankingBuilder = get(),
                archiveRankingBuilder = get(),
                captureRankingBuilder = get(),
                supporterMovieRankingBuilder = get(),
                riseChannelFeedBuilder = get(),
                dailyLiveChannelFeedBuilder = get(),
                comingUpRankingBuilder = get(),
                popularChannelBuilder = get(),
                latestUploadedBuilder = get(),
                popularGameBuilder = get(),
                featurePopularGameBuilder = get(),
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
