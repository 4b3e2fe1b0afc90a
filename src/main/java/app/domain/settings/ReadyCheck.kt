/*
 * Single synchronous Boolean readiness query.
 */
package app.domain.settings

/**
 * 再開準備機能。
 *
 * 再開準備の状態を返します。
 */
interface ReadyCheck {
    fun isReady(): Boolean
}
