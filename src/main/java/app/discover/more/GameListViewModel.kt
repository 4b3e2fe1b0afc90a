package app.discover.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.data.ranking.RankingDataSource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch

class GameListViewModel(
    val watchUseCase: RankingDataSource
) : ViewModel(), StateProvider {

    private val loading = MutableLiveData<Boolean>(false)
    val items = watchUseCase.data
    /**
     * Single-event wrapping makes each exception show once, not again on resubscription.
     */
    val error = items.map {
        it.exception
    }.toSingleLiveEvent()

    /**
     * The callback reloads the list from its first page and then re-arms the manager.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch { fetch() }
    } }

    init {
        viewModelScope.launch {
            fetch()
        }
    }

    /**
     * Refresh runs before trigger, so load-more is armed only after the first page arrives.
     */
    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.trigger()
    }

    override fun getMembershipStatus(): LiveData<Boolean> = loading

    /**
     * Retry from the error row: the full fetch again.
     */
    fun start() {
        viewModelScope.launch { GameListRetryCoroutine(this@GameListViewModel)() }
    }

    /**
     * The next page, when the loading row comes into view.
     */
    fun stop() {
        viewModelScope.launch { watchUseCase.loadMore() }
    }

    /**
     * The loading flag stays true until fetch returns; a throw inside fetch leaves it true.
     */
    override fun refresh() {
        viewModelScope.launch {
            loading.value = true
            fetch()
            loading.value = false
        }
    }
}
