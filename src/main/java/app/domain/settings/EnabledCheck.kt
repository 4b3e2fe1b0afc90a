/*
 * Single synchronous Boolean query, without LiveData or Flow.
 */
package app.domain.settings

/**
 * 有効状態取得機能。
 *
 * 現在の有効状態を返します。
 */
interface EnabledCheck {
    fun isEnabledState(): Boolean
}
