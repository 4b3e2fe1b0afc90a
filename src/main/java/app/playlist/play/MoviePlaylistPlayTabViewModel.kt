package app.playlist.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.domain.resource.Resource
import app.playlist.ui.item.MoviePlaylistItemViewData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MoviePlaylistPlayTabViewModel : ViewModel(), StateProvider {
  var initialized = false

  lateinit var playlistPlayViewModel: MoviePlaylistPlayViewModel

  /**
   * The loading flag doubles as the membership status, so observers of either see the same value.
   */
  override fun getMembershipStatus(): LiveData<Boolean> = isLoading

  val isLoading = MutableLiveData(false)

  val playlistState = MutableStateFlow<Resource<List<MoviePlaylistItemViewData>?>?>(null)

  override fun refresh() {
    viewModelScope.launch {
      // The flag is true while reload suspends and is set back to false only after it returns.
      isLoading.value = true
      playlistPlayViewModel.playUseCase.refresh()
      isLoading.value = false
    }
  }

  /**
   * 재생 중인 컨텐츠의 인덱스를 반환한다.
   * 재생 중인 컨텐츠가 없으면 -1을 반환한다.
   */
  fun indexOfPlayingItem(): Int = playlistState.value?.value?.indexOfFirst { it.isPlaying } ?: -1

  /**
   * Buffered, so send usually returns without waiting for a collector.
   */
  private val scrollChannel = Channel<Int>(Channel.BUFFERED)
  private var scrollPending = false

  /**
   * scrollTo(index)는 지정된 index로 스크롤을 이동하도록 요청하고 바로 리턴한다.
   * - 실제 index에 의한 이동 이벤트는 scrollEvent로 전파된다.
   */
  suspend fun scrollTo(index: Int) {
    scrollChannel.send(index)
    // This is set after send, so a collector that starts later knows a request is waiting.
    scrollPending = true
  }

  /**
   * 스크롤할 위치를 알려주는 이벤트.
   * - 수집을 시작할 때 스크롤 요청이 대기 중이면 재생 중인 컨텐츠 위치를 먼저 발생한다.
   */
  val scrollEvent: Flow<Int> = scrollChannel.receiveAsFlow().onStart {
    // If no scroll was requested before collection started, nothing extra is emitted.
    if (!scrollPending) return@onStart

    // Playing 아이템 찾기
    val indexToScroll = indexOfPlayingItem()

    // 이벤트 송신
    emit(indexToScroll)

    // Cleared so the next collector does not emit the playing index again.
    scrollPending = false
  }
}
