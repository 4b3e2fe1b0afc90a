package app.movie.setting.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.VideoItem
import app.feed.settings.GameTracker
import kotlinx.coroutines.launch

class XhrPollingSettingViewModel(
    val useCase: GameTracker,
) : ViewModel() {

    private val mutableVisible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = mutableVisible

    init {
        // Seeded once at construction from the use case, so visible holds a value before any
        // observer attaches.
        mutableVisible.value = useCase.selectedGame?.isEnableXhrPolling
    }

    /** The switch's state, saved when the screen is left. */
    @JvmField
    val enabled = ObservableBoolean(useCase.selectedGame?.isEnableXhrPolling ?: false)

    /** forceWebSocket marks a movie that cannot use polling, so polling is recorded as off for it. */
    fun initialize(movie: VideoItem, forceWebSocket: Boolean) = useCase.track(movie, forceWebSocket)

    fun back() {
        viewModelScope.launch { HandleBackPressJob(this@XhrPollingSettingViewModel, enabled.get()).invoke() }
    }

}
