package app.webview.binding

import v0.b.c.l

/**
 * Finishes the activity that hosts the WebView screen.
 */
class FinishActivityAction(private val activity: l) {
    operator fun invoke() {
        activity.finish()
    }
}
