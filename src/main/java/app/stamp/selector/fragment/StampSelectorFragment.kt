/*
 * Shows a selectable list of stamp groups above a child container that holds either one group's
 * stamp list or the stamp history. Clicking a group pushes it into the view model's group use
 * case. The resulting currentTab change swaps the child fragment, reusing an existing one found by
 * tag. Stamps chosen in the history are forwarded to a StampSelectionCallback on the parent
 * fragment or context. View model setup runs once per view model, even when the view is recreated.
 */
package app.stamp.selector.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.attachOrReplaceFragment
import app.channel.state.ChannelSource
import app.channel.state.Stamp
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.movie.stamp.list.StampListFragment
import app.ui.binding3.EpoxyFragmentBindingBase
import movie.watch.player.option.callback.PlayerOptionListener
import movie.watch.shared.viewmodel.SharedViewModel
import movie.watch.stamp.history.StampHistoryFragment
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.selector.StampGroupListController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StampSelectorFragment : BaseDataBindingFragment<EpoxyFragmentBindingBase>(),
    StampListFragment.StampSelectorViewModelOwner, StampHistoryFragment.StampSelectedListener {
    override val layoutResId: Int = R.layout.fragment_stamp_selector

    /**
     * Falls back to an empty string when the "movie_id" argument is absent; newInstance always
     * sets it.
     */
    internal val movieId: String by lazy {
        arguments?.getString("movie_id") ?: ""
    }

    private val viewModel: StampSelectorViewModel by viewModel()

    private val errorViewModel: MessageViewModel by sharedViewModel()

    /**
     * Built with the fragment, so it outlives view recreation; bindContent reattaches its adapter
     * to each new RecyclerView.
     */
    private val stampGroupListController = StampGroupListController(
        object : StampGroupListController.OnGroupClickListener {
            override fun onGroupClick(data: StampGroupViewData) {
                viewModel.groupWatchUseCase.setDetail(ChannelSource.ValueSource(data.stampGroup))
            }
        }
    )

    override fun bindContent(binding: EpoxyFragmentBindingBase, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.recyclerView.adapter = stampGroupListController.adapter
        binding.footerContainer.setClickListener(StampSelectorClickListener(this))
        binding.linearLayout.setOnApplyWindowInsetsListener(WindowInsetsListener(binding))
    }

    override fun onStampSelected(stamp: Stamp) {
        // A parent fragment callback wins over the context; if neither implements the interface,
        // the stamp is dropped.
        val callback = (parentFragment as? StampSelectionCallback) ?: (context as? StampSelectionCallback)
        callback?.onStampSelected(stamp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when the host activity is a PlayerOptionListener.
        val retryTrigger = activity is PlayerOptionListener
        val movieId = movieId
        // One-time set up of the view model for this movie
        if (!viewModel.editing) {
            viewModel.editing = true
            // Fetched from a scope keyed by movie id, so every consumer of the same movie gets the
            // same SharedViewModel.
            val sharedViewModel = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get<SharedViewModel>()
            viewModel.viewModelScope.launch { SetupAction(viewModel, sharedViewModel)() }
            viewModel.retryTrigger.trySend(retryTrigger)
        }
        viewModel.currentTab.observe(viewLifecycleOwner) {
            // For example, a group with id "abc" gives the tag "STAMP_LIST_abc", while EmptySource
            // always maps to "STAMP_LIST_HISTORY".
            val (key, factory) = when (it) {
                is ChannelSource.ValueSource -> {
                    val tag = "STAMP_LIST_${it.value.id}"
                    tag to StampListFragmentFactory(this, it)
                }
                is ChannelSource.EmptySource -> {
                    val tag = "STAMP_LIST_HISTORY"
                    tag to StampHistoryFragmentFactory(this)
                }
            }
            // Reusing a child found by tag keeps its state; the factory runs only when no fragment
            // with that tag exists yet.
            val fragment = childFragmentManager.findFragmentByTag(key) ?: factory()
            childFragmentManager.attachOrReplaceFragment(
                R.id.fragment_container_view,
                fragment,
                key
            )
        }
        viewModel.viewData.observe(viewLifecycleOwner) { list ->
            stampGroupListController.setData(list)
        }
        viewModel.errors.observe(
            viewLifecycleOwner,
            tag = "stamp_selector_fragment"
        ) {
            // Errors go to the activity-shared MessageViewModel, so display is left to whoever
            // observes it there.
            errorViewModel.postError(it)
        }
    }


    companion object {
        const val DEFAULT_STATE = 0

        fun newInstance(movieId: String) = StampSelectorFragment().apply {
            arguments = androidx.core.os.bundleOf("movie_id" to movieId)
        }
    }

    interface StampSelectionCallback {
        fun onStampSelected(stamp: Stamp)
    }
}
