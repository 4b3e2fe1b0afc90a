/*
 * Hands the widget list a SyleVioRemoteViewsFactory fetched from Koin on each request; the
 * incoming intent is never read.
 */
package jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture

import android.content.Intent
import android.widget.RemoteViewsService

import app.mobile.android.core.feature.widget.ui.capture.SyleVioRemoteViewsFactory

import org.koin.android.ext.android.get

internal class SyleVioAppWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return get<SyleVioRemoteViewsFactory>()
    }
}
