/*
 * Hosts the yell selection screen and relays its results to a YellSelectorListener, either the
 * parent fragment or else the context. updateData stores its settings as a pending block that runs
 * on the view model once a view exists. That happens at once if the view is up, otherwise in
 * bindContent. Two observers turn mode changes into child fragments and UI states into hint
 * callbacks.
 */
package app.yell.selector

import android.os.Bundle
import app.base.BaseDataBindingFragment
import app.ui.binding3.FragmentYellSelectorBinding
import app.yell.list.YellListFragment
import app.yell.model.YellDetail
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class YellSelectorFragment : BaseDataBindingFragment<FragmentYellSelectorBinding>(),
    YellListFragment.Callbacks {

    private val viewModel by viewModel<YellSelectorViewModel>()

    override val layoutResId: Int = R.layout.fragment_yell_selector

    override fun bindContent(binding: FragmentYellSelectorBinding, savedInstanceState: Bundle?) {
        // The pending update runs before the observers attach, so the first mode and yellText are
        // already set when they first receive a value.
        applyPendingUpdate()
        viewModel.modeLiveData.observe(viewLifecycleOwner, YellModeObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, YellEventObserver(this))
    }

    /**
     * Show passes its string resource resolved to text, and Hidden passes null. Without a listener
     * the event is dropped.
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

    override fun onDestroyView() {
        // Sending Hidden lets the listener remove the hint when the view goes away.
        handleEvent(YellSelectorViewModel.UiState.Hidden)
        super.onDestroyView()
    }

    override fun onYellSent(yell: YellDetail) {
        (parentFragment as? YellSelectorListener ?: context as? YellSelectorListener)
            ?.onYellSelected(yell)
    }

    override fun onPointPurchaseRequested() {
        (parentFragment as? YellSelectorListener ?: context as? YellSelectorListener)
            ?.onYellClosed()
    }

    interface YellSelectorListener {

        fun onYellResult(visible: Boolean, hintText: String?)

        fun onYellSelected(yell: YellDetail)

        fun onYellClosed()
    }

    /**
     * Only the latest block is kept, so several updateData calls made before the view exists apply
     * just the last one.
     */
    private var pendingUpdate: (YellSelectorViewModel.() -> Unit)? = null

    /**
     * Takes the movie and league to yell for. With yells to users enabled the member selector
     * opens first, otherwise the yell list; a mode already shown is kept. Applied once the view
     * model can be reached.
     */
    fun updateData(leagueId: String?, movieId: String, isEnabledYellToUser: Boolean, isEnabledOwnerYell: Boolean) {
        // The mode is set only when none is set yet, so a later call with other flags keeps the
        // screen already shown.
        pendingUpdate = {
            yellText = leagueId
            filter = movieId
            selected = isEnabledOwnerYell
            if (modeLiveData.value == null) {
                modeLiveData.value =
                    if (isEnabledYellToUser) YellSelectorViewModel.Mode.YellMember else YellSelectorViewModel.Mode.YellList
            }
        }
        if (view != null) applyPendingUpdate()
    }

    private fun applyPendingUpdate() {
        // Cleared after running so the block is not applied again when a new view is bound.
        pendingUpdate?.let { viewModel.it() }
        pendingUpdate = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
