/*
 * Builds the RemoteViews of one popular-captures widget instance. The constructor binds the list
 * to its adapter service and sets the empty view. It then registers two broadcasts to the
 * provider: a mutable template that each row completes with its own fill-in extras, and an
 * immutable one for the header.
 */
package app.mobile.android.core.feature.widget.ui.capture

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture.SyleVioAppWidgetProvider
import jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture.SyleVioAppWidgetService

/**
 * The popular-captures widget of one [appWidgetId]: a header that opens the capture list, and a
 * list filled by [SyleVioAppWidgetService] whose rows open their capture. Taps are broadcast to
 * [SyleVioAppWidgetProvider].
 */
class CaptureAppWidget(
    val context: Context,
    appWidgetId: Int,
) : RemoteViews(context.packageName, R.layout.widget_popular_capture) {

    init {
        val adapterIntent = Intent(context, SyleVioAppWidgetService::class.java).apply {
            // The extra is put before the data Uri is built, because toUri encodes the extras. For
            // example, widgets 7 and 8 then get different Uris.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // A distinct data Uri per widget keeps the system from sharing one factory binding.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        setRemoteAdapter(R.id.popular_capture_list_view, adapterIntent)
        // The empty view shows whenever the adapter reports zero rows, including before the first
        // fetch succeeds.
        setEmptyView(R.id.popular_capture_list_view, R.id.popular_capture_empty)

        // Rows fill in the capture and movie ids (see SyleVioRemoteViewsFactory), so the template
        // must stay mutable.
        setPendingIntentTemplate(
            R.id.popular_capture_list_view,
            broadcast(SyleVioAppWidgetProvider.ACTION_CLICK_CAPTURE, appWidgetId, PendingIntent.FLAG_MUTABLE)
        )
        setOnClickPendingIntent(
            R.id.popular_capture_header,
            broadcast(SyleVioAppWidgetProvider.ACTION_CLICK_HEADER, appWidgetId, PendingIntent.FLAG_IMMUTABLE)
        )
    }

    /**
     * Both broadcasts use the widget id as their request code and are told apart by action, so
     * each widget has one header and one row PendingIntent. FLAG_UPDATE_CURRENT reuses a matching
     * existing PendingIntent when the widget is rebuilt and replaces its extras.
     */
    private fun broadcast(action: String, requestCode: Int, mutability: Int): PendingIntent {
        val intent = Intent(context, SyleVioAppWidgetProvider::class.java).setAction(action)
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or mutability)
    }
}
