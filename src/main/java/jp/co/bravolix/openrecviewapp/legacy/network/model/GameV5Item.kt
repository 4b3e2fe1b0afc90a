/*
 * Holds one game entry as an Item subtype, with every field nullable so any value may be absent;
 * the nested Stats class groups its view, movie and creator counts.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class GameV5Item(
    val id: String?,
    val gameId: Long?,
    val title: String?,
    val titleImageUrl: String?,
    val coverImageUrl: String?,
    val introduction: String?,
    val ceroRating: Int?,
    val platformMobile: String?,
    val platformPc: String?,
    val platformConsole: String?,
    val platformArcade: String?,
    val packageName: String?,
    val appStoreUrl: String?,
    val playStoreUrl: String?,
    val stats: Stats?
) : Item() {
    /**
     * Counts are Long, and lastUpdateAt stays an unparsed String.
     */
    data class Stats(
        val liveViews: Long?,
        val movieCount: Long?,
        val totalViews: Long?,
        val creatorCount: Long?,
        val lastUpdateAt: String?
    )
}
