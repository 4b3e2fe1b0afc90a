/*
 * Supplies the rows of the popular-captures widget list. onDataSetChanged refreshes captures by
 * blocking on the fetcher. getCount, getViewAt and getItemId then all read that same list, so
 * positions stay consistent between refreshes. Each row blocks while its thumbnail downloads and
 * carries fill-in extras that complete the list's click template.
 */
package app.mobile.android.core.feature.widget.ui.capture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.capture.Capture
import app.domain.resource.Result2
import app.feed.search.SearchFetcher
import com.bumptech.glide.Glide
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture.SyleVioAppWidgetProvider
import kotlinx.coroutines.runBlocking

/**
 * Rows of the popular-captures widget: the popular captures from [popularCaptures], each with its
 * thumbnail, title and channel. A row tap fills in the ids that
 * [SyleVioAppWidgetProvider] needs to open the capture.
 */
class SyleVioRemoteViewsFactory(
    private val context: Context,
    private val popularCaptures: SearchFetcher,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Replaced only on a successful fetch and cleared in onDestroy. It starts empty, so the list
     * reports zero rows until a fetch succeeds.
     */
    private var captures: List<Capture> = emptyList()

    override fun onCreate() {}

    /** Runs on a binder thread, so the fetch may block; a failure keeps the previous rows. */
    override fun onDataSetChanged() {
        val result = runBlocking { popularCaptures.fetchCaptures() }
        if (result is Result2.Success) {
            captures = result.value
        }
    }

    override fun onDestroy() {
        // Drops the rows when the host destroys the factory; a later onDataSetChanged fills them
        // again.
        captures = emptyList()
    }

    override fun getCount(): Int = captures.size

    override fun getViewAt(position: Int): RemoteViews {
        val capture = captures[position]
        val views = RemoteViews(context.packageName, R.layout.widget_popular_capture_item)
        views.setTextViewText(R.id.popular_capture_title, capture.title)
        views.setTextViewText(R.id.popular_capture_channel, capture.captureChannel.nickname)
        // A failed download leaves the thumbnail view unset instead of failing the whole row.
        loadThumbnail(capture.thumbnailUrl)?.let { views.setImageViewBitmap(R.id.popular_capture_thumbnail, it) }
        views.setOnClickFillInIntent(
            R.id.popular_capture_item,
            Intent()
                .putExtra(SyleVioAppWidgetProvider.KEY_CAPTURE_ID, capture.id)
                .putExtra(SyleVioAppWidgetProvider.KEY_MOVIE_ID, capture.movie.id)
                .putExtra(SyleVioAppWidgetProvider.POPULAR_CAPTURE_KEY_MOVIE_IDENTIFY_ID, capture.movie.legacyId)
        )
        return views
    }

    /** Blocking download on the binder thread; null when the image cannot be loaded. */
    private fun loadThumbnail(url: String): Bitmap? = runCatching {
        // submit().get() waits on the calling thread for the bitmap. Any exception, interruption
        // included, becomes null through runCatching.
        Glide.with(context).asBitmap().load(url).submit().get()
    }.getOrNull()

    /**
     * Null lets the host use its default loading row.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Every row uses the same item layout.
     */
    override fun getViewTypeCount(): Int = 1

    /**
     * Derived from the capture id's hashCode, so a capture keeps its row id when the list is
     * reordered, as hasStableIds promises.
     */
    override fun getItemId(position: Int): Long = captures[position].id.hashCode().toLong()

    override fun hasStableIds(): Boolean = true
}
