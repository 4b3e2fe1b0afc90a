package app.feed.builder

import android.content.res.Resources
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.EpoxyController

/**
 * Holds one builder per feed type, sharing the controller, resources and listener.
 */
class FeedBuilderSet(
    val controller: EpoxyController,
    val resources: Resources,
    val listener: FeedActionListener
) {

    /**
     * The names of several builders below differ from their class names, so check the class before
     * reusing a builder.
     */
    val movieListBuilder = MovieListFeedBuilder()

    val carouselBuilder = ArchiveRankingSectionBuilder()
    val headerBuilder = CaptureSectionBuilder()
    val bannerBuilder = SupporterMovieSectionBuilder()

    val rankingBuilder = RiseChannelSectionBuilder()
    val dailyLiveBuilder = DailyLiveFeedBuilder()
    val onAirRankingBuilder = OnAirRankingFeedBuilder()
    val latestUploadedBuilder = LatestUploadedFeedBuilder()
    val liveBuilder = LatestOnAirSectionBuilder()
    val gridBuilder = GameFeedBuilder()
    val pickupBuilder = PopularGameFeedBuilder()
    val toastBuilder = PopularChannelFeedBuilder()
    val comingUpRankingBuilder = ComingUpRankingFeedBuilder()
    val tabBuilder = MovieGridSectionBuilder()

    val channelBuilder = ChannelFeedBuilder()
    val pickupFeedBuilder = PickupFeedBuilder()
    val gridCellBuilder = TagSectionBuilder()

    val headingBuilder = TagFeedBuilder()
    val toastFeedBuilder = ToastFeedBuilder()

    val loadMoreBuilder = InformationSectionBuilder()
}
