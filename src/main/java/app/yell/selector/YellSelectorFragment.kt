package app.yell.selector

import android.os.Bundle
import app.base.BaseDataBindingFragment
import app.ui.binding3.FragmentYellSelectorBinding
import app.yell.list.YellListFragment
import app.yell.model.YellDetail
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the member selector or the yell list in a child container according to the view model's
 * mode, and forwards results to a YellSelectorListener.
 */
class YellSelectorFragment : BaseDataBindingFragment<FragmentYellSelectorBinding>(),
    YellListFragment.YellListListener {

    private val viewModel by viewModel<YellSelectorViewModel>()

    override val layoutId: Int = R.layout.fragment_yell_selector

    override fun bindContent(binding: FragmentYellSelectorBinding, savedInstanceState: Bundle?) {
        viewModel.modeLiveData.observe(viewLifecycleOwner, YellModeObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, YellEventObserver(this))
    }

    /**
     * The listener is the parent fragment if it implements YellSelectorListener, otherwise the
     * host context; if neither does, the event is dropped.
     */
    fun handleEvent(event: YellSelectorViewModel.UiState) {
        (parentFragment as? YellSelectorListener ?: context as? YellSelectorListener)
            ?.let {
                when (event) {
                    is YellSelectorViewModel.UiState.Show -> it.onYellResult(event.isVisible, resources.getString(event.text))
                    is YellSelectorViewModel.UiState.Hidden -> it.onYellResult(event.isVisible, null)
                }
            }
    }

    /**
     * Reports Hidden before the view goes away so the listener clears any hint it was showing for
     * this selector.
     */
    override fun onDestroyView() {
        handleEvent(YellSelectorViewModel.UiState.Hidden)
        super.onDestroyView()
    }

    /**
     * Uses the same parent-then-context lookup as handleEvent; nothing happens when no listener is
     * found.
     */
    override fun sendYell(yell: YellDetail) {
        (parentFragment as? YellSelectorListener ?: context as? YellSelectorListener)
            ?.onYellSelected(yell)
    }

    override fun sendClose() {
        (parentFragment as? YellSelectorListener ?: context as? YellSelectorListener)
            ?.onYellClosed()
    }

    interface YellSelectorListener {

        fun onYellResult(visible: Boolean, hintText: String?)

        fun onYellSelected(yell: YellDetail)

        fun onYellClosed()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
