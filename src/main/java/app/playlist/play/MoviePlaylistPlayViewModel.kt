/*
 * Turns the use case's playlist and current item into per-item view data, recomputed whenever
 * either flow emits; the summary is exposed as LiveData only once it is non-null.
 */
package app.playlist.play

import androidx.lifecycle.asLiveData
import app.base.CoroutineScopeHolder
import app.domain.request.CartRequests
import app.domain.resource.Resource
import app.playlist.ui.item.MoviePlaylistItemViewData
import app.playlist.ui.item.PlaylistItemStatus
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * '플레이리스트 재생' 기능을 위한 View Model
 */
class MoviePlaylistPlayViewModel(val playUseCase: CartRequests) :
  CoroutineScopeHolder() {
  @JvmField var initialized = false

  internal val contentsState = MutableStateFlow<PlaylistSummary?>(null)

  /**
   * null이 아닌 PlaylistSummary를 LiveData로 감싼다.
   */
  val playlistSummary = contentsState.filterNotNull().asLiveData()

  /**
   * 플레이리스트와 재생 중인 아이템을 결합해 아이템별 재생 상태를 가진 데이터로 변환한다.
   */
  val data = combine(playUseCase.data, playUseCase.currentItem()) { playlist, playingItem ->
    try {
      // Items match the playing item by id: ids 3 and 7 with 7 playing give Default, Playing; a
      // null playing item leaves every item Default.
      Resource(
        playlist.value?.items?.map { item ->
          MoviePlaylistItemViewData(
            item,
            if (playingItem != null && item.value?.id == playingItem.id)
              PlaylistItemStatus.Playing
            else PlaylistItemStatus.Default)
        },
        playlist.exception,
        playlist.isLoading)
    } catch(x: Throwable) {
      // A throw while mapping yields an error resource with no list rather than ending the flow.
      Resource(null, x, playlist.isLoading)
    }
  }
}
