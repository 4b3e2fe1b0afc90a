/*
 * Builds the movie grid sections in an Epoxy controller: a full-width header, one cell per video
 * sized to a fraction of the row, and a closing divider for the live and coming-up rows. The plain
 * and receiver-form public functions all lead into two private builders. addMovieSection lists
 * every video under a header with a filter action, or shows an empty-state message when there are
 * none. addMovieRow shows at most two grid rows and adds nothing for an empty list. Both read the
 * column count from the movie_cell_grid_num integer resource and add models, so they belong inside
 * the controller's model building.
 */
package app.discover.sections

import android.content.res.Resources
import android.view.View
import app.base.HeaderModel as HeaderModel_
import app.base.DividerModel as DividerModel_
import app.base.addEmptyState
import app.chat.model.VideoItem
import app.ui.binding.ChannelItemCell as ChannelItemCell_
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener

private fun addMovieSection(
    controller: EpoxyController,
    items: List<VideoItem>,
    resources: Resources,
    filterClickListener: (() -> Unit)?,
    movieClickListener: (VideoItem) -> Unit
) {
    // Each cell spans totalSpanCount / numOfColumn, so 12 spans over 3 columns gives 4 each.
    // Integer division leaves spans unused when the count does not divide evenly, for example 10
    // over 3 gives 3, and a resource value of 0 makes the division throw ArithmeticException.
    val numOfColumn = resources.getInteger(R.integer.movie_cell_grid_num)
    // The header takes this id, and every cell id pairs its video id with
    // "archive_and_upload:movie", keeping these cells apart from cells of other sections that show
    // the same video.
    val sectionId = "archive_and_upload"
    HeaderModel_()
        .id(sectionId)
        .title(resources.getString(R.string.movie))
        .actionText(resources.getString(R.string.condition_setting))
        .apply {
            // With no filter listener, no click handler is attached, though the action text is set
            // either way.
            if (filterClickListener != null)
                onCellClick(object : OnModelClickListener<HeaderModel_, DataBindingEpoxyModel.DataBindingHolder> {
                    override fun onClick(model: HeaderModel_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
                        filterClickListener.invoke()
                    }
                })
        }
        .spanSizeOverride(FullSpanLookup.getSpanLookup())
        .also { controller.add(it) }
    // The header is added even for an empty list, followed by the empty-state model in place of
    // cells.
    if (items.isNotEmpty()) {
        items.forEach {
            val itemKey = "$sectionId:movie"
            ChannelItemCell_()
                    .id(it.id, itemKey)
                    .onClick(MovieCellClickHandler(it, controller, itemKey, numOfColumn, movieClickListener))
                    .spanSizeOverride(object : EpoxyModel.SpanSizeOverrideCallback {
                        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
                            return totalSpanCount / numOfColumn
                        }
                    })
                    .data(it)
                    .also { controller.add(it) }
        }
    } else {
        addEmptyState(controller, message = resources.getString(R.string.message_empty_movie))
    }
}

fun addOnAirSection(
    controller: EpoxyController,
    movies: List<VideoItem>,
    resources: Resources,
    moreClickListener: () -> Unit,
    movieClickListener: (VideoItem) -> Unit
) {
    // Builds the live row under the id "on_air"; addMovieRow sets the cap and the more link.
    addMovieRow(
            controller, movies, "on_air", resources.getString(R.string.live), resources,
            moreClickListener, movieClickListener)
}

fun addComingUpSection(
    controller: EpoxyController,
    movies: List<VideoItem>,
    resources: Resources,
    moreClickListener: () -> Unit,
    movieClickListener: (VideoItem) -> Unit
) {
    // Builds the upcoming row under the id "coming_up", with the same cap and more link as the
    // live row.
    addMovieRow(
            controller, movies, "coming_up", resources.getString(R.string.coming_up_movie), resources,
            moreClickListener, movieClickListener)
}

fun addFilterSection(controller: EpoxyController,
    movies: List<VideoItem>,
    resources: Resources,
    filterClickListener: () -> Unit,
    movieClickListener: (VideoItem) -> Unit) {
    // Adds the full archive section with its header action wired to the filter listener, listing
    // every video with no cap.
    addMovieSection(controller, movies, resources, filterClickListener, movieClickListener)
}

// The same sections in the receiver form the tab controllers call them in.
@JvmName("addOnAirSectionTo")
fun EpoxyController.addOnAirSection(
    data: List<VideoItem>,
    resources: Resources,
    onClickSectionHeader: () -> Unit,
    onClickItem: (VideoItem) -> Unit
) = addOnAirSection(this, data, resources, onClickSectionHeader, onClickItem)

@JvmName("addComingUpSectionTo")
fun EpoxyController.addComingUpSection(
    data: List<VideoItem>,
    resources: Resources,
    onClickSectionHeader: () -> Unit,
    onClickItem: (VideoItem) -> Unit
) = addComingUpSection(this, data, resources, onClickSectionHeader, onClickItem)

@JvmName("addFilterSectionTo")
fun EpoxyController.addFilterSection(
    data: List<VideoItem>,
    resources: Resources,
    onClickSectionHeader: () -> Unit,
    onClickItem: (VideoItem) -> Unit
) = addFilterSection(this, data, resources, onClickSectionHeader, onClickItem)

/**
 * The archive and upload section without a filter: its header takes no clicks.
 */
fun EpoxyController.addMovieSection(
    items: List<VideoItem>,
    resources: Resources,
    onItemClickListener: (VideoItem) -> Unit
) = addMovieSection(this, items, resources, null, onItemClickListener)

/**
 * An empty list adds nothing at all: no header, no cells and no divider.
 */
private fun addMovieRow(
    controller: EpoxyController,
    items: List<VideoItem>,
    sectionId: String,
    title: String,
    resources: Resources,
    moreClickListener: () -> Unit,
    movieClickListener: (VideoItem) -> Unit) {
    val numOfColumn = resources.getInteger(R.integer.movie_cell_grid_num)
    if (items.isNotEmpty()) {
        // Caps the row at two grid rows, so 3 columns show at most 6 videos.
        val limit = 2 * numOfColumn
        val limitedItems = items.take(limit)
        // hasMore is true only when videos were cut. With a limit of 6, 8 videos give true, while
        // exactly 6 give false and the header gets no click listener.
        val hasMore = limitedItems.size < items.size
        HeaderModel_()
                .id(sectionId)
                .title(title)
                .apply {
                    if (hasMore) {
                        clickListener(object : OnModelClickListener<HeaderModel_, DataBindingEpoxyModel.DataBindingHolder> {
                            override fun onClick(model: HeaderModel_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
                                moreClickListener.invoke()
                            }
                        })
                    }
                }
                .spanSizeOverride(CellSpanLookup.HEADER_SPAN)
                .also { controller.add(it) }
        // Pairing the video id with the section key lets the same video appear in both the live
        // and coming-up rows without clashing ids.
        val itemKey = "$sectionId:movie"
        limitedItems.forEach {
            ChannelItemCell_()
                    .id(it.id, itemKey)
                    .clickListener(object : OnModelClickListener<ChannelItemCell_, DataBindingEpoxyModel.DataBindingHolder> {
                        override fun onClick(model: ChannelItemCell_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
                            movieClickListener(model.data())
                        }
                    })
                    .spanSizeOverride(object : EpoxyModel.SpanSizeOverrideCallback {
                        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
                            return totalSpanCount / numOfColumn
                        }
                    })
                    .data(it)
                    .also { controller.add(it) }
        }
        // The divider id pairs "divider" with the section id so that the live and coming-up
        // dividers stay distinct. Its span callback fills the whole row.
        DividerModel_()
                .id("divider", sectionId)
                .spanSizeOverride(CellSpanLookup.DIVIDER_SPAN)
                .also { controller.add(it) }
    }
}
