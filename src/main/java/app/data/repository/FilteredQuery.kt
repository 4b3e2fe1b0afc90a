/*
 * Suspending contract that returns paged Capture lists filtered by title, date, place, range,
 * owner, kind or tag. Most of these calls pair the filter with a sort-type enum of their own.
 */
package app.data.repository

import app.capture.Capture
import app.capture.ChannelCaptureSortType
import app.capture.DaltaNorCaptureSortType
import app.capture.ChannelSyleVioSortType
import app.capture.GameCaptureSortType
import app.capture.GameSyleVioSortType
import app.capture.SyleVioSortType

interface FilteredQuery {
    suspend fun queryByTitle(keyword: String, mode: ChannelSyleVioSortType, page: Int): List<Capture>
    suspend fun queryByDate(date: String, mode: GameSyleVioSortType, page: Int): List<Capture>
    suspend fun queryByPlace(location: String, mode: DaltaNorCaptureSortType, page: Int): List<Capture>
    /**
     * The only query here without a page; it takes a nullable maximum range instead.
     */
    suspend fun queryByRange(mode: SyleVioSortType, maxRange: Int?): List<Capture>
    suspend fun queryByOwner(ownerId: String, mode: ChannelCaptureSortType, page: Int): List<Capture>
    /**
     * Shares DaltaNorCaptureSortType with queryByPlace but takes no location.
     */
    suspend fun queryByKind(mode: DaltaNorCaptureSortType, page: Int): List<Capture>
    suspend fun queryByTag(tag: String, mode: GameCaptureSortType, page: Int): List<Capture>
    /**
     * Takes no filter and no sort, only a page.
     */
    suspend fun queryAll(page: Int): List<Capture>
}
