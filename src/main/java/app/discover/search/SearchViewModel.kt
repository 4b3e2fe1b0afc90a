/*
 * Holds the search screen's typed query, its last submitted query and whether candidates are
 * shown, and mirrors the submitted query and candidate flag into SavedStateHandle so they survive
 * process recreation. search() copies the typed text into searchedQuery and hides candidates, and
 * candidateClick() feeds a keyword through that same path.
 */
package app.discover.search

import app.search.SearchCandidate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.booleanOrTrue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val searchedQuery = MutableStateFlow(savedStateHandle.get<String?>(KEY_SEARCHED_QUERY))
    val queryLiveData: MutableLiveData<String?> = MutableLiveData(searchedQuery.value)

    val showCandidate = MutableStateFlow(savedStateHandle.get<Boolean>(KEY_SHOW_CANDIDATE).booleanOrTrue())
    val candidateLiveData: LiveData<Boolean> = showCandidate.asLiveData()

    // Emits each time the candidate view is shown again after the initial state
    val candidateFlow: Flow<Unit> = showCandidate.drop(1).filter { it }.map { Unit }

    /**
     * Each StateFlow gives its current value on collection, so the handle is written once at start
     * and then on every distinct change.
     */
    init {
        searchedQuery
            .onEach { savedStateHandle[KEY_SEARCHED_QUERY] = it }
            .launchIn(viewModelScope)
        showCandidate
            .onEach { savedStateHandle[KEY_SHOW_CANDIDATE] = it }
            .launchIn(viewModelScope)
    }

    fun getSearchedQuery(): String = searchedQuery.value.orEmpty()

    fun search() {
        viewModelScope.launch {
            // Copies whatever queryLiveData holds at that moment, including null; if it equals the
            // previous value, the StateFlow emits nothing.
            searchedQuery.value = queryLiveData.value
        }
        showCandidate.value = false
    }

    /**
     * Searches for a tapped candidate's keyword.
     */
    fun candidateClick(candidate: SearchCandidate) {
        // Must come before search(), which reads queryLiveData to set searchedQuery.
        queryLiveData.value = candidate.keyword
        search()
    }

    companion object {
        private const val KEY_SEARCHED_QUERY = "searched_query"
        private const val KEY_SHOW_CANDIDATE = "show_candidate"
    }
}
