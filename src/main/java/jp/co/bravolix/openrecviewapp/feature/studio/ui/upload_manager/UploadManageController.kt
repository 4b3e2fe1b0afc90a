/*
 * Builds the Epoxy model list for the uploaded-movie screen from a paging resource of movies plus
 * a Boolean upload flag. Each build with data adds a header whose button forwards to the listener,
 * then one body chosen by state: full-screen loading, an error with retry, an empty state, or a
 * title followed by one row per movie and, while more pages exist, a loading-more footer. Clicks,
 * retries and footer binds are routed through small listener classes to the UploadManageListener
 * given at construction.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager

import android.content.res.Resources
import android.view.View
import app.movie.upload.MyUploadedMovie
import app.domain.resource.PagingResource
import app.base.LoadingMoreModel as LoadingMoreModel_
import app.base.addEmptyState
import app.base.addLoadingFull
import feature.studio.editor.MyUploadedMovieBindingModel as MovieUploadItemModel_
import feature.studio.editor.UploadManagerHeaderBindingModel as UploadHeaderModel_
import app.base.ErrorStateModel as ErrorStateModel_
import app.base.MediumTitleGridModel as TitleModel_
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * アップロードした動画一覧画面のアダプター
 */
class UploadManageController(
    private val resources: Resources,
    private val listener: UploadManageListener
) : Typed2EpoxyController<PagingResource<List<MyUploadedMovie>>, Boolean>() {
    init {
        // With duplicate filtering on, a model whose id repeats one already added in the same
        // build is dropped, so a movie id appearing twice in the list yields a single row.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: PagingResource<List<MyUploadedMovie>>?, isUploading: Boolean?) {
        // Before the first setData both arguments are null, and nothing is built, not even the
        // header.
        if (data == null) return
        UploadHeaderModel_()
                .id(HEADER_ID)
                .uploadEnabled(isUploading)
                .onButtonClick {
                    listener.onUploadButtonClick()
                }.addTo(this)
        val uiListener = listener
        val items = data.value
        // Branch order matters: a load with no value yet wins over failure, and the empty state
        // needs hasMore to be false, so an empty list that still has more pages falls to the list
        // branch and shows the title plus the loading footer.
        when {
            data.isLoadingWithoutValue() -> addLoadingFull()
            data.isFailed() -> {
                ErrorStateModel_()
                        .id("error")
                        .retryClickListener(RetryClickListener(uiListener))
                        .spanSizeOverride(SpanSizeProvider)
                        .addTo(this)
            }
            items != null && data.hasMore.not() && items.isEmpty() -> addEmptyState()
            items != null -> {
                TitleModel_().id(TITLE_ID).title(resources.getString(R.string.uploaded_movie)).addTo(this)
                // Each row's id is the movie id, which lets Epoxy diff rows across rebuilds
                // instead of recreating them.
                items.forEach { movie ->
                    MovieUploadItemModel_()
                            .id(movie.id)
                            .data(movie)
                            .onClick(ItemClickBinder(movie, this, data))
                            .addTo(this)
                }
                if (data.hasMore) {
                    // The id mixes a constant with the list's hashCode, so a list with different
                    // contents gives the footer a new id, and Epoxy binds it again and fires its
                    // onBind callback again.
                    LoadingMoreModel_()
                            .id("loadingMore", "${items.hashCode()}")
                            .spanSizeOverride(SpanSizeProvider)
                            .onBind(LoadMoreBinder(items, this, data, uiListener, this, data))
                            .addTo(this)
                }
            }
        }
    }

    /**
     * 常に全列を使う
     */
    private object SpanSizeProvider : EpoxyModel.SpanSizeOverrideCallback {
        /**
         * Returning the full span count makes the model occupy a whole row in a multi-column grid.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
    }

    companion object {
        private const val HEADER_ID = "header"
        private const val TITLE_ID = "title"

        private class ItemClickBinder(movie: MyUploadedMovie, private val controller: UploadManageController, data: PagingResource<List<MyUploadedMovie>>) : OnModelClickListener<MovieUploadItemModel_, DataBindingEpoxyModel.DataBindingHolder> {
            override fun onClick(model: MovieUploadItemModel_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
                // The movie is read back from the clicked model's data, not from the constructor
                // argument.
                controller.listener.onItemSelected(model.data())
            }
        }

        private class LoadMoreBinder(items: List<MyUploadedMovie>, controller: UploadManageController, data: PagingResource<List<MyUploadedMovie>>, private val listener: UploadManageListener, owner: UploadManageController, pages: PagingResource<List<MyUploadedMovie>>) : OnModelBoundListener<LoadingMoreModel_, DataBindingEpoxyModel.DataBindingHolder> {
            override fun onModelBound(model: LoadingMoreModel_?, holder: DataBindingEpoxyModel.DataBindingHolder?, position: Int) {
                // Binding the footer, which happens when it is laid out on screen, calls stop() on
                // the listener.
                listener.stop()
            }
        }
    }

    private class RetryClickListener(private val listener: Lifecycle) : View.OnClickListener {
        /**
         * The retry button calls start() on the listener passed in, which in buildModels is the
         * screen's UploadManageListener.
         */
        override fun onClick(v: View?) = listener.start()
    }

    /**
     * 選択時のコールバック
     */
    interface UploadManageListener : Lifecycle {
        /**
         * 動画を選択した時
         */
        fun onItemSelected(movie: MyUploadedMovie)

        /**
         * アップロードボタンが押された時
         */
        fun onUploadButtonClick()
    }
}
