/*
 * Keeps the player option data in a LiveData that only this class writes, and turns bitrate picks
 * into one-shot events for the screen to observe.
 */
package app.player.option

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.booleanOrFalse
import app.support.util.LiveEvent
import app.domain.callback.Throttle

class PlayerOptionViewModel(
    val playerOptionUseCase: Throttle) : ViewModel() {

    private val playerOptions = MutableLiveData<PlayerOptionViewData>()

    val playerOption: LiveData<PlayerOptionViewData> = playerOptions

    // Bitrate
    val isShowBitrateDialog = LiveEvent<Boolean>()
    val bitrateSelected = LiveEvent<Long>()
    val showQualityError = LiveEvent<Unit?>()

    val skipSelected = LiveEvent<Long>()
    val showSkipError = LiveEvent<Unit?>()

    fun initialize(data: PlayerOptionViewData) {
        playerOptions.value = data
    }

    /**
     * A null bitrate only raises the quality error. Otherwise the pick goes through on Wi-Fi or
     * when forced; tryAcquire on the throttle is reached only when both are false, because ||
     * stops at the first true operand.
     */
    fun selectBitrate(bitrate: Long?, forceChange: Boolean) {
        when {
            bitrate == null -> showQualityError.value = null
            playerOptions.value?.qualityOption?.isWifi.booleanOrFalse()
                    || forceChange
                    || playerOptionUseCase.tryAcquire(bitrate) -> bitrateSelected.value = bitrate
            else -> skipSelected.value = bitrate
        }
    }
}
