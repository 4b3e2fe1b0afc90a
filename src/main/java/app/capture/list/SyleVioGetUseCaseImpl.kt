/*
 * Fetches the first page of captures in default sort order from a FilteredQuery and returns the
 * outcome as Result2 instead of throwing.
 */
package app.capture.list

import app.capture.Capture
import app.capture.SyleVioSortType
import app.data.repository.FilteredQuery
import app.domain.resource.Result2
import app.feed.search.SearchFetcher

/**
 * 人気キャプチャ取得ユースケース実装クラス
 *
 * 人気キャプチャを取得するユースケースの実装クラスです。
 */
class SyleVioGetUseCaseImpl(private val captureListRepository: FilteredQuery) :
    SearchFetcher {
    override suspend fun fetchCaptures(): Result2<List<Capture>> {
        return try {
            val result = captureListRepository.queryByRange(
                SyleVioSortType.DEFAULT,
                1
            )
            Result2.Success(result)
        } catch (t: Throwable) {
            // Any Throwable, including coroutine cancellation, becomes a Failure rather than
            // propagating to the caller.
            Result2.Failure(t)
        }
    }
}
