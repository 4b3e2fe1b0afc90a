/*
 * Suspending contract that returns VideoItem lists through many separate lookups, such as top,
 * name, title, key, code, owner, category, tag and locale. Many of them are paged by an Int page
 * argument, and a few instead take an offset, index, position or nextKey with a default.
 */
package app.data.repository

import app.chat.model.VideoItem
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import e.a.a.a.g.sort.game.GameArchiveSort

interface ContentRepository {
    suspend fun fetchTop(page: Int): List<VideoItem>
    suspend fun fetchByName(name: String, page: Int): List<VideoItem>
    suspend fun fetchByTitle(title: String, page: Int): List<VideoItem>
    suspend fun fetchByKey(key: String): List<VideoItem>
    suspend fun fetchByCode(code: Int): List<VideoItem>
    /**
     * This is the only lookup that takes a ChannelArchiveSort, combining a channel id with that
     * sort and a page.
     */
    suspend fun fetchByFilter(channelId: String, sort: ChannelArchiveSort, page: Int): List<VideoItem>
    suspend fun fetchAll(): List<VideoItem>
    suspend fun fetchByOffset(offset: Int = 1): List<VideoItem>
    suspend fun fetchByRange(range: String, page: Int): List<VideoItem>
    suspend fun fetchByOwner(owner: String): List<VideoItem>
    suspend fun fetchByIndex(index: Int? = null): List<VideoItem>
    suspend fun fetchByCount(count: Int): List<VideoItem>
    suspend fun fetchByCategory(category: String, page: Int): List<VideoItem>
    suspend fun fetchByPosition(position: Int = 1): List<VideoItem>
    suspend fun fetchFavorites(): List<VideoItem>
    suspend fun fetchRecent(): List<VideoItem>
    /**
     * Takes nextKey in the place where most paged siblings take page.
     */
    suspend fun fetchByLabel(label: String, nextKey: Int): List<VideoItem>
    suspend fun fetchByLimit(nextKey: Int = 1): List<VideoItem>
    suspend fun fetchByLocale(locale: String): List<VideoItem>
    /**
     * This is the only lookup with two String arguments, a key and a value, besides the page.
     */
    suspend fun fetchByPair(key: String, value: String, page: Int): List<VideoItem>
    suspend fun fetchByFlag(flag: String, page: Int): List<VideoItem>
    /**
     * Sorted by GameArchiveSort, unlike fetchByFilter, which uses ChannelArchiveSort.
     */
    suspend fun fetchByQuery(query: String, order: GameArchiveSort, page: Int): List<VideoItem>
    suspend fun fetchByTag(tag: String, page: Int): List<VideoItem>
    suspend fun fetchByKind(kind: String, page: Int): List<VideoItem>
}
