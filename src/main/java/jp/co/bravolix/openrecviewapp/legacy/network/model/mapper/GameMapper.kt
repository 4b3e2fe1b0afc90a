/*
 * Maps a v5 game item either onto the mutable legacy Game object or onto the Game2 model. Missing
 * ids, titles and counters are filled with 0 or empty defaults rather than failing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

import app.game.model.Game2
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameV5Item

fun GameV5Item.toLegacyGame(): Game = Game().also {
    it.gameId = gameId ?: 0L
    // identifyId takes the string id, while gameId takes the numeric one.
    it.identifyId = id ?: ""
    it.title = title
    it.platformMobile = platformMobile
    it.platformPc = platformPc
    it.platformConsole = platformConsole
    it.platformArcade = platformArcade
    // When stats is null, all four counters below fall back to 0.
    it.views = stats?.totalViews ?: 0
    it.movies = stats?.movieCount ?: 0
    it.creaters = stats?.creatorCount ?: 0
    it.totalLiveViews = stats?.liveViews ?: 0
    // These are not read from the item: favorites is always 0 here and iconFile is always null.
    it.favorites = 0
    it.packageName = packageName
    it.appStoreUrl = appStoreUrl
    it.playStoreUrl = playStoreUrl
    it.iconFile = null
    it.titleFile = titleImageUrl
    it.coverFile = coverImageUrl
}

/**
 * GameV5Item から Game2 へのマッピング
 */
fun GameV5Item.toModel(): Game2 = Game2(
    id = id ?: "",
    legacyId = gameId ?: 0,
    title = title ?: "",
    introduction = introduction,
    iconUrl = null,
    thumbnailUrl = titleImageUrl,
    coverUrl = coverImageUrl,
    playStoreUrl = playStoreUrl
)
