/*
 * Runs a search across games, movies and channels in parallel, then picks the starting page from
 * which results came back, records the query in history and tracks it as a screen.
 */
package app.discover.search

import app.search.SearchCandidate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun SearchResultViewModel.startSearchJob(query: String) {
    coroutineScope {
        val job1 = async {
            gameWatchUseCase.loadPage(query)
        }

        val job2 = async {
            movieWatchUseCase.loadPage(query)
        }

        val job3 = async {
            channelWatchUseCase.loadPage(query)
        }

        // Keeps the search running for at least 250 ms
        val job4 = async {
            delay(timeMillis = 250)
        }

        // If any load throws, coroutineScope cancels the rest and rethrows, so page selection,
        // history and analytics are skipped.
        listOf(job1, job2, job3, job4).awaitAll()
    }

    val movieReport = movieWatchUseCase.state.value?.size ?: 0
    val gameReport = gameWatchUseCase.state.value?.size ?: 0
    val channelReport = channelWatchUseCase.state.value?.size ?: 0

    // Movies win first (1), then games (0), then channels (2), falling back to 1; for example, 0
    // movies, 4 games and 9 channels gives 0.
    pageNumber.value = when {
        movieReport > 0 -> {
            1
        }

        gameReport > 0 -> {
            0
        }

        else -> {
            when {
                channelReport > 0 -> {
                    2
                }

                else -> {
                    1
                }
            }
        }
    }

    val searchCandidateInput = SearchCandidate(
        keyword = query
    )

    historyUpdateUseCase.onItemAdded(searchCandidateInput)

    analytics.trackScreen(query)
}
