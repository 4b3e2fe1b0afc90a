/*
 * Bottom sheet that lists player options through PlayerOptionController, backed by
 * PlayerOptionViewModel. Selections go from the controller through ControllerListener into the
 * view model. The view model's LiveData come back through observer classes that refresh the list,
 * show dialogs or call the host Listener. The host is the parent fragment if it implements
 * Listener, otherwise the context.
 */
package app.player.option

import android.content.DialogInterface
import android.os.Bundle
import app.base.BaseBottomSheetFragment
import app.base.autoClearedReadOnly
import app.ui.binding3.PlainListBaseBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.player_option.PlayerOptionController
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DialogObserver

class PlayerOptionFragment : BaseBottomSheetFragment<PlainListBaseBinding>() {

    override val layoutResId = R.layout.fragment_player_option
    val viewModel: PlayerOptionViewModel by viewModel()

    /**
     * Resolved again on each access and null when neither candidate implements Listener, so
     * callers use safe calls.
     */
    val listener get() = (parentFragment as? Listener) ?: (context as? Listener)

    val controller by autoClearedReadOnly {
        PlayerOptionController(resources, ControllerListener(this))
    }

    override fun bindContent(binding: PlainListBaseBinding, savedInstanceState: Bundle?) {
        binding.list.adapter = controller.adapter
        // Initial data is only taken from the arguments on first creation
        if (savedInstanceState == null) {
            // A missing or wrongly typed data argument makes requireNotNull throw
            // IllegalArgumentException.
            val data = requireNotNull(arguments?.getSerializable("data") as? PlayerOptionViewData)
            viewModel.initialize(data)
        }
        // Observers are registered on every bind, including after recreation, so restored view
        // model state still reaches the controller.
        viewModel.playerOption.observe(this, DataObserver(this))
        viewModel.isShowBitrateDialog.observe(this, "PlayerOptionFragment", FlagObserver(this))
        viewModel.bitrateSelected.observe(this, "PlayerOptionFragment", PositionObserver(this))
        // The two DialogObserver calls differ only in the first argument, 0 for showQualityError and 1
        // for showSkipError.
        viewModel.showQualityError.observe(this, "PlayerOptionFragment", DialogObserver<Unit?>(0, this))
        viewModel.skipSelected.observe(this, "PlayerOptionFragment", QualityWarningObserver(this))
        viewModel.showSkipError.observe(this, "PlayerOptionFragment", DialogObserver<Unit?>(1, this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host hears of the dismissal only after the base handling has run.
        listener?.onDismissed()
    }

    interface Listener {
        fun onSeek(position: Long)
        fun onRetry()
        fun onDismissed()
        fun onAutoPlayChanged(enabled: Boolean)
    }

    companion object
}
