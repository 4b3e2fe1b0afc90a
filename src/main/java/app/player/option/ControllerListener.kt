/*
 * Forwards choices made in the option list controller to the fragment's view model, so each
 * selection becomes view-model state.
 */
package app.player.option

import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.player_option.PlayerOptionController

class ControllerListener(
    private val owner: PlayerOptionFragment
) : PlayerOptionController.PlayerOptionListener {
    override fun onQualitySelected(bitrate: Long?) {
        // Passes false; the confirmed path in SeekConfirmListener makes the same call with true.
        owner.viewModel.selectBitrate(bitrate, false)
    }

    override fun onSkipIntervalSelected(interval: Int) {
        owner.viewModel.run {
            playerOptionUseCase.setLevel(interval)
            // A newly set interval clears any pending skip error.
            showSkipError.value = null
        }
    }

    override fun onSwitchChanged(checked: Boolean) {
        owner.viewModel.isShowBitrateDialog.value = checked
    }
}
