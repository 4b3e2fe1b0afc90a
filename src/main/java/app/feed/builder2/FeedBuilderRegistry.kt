/*
 * Maps each feed frame type to the builder that turns it into a section, and lets callers convert
 * a list of frames into sections. The build extension is a member extension, so it can only be
 * called where the registry is the receiver, for example inside with(registry). It hands the
 * registry and the frame list to FeedListBuilderInvoke, which picks one builder per frame.
 */
package app.feed.builder2

import app.feed.FeedFrame
import app.feed.Section

/**
 * The properties are public because FeedListBuilderInvoke reads them by name inside
 * with(builders); supporting a new frame type needs a property here and a matching branch there.
 */
internal class FeedBuilderRegistry(
    val onAirRankingFeedBuilder: OnAirRankingFeedBuilder,
    val archiveRankingFeedBuilder: ArchiveRankingFeedBuilder,
    val captureRankingFeedBuilder: CaptureRankingFeedBuilder,
    val supporterMovieRankingFeedBuilder: SupporterMovieRankingFeedBuilder,
    val riseChannelFeedBuilder: RiseChannelFeedBuilder,
    val dailyLiveChannelFeedBuilder: DailyLiveChannelFeedBuilder,
    val comingUpRankingFeedBuilder: ComingUpRankingFeedBuilder,
    val latestUploadedFeedBuilder: LatestUploadedFeedBuilder,
    val latestOnAirFeedBuilder: LatestOnAirFeedBuilder,
    val popularGameFeedBuilder: PopularGameFeedBuilder,
    val featurePopularGameFeedBuilder: FeaturePopularGameFeedBuilder,
    val popularChannelFeedBuilder: PopularChannelFeedBuilder,
    val gameMovieFeedBuilder: GameMovieFeedBuilder,
    val channelMovieFeedBuilder: ChannelMovieFeedBuilder,
    val tagMovieFeedBuilder: TagMovieFeedBuilder,
    val pickupMovieFeedBuilder: PickupMovieFeedBuilder,
    val tagFeedBuilder: TagFeedBuilder,
    val featureTagFeedBuilder: FeatureTagFeedBuilder,
    val toastFeedBuilder: ToastFeedBuilder,
    val informationFeedBuilder: InformationFeedBuilder
) {
    /**
     * Builds the sections of these frames in order, leaving out any frame whose build fails.
     */
    suspend fun List<FeedFrame>.build(): List<Section> = FeedListBuilderInvoke(this@FeedBuilderRegistry, this)()
}
