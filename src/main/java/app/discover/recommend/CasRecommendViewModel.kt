/*
 * Refreshes an injected Refreshable once when the ViewModel is created and again on each refresh
 * call. getMembershipStatus exposes a Boolean that is true only while a refresh started by refresh
 * is running.
 */
package app.discover.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.domain.Refreshable
import kotlinx.coroutines.launch

/**
 * 生成時と[refresh]呼び出し時に[Refreshable]を更新するViewModel。
 */
internal class CasRecommendViewModel(
    private val useCase: Refreshable
) : ViewModel(), StateProvider {
    private val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun getMembershipStatus(): LiveData<Boolean>
        = refreshing

    override fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            useCase.refresh()
            refreshing.value = false
        }
    }

    /**
     * The initial load leaves the flag false, so it shows no refreshing state.
     */
    init {
        viewModelScope.launch {
            useCase.refresh()
        }
    }
}
