/*
 * Keeps archive status strings as constants so every comparison shares one spelling.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

object V5ArchiveStatus {
    /** 削除予定 */
    const val WILL_DELETE = "WILL_DELETE"
    /** 完全削除 */
    const val FULL_DELETED = "FULL_DELETED"
}
