/*
 * Set as a listener, it replaces the view's own inset handling and hands the insets back
 * unchanged.
 */
package app.playlist.detail.ui

import android.view.View
import android.view.WindowInsets

/**
 * システムバーのインセットをそのまま返すリスナー.
 */
object KeepWindowInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets) = insets
}
