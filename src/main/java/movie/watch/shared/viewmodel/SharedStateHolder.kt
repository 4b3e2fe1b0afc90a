/*
 * Holds one shared, nullable VideoItem that starts as null. Writers set stateInput, and readers
 * collect the read-only stateFlow, which gives each new collector the latest value.
 */
package movie.watch.shared.viewmodel

import app.base.CoroutineScopeHolder
import app.chat.model.VideoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedStateHolder : CoroutineScopeHolder() {

    val stateInput = MutableStateFlow<VideoItem?>(null)
    val stateFlow: Flow<VideoItem?> = stateInput.asStateFlow()
}
