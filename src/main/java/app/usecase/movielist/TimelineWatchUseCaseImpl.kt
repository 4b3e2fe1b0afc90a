/*
 * Builds a timeline from three searches run concurrently: on-air, coming-up and archived/uploaded,
 * each capped at 40 items. Only the archive section is paged further, using a string cursor from
 * searchItems. Later pages copy the on-air and coming-up sections unchanged and append new archive
 * items.
 */
package app.usecase.movielist

import app.base.searchDefault
import app.base.searchFrom
import app.data.repository.SearchService
import app.data.watch.PagingResourceWatch
import app.data.watch.PagingResult
import app.live.view.ChannelListView
import app.timeline2.Timeline2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * タイムラインデータの読み込みUseCase。
 *
 * 3種類の API (ON AIR, COMING UP, ARCHIVED/UPLOADED) を並列取得し
 * Timeline2 model にまとめる。archive はページネーション対応。
 */
class TimelineWatchUseCaseImpl(
    private val repository: SearchService,
) : PagingResourceWatch<Timeline2, String>(), ChannelListView {

    /**
     * coroutineScope ties the three async calls together, so if one fails, the others are
     * cancelled and this call throws.
     */
    override suspend fun fetchInitialData(): PagingResult<Timeline2, String> = coroutineScope {
        val onAirDeferred = async {
            repository.searchDefault(limit = 40)
        }
        val comingUpDeferred = async {
            repository.searchFrom(limit = 40)
        }
        val archiveDeferred = async {
            repository.searchItems(null, 40)
        }

        val onAirPage = onAirDeferred.await()
        val comingUpList = comingUpDeferred.await()
        val archivedPage = archiveDeferred.await()

        // A section is treated as having more items only when it returned a full page. For
        // example, 40 items gives true and 39 gives false.
        val onAirHasMore = onAirPage.value.size >= 40
        val comingUpHasMore = comingUpList.size >= 40
        val archivedHasMore = archivedPage.value.size >= 40

        val initialData = Timeline2(
            onAir = onAirPage.value,
            onAirHasMore = onAirHasMore,
            comingUp = comingUpList,
            comingUpHasMore = comingUpHasMore,
            archiveAndUploaded = archivedPage.value,
            archiveHasMore = archivedHasMore,
        )

        // The cursor is kept only when the archive page was full. Otherwise a null key ends
        // paging, even if the repository supplied a key.
        val nextKey = if (archivedHasMore) archivedPage.nextKey else null
        PagingResult(initialData, nextKey)
    }

    override suspend fun fetchMoreData(
        list: Timeline2,
        nextKey: String
    ): PagingResult<Timeline2, String> {
        // A null-free cursor continues the archive from where the previous page stopped, again
        // asking for 40 items.
        val archivedPage = repository.searchItems(nextKey, 40)
        val archivedHasMore = archivedPage.value.size >= 40
        val resultNextKey = if (archivedHasMore) archivedPage.nextKey else null

        val newData = Timeline2(
            onAir = list.onAir,
            onAirHasMore = list.onAirHasMore,
            comingUp = list.comingUp,
            comingUpHasMore = list.comingUpHasMore,
            archiveAndUploaded = list.archiveAndUploaded + archivedPage.value,
            archiveHasMore = archivedHasMore,
        )

        return PagingResult(newData, resultNextKey)
    }
}
