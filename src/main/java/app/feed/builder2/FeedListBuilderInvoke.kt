/*
 * Builds all requested feed frames concurrently and collects the results into sections in request
 * order. Each frame gets its own async child that chooses a builder from the registry by frame
 * type and calls it. The results are then awaited one by one in list order. A failure is logged
 * and that frame is dropped, so one broken feed does not empty the whole list.
 */
package app.feed.builder2

import app.support.util.Logger2
import app.feed.FeedFrame
import app.feed.FeedFrameType as FeedType
import app.feed.Section
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class FeedListBuilderInvoke(
    private val builders: FeedBuilderRegistry,
    private val requests: List<FeedFrame>
) {
    /**
     * supervisorScope keeps a failing child from cancelling its siblings or the scope, so the
     * other builds still finish and can be awaited.
     */
    suspend operator fun invoke(): List<Section> = supervisorScope {
        // All builds start before any await. For frames [TAG, GAME_MOVIE, TOAST] where GAME_MOVIE
        // throws, the result is [tag section, toast section], in that order.
        requests
            .map { request ->
                async {
                    val builder = with(builders) {
                        // This when is used as a value with no else branch, so it must cover every
                        // FeedType; a new type without a branch here does not compile.
                        when (request.type) {
                            FeedType.ON_AIR_RANKING -> onAirRankingFeedBuilder
                            FeedType.ARCHIVE_RANKING -> archiveRankingFeedBuilder
                            FeedType.CAPTURE_RANKING -> captureRankingFeedBuilder
                            FeedType.SUPPORTER_MOVIE_RANKING -> supporterMovieRankingFeedBuilder
                            FeedType.RISE_CHANNEL -> riseChannelFeedBuilder
                            FeedType.DAILY_LIVE_CHANNEL -> dailyLiveChannelFeedBuilder
                            FeedType.COMING_UP_RANKING -> comingUpRankingFeedBuilder
                            FeedType.LATEST_UPLOADED -> latestUploadedFeedBuilder
                            FeedType.LATEST_ON_AIR -> latestOnAirFeedBuilder
                            FeedType.POPULAR_GAME -> popularGameFeedBuilder
                            FeedType.FEATURE_POPULAR_GAME -> featurePopularGameFeedBuilder
                            FeedType.POPULAR_CHANNEL -> popularChannelFeedBuilder
                            FeedType.GAME_MOVIE -> gameMovieFeedBuilder
                            FeedType.CHANNEL_MOVIE -> channelMovieFeedBuilder
                            FeedType.TAG_MOVIE -> tagMovieFeedBuilder
                            FeedType.PICKUP_MOVIE -> pickupMovieFeedBuilder
                            FeedType.TAG -> tagFeedBuilder
                            FeedType.FEATURE_TAG -> featureTagFeedBuilder
                            FeedType.TOAST -> toastFeedBuilder
                            FeedType.INFORMATION -> informationFeedBuilder
                        }
                    }
                    builder.build(request)
                }
            }
            .mapNotNull {
                // A failing feed is logged and left out of the result
                try {
                    // The exception thrown inside a child is rethrown here by await, which is why
                    // the try wraps the await and not the launch.
                    it.await()
                }
                catch (e: Throwable) {
                    // Only the exception's string form is logged; the stack trace is not passed
                    // on.
                    Logger2.log(message = e.toString())
                    null
                }
            }
    }
}
