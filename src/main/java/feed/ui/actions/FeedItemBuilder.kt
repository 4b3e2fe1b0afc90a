/*
 * Adds feed sections to an Epoxy controller as models: a title header, then either a capped grid
 * of movie cells or a horizontal carousel of tags. Each builder calls addHeader first, so the
 * header always precedes the section's items in the order models are added. Models added straight
 * to the controller get ids built from the section id, which keeps one section's models apart from
 * another's. Clicks go back through the lambdas passed in, always together with the section.
 */
package feed.ui.actions

import android.content.res.Resources
import android.view.View
import app.base.HeaderModel
import app.base.HeaderModelBase
import app.base.dpToPx
import app.chat.model.VideoItem
import app.feed.Section
import app.model.category.Category
import app.ui.binding.ChannelItemCell
import app.ui.binding.TagItem
import app.ui.binding.addCarousel
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

object FeedItemBuilder {

    /**
     * Span of the section headers built with headerModel: the whole row, as addHeader gives.
     */
    val HeaderSpanSizer: EpoxyModel.SpanSizeOverrideCallback = IdentitySpanSizer

    /**
     * Header click of a section built with headerModel: runs the load-more action with the
     * section. The builders pass the header being built and the action a second time along with
     * it; those are kept but not read.
     */
    class HeaderClickHandler<S : Section>(
        private val action: (S) -> Unit,
        private val header: HeaderModelBase,
        private val section: S,
        private val callback: (S) -> Unit
    ) : OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(model: HeaderModel, holder: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
            action(section)
        }
    }

    /**
     * Adds one title model for the section; it is clickable only when onHeaderClick is given, and
     * a click then passes this same section back.
     */
    fun addHeader(
        feed: Section,
        controller: EpoxyController,
        onHeaderClick: ((Section) -> Unit)? = null
    ) {
        val header = HeaderModel().also {
            it.id(feed.id, "header")
            it.title(feed.label)

            if (onHeaderClick != null) {
                it.clickListener(object : OnModelClickListener<HeaderModel, DataBindingEpoxyModel.DataBindingHolder> {
                    override fun onClick(model: HeaderModel, o: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
                        onHeaderClick.invoke(feed)
                    }
                })
            }

            // Same sizer that HeaderSpanSizer exposes.
            it.spanSizeOverride(IdentitySpanSizer)
        }

        controller.add(header)
    }

    /**
     * Shows at most two rows' worth of movies: with movie_cell_grid_num at 3, up to 6 are shown;
     * with 10 movies the other 4 are left out and the header gets the load-more action, while with
     * 6 or fewer, or none, the header is not clickable and no cells follow when the list is empty.
     */
    fun addMovies(
        feed: Section,
        controller: EpoxyController,
        movies: List<VideoItem>,
        resources: Resources,
        onClickMovie: (Section, VideoItem) -> Unit,
        onClickLoadMoreListener: (Section) -> Unit
    ) {
        val itemSpanCount = resources.getInteger(R.integer.movie_cell_grid_num)
        val displayMovies = movies.take(itemSpanCount * 2)

        // The header only offers "load more" when some movies were cut off
        addHeader(
            feed,
            controller,
            if (displayMovies.size < movies.size) onClickLoadMoreListener else null
        )

        // Prefixing with the section id gives the same movie a different model id in each section
        // that shows it.
        val modelIdPrefix = feed.id + ":movie"
        for (movie in displayMovies) {
            ChannelItemCell().also { cell ->
                cell.id(movie.id, modelIdPrefix)

                cell.clickListener(object : OnModelClickListener<ChannelItemCell, DataBindingEpoxyModel.DataBindingHolder> {
                    override fun onClick(model: ChannelItemCell, o: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
                        // Passes the movie bound to the clicked model, which is the one given to
                        // setData below.
                        onClickMovie(feed, model.data)
                    }
                })

                cell.spanSizeOverride(object : EpoxyModel.SpanSizeOverrideCallback {
                    override fun getSpanSize(position: Int, spanCount: Int, extra: Int): Int =
                        position / itemSpanCount
                })

                // Data is assigned after the listener and sizer are set, through setData, which
                // calls onMutation first.
                cell.setData(movie)
            }.also {
                // Adding inside the loop keeps the cells in the order of the movie list, after the
                // header.
                controller.add(it)
            }
        }
    }

    /**
     * The header here never has a click action; every tag is shown, each as one item of a single
     * carousel added after the header.
     */
    fun addTags(
        feed: Section,
        controller: EpoxyController,
        tags: List<Category>,
        resources: Resources,
        onCLickTag: (Section, String) -> Unit
    ) {
        addHeader(
            feed,
            controller,
            null
        )

        val tagItems = tags
            .map { tag ->
                TagItem().also { tagItem ->
                    tagItem.id(tag.name)
                    tagItem.data = tag
                    // A click sends the clicked item's Category name, not the Category itself,
                    // back with the section.
                    tagItem.listener = WrappedEpoxyModelClickListener(object : OnModelClickListener<TagItem, DataBindingEpoxyModel.DataBindingHolder> {
                        override fun onClick(model: TagItem, o: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int) {
                            onCLickTag(feed, model.data.name)
                        }
                    })
                }
            }

        // The carousel id is derived from the section id; 24 and 8 dp are converted to pixels for
        // firstSpace and spacing.
        controller.addCarousel(
            feed.id + ":category",
            tagItems,
            resources,
            firstSpace = 24.dpToPx(),
            spacing = 8.dpToPx()
        )
    }
}
