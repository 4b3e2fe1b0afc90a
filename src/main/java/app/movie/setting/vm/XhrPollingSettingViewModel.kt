package app.movie.setting.vm

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    /**
     * The switch's current state: set by its checked-change listener, saved by back.
     */
    @JvmField
    val enabled = ObservableBoolean()

    init {
        // Seeded once at construction from the use case, so visible holds a value before any
        // observer attaches.
        mutableVisible.value = useCase.selectedGame?.isEnableXhrPolling
        enabled.set(mutableVisible.value == true)
    }

    /**
     * Tells the use case which movie the setting is changed for; a movie forced onto the web
     * socket records polling as off.
     */
    fun initialize(movie: VideoItem, forceWebSocket: Boolean) {
        useCase.track(movie, forceWebSocket)
    }

    /**
     * Saves the switch's state when the screen is left.
     */
    fun back() {
        val enabledState = enabled.get()
        viewModelScope.launch {
            HandleBackPressJob(this@XhrPollingSettingViewModel, enabledState).invoke()
        }
    }


}
