package app.movie.setting.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.settings.GameTracker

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

}
