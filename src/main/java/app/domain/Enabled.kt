package app.domain

/**
 * 有効状態を公開する能力。
 */
interface Enabled {
    /**
     * 現在有効かどうかを返します。
     */
    fun isEnabled(): Boolean
}
