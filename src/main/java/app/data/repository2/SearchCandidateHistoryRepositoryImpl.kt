/*
 * Keeps recent search keywords in a state flow seeded from preferences. When preferences hold
 * nothing, the first collector of getHistory loads them from the server. Adding and removing edit
 * the in-memory list, then write its keywords back to preferences.
 */
package app.data.repository2

import app.base.requireBody
import app.support.util.Logger2
import app.data.api.ApiV3
import app.data.repository.HistoryStore
import app.data.source.preference.AppPreferences
import app.search.SearchCandidate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class SearchCandidateHistoryRepositoryImpl(
  private val sharedPreferences: AppPreferences,
  private val apiV3: ApiV3
) : HistoryStore {

  /**
   * Null means not loaded yet; lazy delays the preference read until first use.
   */
  private val historyState: MutableStateFlow<List<SearchCandidate>?> by lazy {
    MutableStateFlow(sharedPreferences.getFavoriteIds()?.map { SearchCandidate(it) })
  }

  private fun saveToPreferences() {
    historyState.value?.let { history ->
      sharedPreferences.setFavorites(history.map { it.keyword })
    }
  }

  override fun getHistory(): Flow<List<SearchCandidate>> = historyState
    .onStart {
      if (historyState.value == null) {
        // A failed fetch gives null, stored as an empty list, so later collectors skip the fetch.
        historyState.value = getRemote() ?: emptyList()
      }
    }.filterNotNull()

  override fun removeHistoryItem(candidate: SearchCandidate) {
    historyState.value = historyState.value?.filter { it != candidate }
    saveToPreferences()
  }

  override fun addHistoryItem(candidate: SearchCandidate) {
    // Moves the candidate to the front and drops any equal entry, keeping at most ten. For
    // example, adding b to [a, b, c] gives [b, a, c]. Does nothing while history is still null.
    historyState.value = historyState.value?.let { history ->
      (listOf(candidate) + history.filter { it != candidate }).take(KEEP_HISTORY_MAX_SIZE)
    }
    saveToPreferences()
  }

  private suspend fun getRemote(): List<SearchCandidate>? = runCatching {
    val candidates = if (sharedPreferences.isLoggedIn()) {
      apiV3
        .fetchSearchHistory()
        .requireBody()
        .nonNullData
        .items
        ?.mapNotNull { it.search_keyword?.let { SearchCandidate(it) } }
        .orEmpty()
    } else {
      emptyList()
    }
    sharedPreferences.setFavorites(candidates.map { it.keyword })
    candidates
  }
    .onFailure {
      Logger2.d(it.toString())
      // Returns from getRemote itself, so the error is logged and never rethrown.
      return null
    }
    .getOrThrow()

  companion object {
    private const val KEEP_HISTORY_MAX_SIZE = 10
  }
}
