/*
 * Callback with one no-argument completion method.
 */
package app.domain.settings

/**
 * 完了通知機能。
 */
interface CompletionListener {
    fun onComplete()
}
