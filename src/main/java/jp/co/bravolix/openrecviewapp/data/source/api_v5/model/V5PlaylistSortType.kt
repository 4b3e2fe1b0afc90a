/*
 * Lists playlist sort orders, each tied to a string in which a leading minus marks the ascending
 * form of the same key.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class V5PlaylistSortType(val value: String) {
    User("user"),
    // プレイリストに追加された日時の降順
    AddedAt("added_at"),
    // プレイリストに追加された日時の昇順
    AddedAtASC("-added_at"),
    // 動画の投稿日時の降順
    PublishedAt("published_at"),
    // 動画の投稿日時の昇順
    PublishedAtASC("-published_at");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares the argument with each value in turn, so "-added_at" gives AddedAtASC, and null
         * or unknown text gives null.
         */
        fun from(value: String?): V5PlaylistSortType? {
            return values().find { it.value == value }
        }
    }
}
