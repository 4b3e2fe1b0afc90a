/*
 * Backs a game picker: it exposes the search keyword as the editor's message, the list source's
 * paged games, the selected game and one-shot events. Creating it triggers a first refresh of the
 * source. isValid launches a fetch for the current keyword, fires searchDone and always returns
 * false; dismiss clears the keyword and runs the same search.
 */
package app.studio.uploadnew.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ListSource
import app.domain.resource.PagingResource
import app.movie.upload.CastGame
import app.support.util.LiveEvent
import feature.studio.editor.EditorCallbacks
import kotlinx.coroutines.launch

class GameSettingViewModel(val gameUseCase: ListSource) : ViewModel(), EditorCallbacks {
    /**
     * Being a getter, this reads keyword at access time, so it works even though keyword is
     * declared below.
     */
    override val message get() = keyword
    val keyword = MutableLiveData("")
    val searching = MutableLiveData(false)
    val searchDone = LiveEvent<Unit>()
    val selectedGame = MutableLiveData<CastGame?>(null)
    val games: LiveData<PagingResource<List<CastGame>>> = gameUseCase.data
    val gameClicked = LiveEvent<CastGame?>()
    val gameChanged = LiveEvent<CastGame>()
    val resultSaved = LiveEvent<Unit>()

    init {
        viewModelScope.launch {
            gameUseCase.refresh()
        }
    }

    // Starts a game search for the current keyword.
    override fun isValid(): Boolean {
        viewModelScope.launch {
            // A null keyword is searched as an empty string.
            gameUseCase.fetchItem(keyword.value ?: "")
        }
        // searchDone fires at once, before the launched fetch completes.
        searchDone.value = null
        return false
    }

    /**
     * Loads the next page of the current search; after a failure it loads the failed page again.
     */
    fun fetch() {
        viewModelScope.launch { gameUseCase.refresh() }
    }

    fun loadMore() = fetch()

    override fun dismiss() {
        this.keyword.value = ""
        isValid()
    }
}
