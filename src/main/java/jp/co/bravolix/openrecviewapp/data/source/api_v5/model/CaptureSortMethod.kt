/*
 * Defines an enum of sort orders, each carrying its own text key.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * キャプチャー一覧の並び順を制御する
 */
enum class CaptureSortMethod(private val value: String) {
    VIEWS("views"),
    PUBLIC_AT("public_at"),
    REACTION("reaction");

    /**
     * Returns the stored key instead of the constant name, so PUBLIC_AT prints as public_at.
     */
    override fun toString(): String {
        return value
    }
}
