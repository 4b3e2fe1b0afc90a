/*
 * Home-screen widget receiver for the capture list. Updates build a CaptureAppWidget for each
 * widget id and ask its list view to reload. Clicks arrive as broadcasts with a custom action and
 * extras, and are turned into activity intents by two Koin-injected builders. The companion
 * constants define the action and extra keys that senders and this receiver must share.
 */
package jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import app.nav.MainRouter
import app.nav.NavigatorActions

import app.mobile.android.core.feature.widget.ui.capture.CaptureAppWidget

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

import jp.co.bravolix.openrecviewapp.R

internal class SyleVioAppWidgetProvider : AppWidgetProvider(), KoinComponent {
    /**
     * Resolves dependencies from the global Koin context, so Koin must be started before the first
     * injection is read.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Resolved lazily on first click rather than at construction; SYNCHRONIZED ensures a single
     * initialization across threads.
     */
    private val captureIntentResolver: Lazy<NavigatorActions> = inject<NavigatorActions>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val headerIntentResolver: Lazy<MainRouter> = inject<MainRouter>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Calling super first keeps the base class's dispatch to onUpdate, onDeleted and the other
        // callbacks working for system broadcasts.
        super.onReceive(context, intent)

        val intentAction = intent.action ?: return

        when (intentAction) {
            ACTION_CLICK_CAPTURE -> {
                // A missing capture or movie id drops the click silently; a missing identify id
                // falls back to 0.
                val captureId = intent.getStringExtra(KEY_CAPTURE_ID) ?: return
                val movieId = intent.getStringExtra(KEY_MOVIE_ID) ?: return
                val movieIdentifyId = intent.getLongExtra(POPULAR_CAPTURE_KEY_MOVIE_IDENTIFY_ID, 0)

                val pendingIntent = captureIntentResolver.value.buildIntent(
                    context,
                    movieIdentifyId,
                    movieId,
                    captureId
                )
                // NEW_TASK is needed to start an activity from a broadcast context; CLEAR_TASK
                // replaces any existing task stack.
                pendingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                context.startActivity(pendingIntent)
            }
            ACTION_CLICK_HEADER -> {
                val pendingIntent = headerIntentResolver.value.createIntent(context)
                pendingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                context.startActivity(pendingIntent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // For each id the full id list is fetched and notified again, so with three widgets each
        // list is refreshed three times.
        appWidgetIds.forEach { appWidgetId ->
            val captureAppWidget = CaptureAppWidget(context, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, captureAppWidget)

            val thisWidget = ComponentName(
                captureAppWidget.context.applicationContext,
                SyleVioAppWidgetProvider::class.java
            )
            val widgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.popular_capture_list_view)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    }

    companion object {
        const val ACTION_CLICK_CAPTURE = "jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture.CLICK_CAPTURE"
        const val ACTION_CLICK_HEADER = "jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture.CLICK_HEADER"
        const val KEY_CAPTURE_ID = "key_capture_id"
        const val KEY_MOVIE_ID = "key_movie_id"
        const val POPULAR_CAPTURE_KEY_MOVIE_IDENTIFY_ID = "key_movie_identify_id"
    }
}
