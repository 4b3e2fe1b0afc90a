/*
 * Callbacks a clickable item sends for selection, action clicks and enabled-state changes.
 */
package app.ui.support.click

import app.capture.Period

interface ClickCallback {
    fun onMovieSelected(post: Period)
    fun onActionClicked()
    fun onEnabledChanged(enabled: Boolean)
}
