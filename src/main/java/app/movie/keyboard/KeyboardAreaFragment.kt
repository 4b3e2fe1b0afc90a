/*
 * Hosts the stamp and yell selectors in one container and switches between them as
 * KeyboardAreaViewModel's state changes. It reports selections, close events and show/hide changes
 * to the nearest KeyboardAreaListener. Callers drive it through the show and clear methods, which
 * only send a new state. The observers set up in onViewCreated then swap the child fragments,
 * resize the container and notify the listener. The shared KeyboardHeightViewModel feeds in the
 * soft keyboard's visibility and height, so the area gives way to the soft keyboard and takes its
 * height.
 */
package app.movie.keyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.switchMap
import app.base.KeyboardHeightViewModel
import app.base.hideKeyboard
import app.channel.state.Stamp
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.Hidden
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.Idle
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.StampSelector
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.YellSelector
import app.stamp.selector.fragment.StampSelectorFragment
import app.stamp.selector.fragment.StampSelectorFragment.StampSelectionCallback
import app.ui.alert.FragmentHolder
import app.yell.model.YellDetail
import app.yell.selector.YellSelectorFragment
import app.yell.selector.YellSelectorFragment.YellSelectorListener
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KeyboardAreaFragment :
    Fragment(),
    StampSelectionCallback,
    YellSelectorListener {

    private val viewModel: KeyboardAreaViewModel by viewModel()
    /**
     * Scoped to the host activity by sharedViewModel, so soft keyboard state reported there is
     * seen here as well.
     */
    private val repository: KeyboardHeightViewModel by sharedViewModel()

    /**
     * Each holder is built on the first emission of its selector state and then kept, so later
     * emissions reuse the same tag and container.
     */
    private var stampSelectorTab: FragmentHolder<StampSelectorFragment>? = null
    private var yellSelectorTab: FragmentHolder<YellSelectorFragment>? = null

    private lateinit var containerView: FragmentContainerView
    /**
     * isAdded is checked first so the view model is not read while detached. The visibility value
     * stays null until the flow reaches an active observer, and null reads as not visible.
     */
    fun isKeyboardVisible() = isAdded && viewModel.visibility.value == true
    fun isStampSelectorShown() = isAdded && viewModel.state.value is StampSelector
    fun isYellSelectorShown() = isAdded && viewModel.state.value is YellSelector

    /**
     * These only send a new state; the observers in onViewCreated do the fragment work, so nothing
     * changes on screen unless the view exists.
     */
    fun showStampSelector() = viewModel.showStampSelector()
    fun showYellSelector() = viewModel.showYellSelector()
    fun clearState() = viewModel.clearKeyboardState()

    /** The keyboard view model, for the bridge that copies the movie's ids and yell flags onto it. */
    @JvmName("keyboardViewModel")
    fun getViewModel(): KeyboardAreaViewModel = viewModel

    /**
     * The parent fragment is tried before the host context; if neither implements
     * KeyboardAreaListener, the callback is dropped without error.
     */
    override fun onStampSelected(stamp: Stamp) {
        val listener = (parentFragment as? KeyboardAreaListener)
            ?: context as? KeyboardAreaListener
        listener?.onStampSelected(stamp)
    }

    override fun onYellSelected(yell: YellDetail) {
        val listener = (parentFragment as? KeyboardAreaListener)
            ?: context as? KeyboardAreaListener
        listener?.onYellSelected(yell)
    }

    override fun onYellClosed() {
        val listener = (parentFragment as? KeyboardAreaListener)
            ?: context as? KeyboardAreaListener
        listener?.onSelectorClosed()
    }

    /**
     * Passes the yell selector's result on as an input hint, with show and text unchanged.
     */
    override fun onYellResult(show: Boolean, text: String?) {
        val listener = (parentFragment as? KeyboardAreaListener)
            ?: context as? KeyboardAreaListener
        listener?.setInputHint(show, text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.layout_fragment_container, container, false)
        // containerView has to be set here because the height observer in onViewCreated writes its
        // layout params.
        containerView = view.findViewById(R.id.fragment_container_view)!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every state emission runs this. A repeated StampSelector or YellSelector reuses the
        // stored holder, and the yell selector gets updateData each time, so changed ids or flags
        // reach the existing fragment.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StampSelector -> {
                    (stampSelectorTab
                        ?: FragmentHolder(
                            fragmentManager = childFragmentManager,
                            tag = "stamp_selector_tab",
                            containerId = R.id.fragment_container_view,
                            factory = { StampSelectorFragment.newInstance(state.movieId) },
                        ).also { stampSelectorTab = it })
                        .getOrCreate()
                }
                is YellSelector -> {
                    (yellSelectorTab
                        ?: FragmentHolder(
                            fragmentManager = childFragmentManager,
                            tag = "yell_selector_tab",
                            containerId = R.id.fragment_container_view,
                            factory = { YellSelectorFragment() },
                        ).also { yellSelectorTab = it })
                        .getOrCreate()
                        .updateData(
                            leagueId = state.leagueId,
                            movieId = state.movieId,
                            isEnabledYellToUser = state.isYellToUserEnabled,
                            isEnabledOwnerYell = state.isOwnerYellEnabled,
                        )
                }
                is Idle, is Hidden -> {
                    // Idle and Hidden both call remove on whichever holders exist; a holder that
                    // was never built is still null and is skipped.
                    stampSelectorTab?.remove()
                    yellSelectorTab?.remove()
                }
            }
        }
        // Collected in the view lifecycle's coroutine scope, so collection stops when the view is
        // destroyed and starts again with the next view.
        viewModel.bufferedVisibility
            .onEach { visible ->
                val listener = (parentFragment as? KeyboardAreaListener)
                    ?: context as? KeyboardAreaListener
                if (visible) {
                    listener?.onKeyboardShown()
                } else {
                    listener?.onKeyboardHidden()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        // Hidden also counts as visible here, since only Idle maps to false, so while the soft
        // keyboard is up the area keeps using keyboardHeightOrDefault. Example: with state Idle
        // and keyboardHeight holding null, the height becomes DEFAULT_HEIGHT, 0, and the container
        // collapses.
        viewModel.visibility
            .switchMap {
                if (it) repository.keyboardHeightOrDefault
                else repository.keyboardHeight
            }
            .observe(viewLifecycleOwner) {
                val layoutParams = containerView.layoutParams.apply {
                    height = it ?: DEFAULT_HEIGHT
                }
                // Assigning layoutParams back is what makes the view lay itself out again with the
                // new height.
                containerView.layoutParams = layoutParams
            }

        // Runs each time a show or clear method sets the event.
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner, tag = TAG) {
            activity?.hideKeyboard()
        }

        // While the soft keyboard is up the selectors are hidden; once it closes, a hidden area goes back to idle.
        repository.isKeyboardShow.observe(viewLifecycleOwner) { show ->
            viewModel.updateKeyboardState(
                if (show) {
                    Hidden
                } else {
                    // The comparison works because Hidden is a singleton object. Example: the soft
                    // keyboard closes while the state is YellSelector, so that state is sent again
                    // unchanged. If the state is Hidden, it becomes Idle, visibility turns false
                    // and the listener gets onKeyboardHidden.
                    if (viewModel.currentState == Hidden) {
                        Idle
                    } else {
                        viewModel.currentState
                    }
                }
            )
        }
    }

    /**
     * Implemented by the parent fragment or the host activity; every call arrives either from a
     * selector callback or from a visibility change.
     */
    interface KeyboardAreaListener {

        fun onStampSelected(stamp: Stamp)

        fun onYellSelected(yell: YellDetail)

        fun onSelectorClosed()

        fun setInputHint(isSelected: Boolean, yellText: String?)

        fun onKeyboardShown()

        fun onKeyboardHidden()
    }

    companion object {
        /**
         * Height used when the chosen height LiveData holds null.
         */
        private const val DEFAULT_HEIGHT = 0
        private const val TAG = "KeyboardAreaFragment"
    }
}
