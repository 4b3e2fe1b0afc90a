/*
 * Loads spotlight entries from a list source, exposes them and derived "has items" and "has
 * several items" flags as LiveData, and advances a page position every five seconds. Resource
 * emissions pass through a filter that drops null values, then into one eagerly shared state that
 * starts empty and feeds every derived flow. The first fetch runs in init, and only after it
 * completes does auto-scroll start. After that, onStop cancels the scroll job and onStart restarts
 * it. Each non-empty list emission resets the position to 0.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.domain.resource.Resource
import app.spotlight.Spotlight
import app.feed.lists.ListSource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SpotlightViewModel(
  private val spotlightWatchUseCase: ListSource,
) : ViewModel(), DefaultLifecycleObserver {

  /**
   * Guards onStart so a restart before the first fetch finishes cannot begin scrolling early.
   */
  private var hasLoaded = false

  var autoScrollJob: Job? = null

  /**
   * Cleared when the user touches the spotlight; auto-scroll then stays off.
   */
  var autoScrollEnabled = true

  private class NonNullValueFlow<T>(
    private val source: Flow<Resource<T>>
  ) : Flow<T & Any> {
    override suspend fun collect(collector: FlowCollector<T & Any>) {
      // Only the Resource's first component is read; a null there is skipped, so the shared state
      // keeps its previous list.
      source.collect { (value) ->
        if (value == null) return@collect
        collector.emit(value)
      }
    }
  }

  /**
   * Starts with emptyList, so value is never null, and updatePosition can read its size at any
   * time.
   */
  private val spotlightItems = NonNullValueFlow(spotlightWatchUseCase.data)
    .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  val items: LiveData<List<Spotlight>> = spotlightItems.asLiveData()

  private class HasItemsFlow(
    private val source: Flow<List<Spotlight>>
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect { collector.emit(it.isNotEmpty()) }
    }
  }

  /**
   * distinctUntilChanged means observers see only flips between empty and non-empty, not every
   * list update.
   */
  val hasItems: LiveData<Boolean> = HasItemsFlow(spotlightItems).distinctUntilChanged().asLiveData()

  private class MultipleItemsFlow(
    private val source: Flow<List<Spotlight>>
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect { collector.emit(it.size > 1) }
    }
  }

  val hasMultipleItems: LiveData<Boolean> = MultipleItemsFlow(spotlightItems).distinctUntilChanged().asLiveData()

  private class NonEmptyListFlow<T>(
    private val source: Flow<List<T>>
  ) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
      source.collect {
        // Skips the initial empty list, so only real content triggers the position reset.
        if (it.isNullOrEmpty()) return@collect
        collector.emit(it)
      }
    }
  }

  val forceRefreshManager = ForceRefreshManager {
    viewModelScope.launch {
      fetch()
    }
  }

  val _currentPosition = MutableLiveData(0)

  /** The same position under the name the spotlight layouts bind (read as a field). */
  @JvmField val currentPosition: MutableLiveData<Int> = _currentPosition

  init {
    // スポットライトを取得してから自動スクロールを開始
    viewModelScope.launch {
      fetch()
      hasLoaded = true
      startAutoScroll()
    }

    // スポットライトのページが変わったらカレントポジションをリセット
    NonEmptyListFlow(spotlightItems)
      .onEach { _currentPosition.value = 0 }
      .launchIn(viewModelScope)
  }

  override fun onStop(owner: LifecycleOwner) {
    autoScrollJob?.cancel()
  }

  override fun onStart(owner: LifecycleOwner) {
    if (hasLoaded) startAutoScroll()
  }

  suspend fun fetch() {
    // スポットライトの情報を更新
    spotlightWatchUseCase.refresh()
    // Called only after refresh returns, so the manager learns of completion once data has been
    // requested.
    forceRefreshManager.onRefreshCompleted()
  }

  // スポットライトの自動スクロール
  fun startAutoScroll() {
    // Cancelling first keeps repeated calls from stacking several scroll loops.
    autoScrollJob?.cancel()
    if (!autoScrollEnabled) return
    autoScrollJob = viewModelScope.launch {
      while (true) {
        delay(5000L)
        updatePosition()
      }
    }
  }

  // スポットライトのカレントポジションを更新
  private fun updatePosition() {
    // With 3 items, position 2 becomes 3 % 3 = 0 and wraps to the first page; with no items it
    // stays 0.
    val nextPosition = ((_currentPosition.value ?: 0) + 1).let {
      val size = spotlightItems.value.size
      if (size > 0) it % size
      else 0
    }
    _currentPosition.value = nextPosition
  }
}
