package app.domain

import androidx.lifecycle.LiveData
import app.domain.resource.PagingResource
import app.movie.upload.CastGame

/**
 * Represent a paged list provider for CastGame items.
 */
interface ListSource {
    /**
     * ページング付きの一覧データを LiveData ストリームとして提供します。
     */
    val data: LiveData<PagingResource<List<CastGame>>>

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun refresh()

    /**
     * Suspends and returns nothing; any fetched item must be observed through getData.
     */
    suspend fun fetchItem(id: String)
}
