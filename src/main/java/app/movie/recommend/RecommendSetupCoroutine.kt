/*
 * Keeps the view model's movie value in step with the given flow, collecting it in viewModelScope
 * until the view model is cleared.
 */
package app.movie.recommend

import androidx.lifecycle.viewModelScope
import app.chat.model.VideoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun MovieRecommendViewModel.recommendSetupCoroutine(
    movieFlow: Flow<VideoItem>
) {
    movieFlow.onEach {
        movie.value = it
    }.launchIn(viewModelScope)
}
