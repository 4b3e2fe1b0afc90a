/*
 * Routes each feed Section to the builder for its kind and lets that builder add Epoxy models to
 * one shared controller. The same Resources and action listener go to every builder. The builders
 * are created once with the set and reused on every build call. Call build once per section, in
 * display order, while the controller is building models, because each section's models appear in
 * the order they are added.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.EpoxyController

class FeedBuilderSet(
    val controller: EpoxyController,
    val resources: Resources,
    val listener: FeedActionListener
) {

    val movieListBuilder = MovieListFeedBuilder()

    val carouselBuilder = ArchiveRankingSectionBuilder()
    val headerBuilder = CaptureSectionBuilder()
    val bannerBuilder = SupporterMovieSectionBuilder()

    /**
     * Which builder serves which section is set by the when in build, not by these field names.
     * For example, onAirRankingBuilder serves ComingUpRanking and comingUpRankingBuilder serves
     * PickupMovie.
     */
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

    /**
     * Adds the models of one section to the controller, through the builder for its kind.
     */
    fun build(feed: Section) {
        // Builders whose build is an EpoxyController extension are entered with with(builder), so
        // that controller.build resolves to that extension. The other builders take the controller
        // as their first argument.
        when (feed) {
            is Section.OnAirRanking -> with(movieListBuilder) { controller.build(feed, resources, listener) }
            is Section.ArchiveRanking -> carouselBuilder.build(controller, feed, resources, listener)
            is Section.CaptureRanking -> headerBuilder.build(controller, feed, resources, listener)
            is Section.SupporterMovieRanking -> bannerBuilder.build(controller, feed, resources, listener)
            is Section.RiseChannel -> rankingBuilder.build(controller, feed, resources, listener)
            is Section.DailyLiveChannel -> with(dailyLiveBuilder) { controller.build(feed, resources, listener) }
            is Section.ComingUpRanking -> with(onAirRankingBuilder) { controller.build(feed, resources, listener) }
            is Section.LatestUploaded -> with(latestUploadedBuilder) { controller.build(feed, resources, listener) }
            is Section.LatestOnAir -> liveBuilder.build(controller, feed, resources, listener)
            is Section.PopularGame -> with(gridBuilder) { controller.build(feed, resources, listener) }
            is Section.FeaturePopularGame -> with(pickupBuilder) { controller.build(feed, resources, listener) }
            is Section.PopularChannel -> with(toastBuilder) { controller.build(feed, resources, listener) }
            is Section.PickupMovie -> with(comingUpRankingBuilder) { controller.build(feed, resources, listener) }
            is Section.GameMovie -> tabBuilder.build(controller, feed, resources, listener)
            is Section.ChannelMovie -> with(channelBuilder) { controller.build(feed, resources, listener) }
            is Section.TagMovie -> with(pickupFeedBuilder) { controller.build(feed, resources, listener) }
            is Section.Tag -> gridCellBuilder.build(controller, feed, resources, listener)
            is Section.FeatureTag -> with(headingBuilder) { controller.build(feed, resources, listener) }
            is Section.Toast -> with(toastFeedBuilder) { controller.build(feed, resources, listener) }
            is Section.Information -> loadMoreBuilder.build(controller, feed, resources, listener)
        }
    }
}
