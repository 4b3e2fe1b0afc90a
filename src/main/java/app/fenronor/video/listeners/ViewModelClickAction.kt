package app.fenronor.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work of one click on the device-limit switch: asks to play on this device and refreshes the
 * player on success. The continuation slot is unused; callers pass null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ViewModelClickAction(
    viewModel: VideoPlayerViewModel,
    continuation: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { switchDeviceLimitCoroutine(viewModel) }
