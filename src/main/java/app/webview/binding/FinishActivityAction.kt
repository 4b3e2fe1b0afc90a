/*
 * Finishes the wrapped activity each time this action is invoked.
 */
package app.webview.binding

import androidx.appcompat.app.AppCompatActivity

class FinishActivityAction(private val activity: AppCompatActivity) {
    operator fun invoke() {
        activity.finish()
    }
}
