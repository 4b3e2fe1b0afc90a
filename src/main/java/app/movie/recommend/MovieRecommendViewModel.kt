/*
 * Drives a movie's recommendation screen: SetupTask writes a VideoItem into mutableMovie, which
 * feeds both the tab labels in items and an init collector that shows the item on the presenter.
 * Changing selectedTab switches the presenter's mode through update. uiState combines the movie
 * flow, presenter data, labels and selected index, and emits nothing until every source has
 * emitted, so never before items has a non-null movie.
 */
package app.movie.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.chat.model.VideoItem
import app.live.view.GameListPresenter
import app.live.view.GameListPresenter.Mode.Channel
import app.live.view.GameListPresenter.Mode.ChannelGame
import app.live.view.GameListPresenter.Mode.Game
import app.live.view.GameListPresenter.Mode.Popular
import app.live.view.GameListPresenter.Mode.Empty
import app.text.FormatStringResource
import app.text.ResStringResource
import app.text.UiText
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class MovieRecommendViewModel(
  val recommendWatchUseCase: GameListPresenter,
) : ViewModel(), StateProvider {
  var started = false
  /**
   * Guards the one-time initial refresh in the mutableMovie collector.
   */
  private var loaded = false
  private val mutableLoading = MutableLiveData(false)
  val loading: LiveData<Boolean> get() = mutableLoading
  /**
   * StateProvider's status is answered with the same loading LiveData that refresh toggles.
   */
  override fun getMembershipStatus(): LiveData<Boolean> = loading

  private val mutableTabLoading = MutableLiveData(false)
  val tabLoading: LiveData<Boolean> get() = mutableTabLoading
  /**
   * mutableMovie is the input written by SetupTask; movie is a separate flow that only uiState
   * reads.
   */
  val mutableMovie = MutableStateFlow<VideoItem?>(null)
  val movie = MutableStateFlow<VideoItem?>(null)

  /**
   * The order fixes selectedTab indices: 0 Channel, 1 ChannelGame, 2 Game, 3 Popular.
   */
  val tabs = listOf(Channel, ChannelGame, Game, Popular)

  val items: Flow<List<UiText>> = mutableMovie.filterNotNull().map { movie ->
    tabs.map { mode ->
      when (mode) {
        // Empty is never in tabs, so items never produces this label.
        Empty -> {
          UiText.EMPTY
        }
        Channel -> {
          // The channel name is spliced into the format string itself, with percent signs doubled
          // so they stay literal.
          FormatStringResource("${movie.channel.nickname.replace("%", "%%")}%s", listOf(ResStringResource(R.string.of_video)))
        }
        ChannelGame -> {
          // Nickname and title go in as format arguments, so they need no escaping; a null game
          // gives an empty title.
          ResStringResource.of(R.string.channel_game_movies, movie.channel.nickname, movie.game?.title.orEmpty())
        }
        Game -> {
          // Same splicing as Channel, so a title "100% Fun" becomes "100%% Fun%s"; a null game
          // leaves only the suffix.
          FormatStringResource("${movie.game?.title.orEmpty().replace("%", "%%")}%s", listOf(ResStringResource(R.string.of_live)))
        }
        Popular -> {
          ResStringResource(R.string.popular_live)
        }
      }
    }
  }


  /**
   * Starts at 0, so the tab collector immediately calls update(Channel).
   */
  val selectedTab = MutableStateFlow(0)

  val uiState = combine(
    movie,
    recommendWatchUseCase.data,
    items,
    selectedTab,
  ) { movie, resource, items, selectedTab ->
    MovieRecommendViewData(
      nextMovie = movie,
      selectableLabels = items,
      selectedIndex = selectedTab,
      resources = resource,
    )
  }.asLiveData()

  init {
    // Every non-null movie is shown on the presenter; repeating an equal value does not re-emit
    // from the StateFlow.
    mutableMovie.filterNotNull().onEach { item ->
      recommendWatchUseCase.showItem(item)
      // Only the first movie triggers the initial load.
      if (!loaded) {
        recommendWatchUseCase.refresh()
        loaded = true
      }
    }.launchIn(viewModelScope)
    // tabLoading is set true before update and false after it returns.
    selectedTab.onEach { selected ->
      mutableTabLoading.value = true
      // The index comes straight from selectedTab, so any value outside 0..3 throws here; tabs has
      // four entries and Empty is never in it.
      val mode = tabs[selected]
      recommendWatchUseCase.update(mode)
      mutableTabLoading.value = false
    }.launchIn(viewModelScope)
    recommendWatchUseCase.bindScope(viewModelScope)
  }

  /**
   * Emits only the exception of presenter data entries that carry one.
   */
  val errors = recommendWatchUseCase.data.mapNotNull {
    it.exception
  }


  override fun refresh() {
    viewModelScope.launch {
      mutableLoading.value = true
      recommendWatchUseCase.refresh()
      mutableLoading.value = false
    }
  }
}
