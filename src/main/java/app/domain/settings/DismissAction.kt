/*
 * One no-argument dismiss call that returns no value.
 */
package app.domain.settings

/**
 * 画面クローズ機能。
 */
interface DismissAction {
    fun dismiss()
}
