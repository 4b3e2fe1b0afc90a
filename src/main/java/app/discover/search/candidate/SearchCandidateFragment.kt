/*
 * Shows search candidates (trends and history) in a list and wires the controller's clicks,
 * retries and removals to view models. In bindContent, the recycler view gets the controller's
 * adapter. The candidate view model's combined data reaches the controller through TrendsObserver,
 * and its errors reach the shared message view model through ErrorObserver. Whenever the shared
 * search view model's candidate flow emits, the list scrolls back to the top.
 */
package app.discover.search.candidate

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.autoClearedReadOnly
import app.databinding.ListBaseBinding
import app.discover.search.SearchViewModel
import app.search.SearchCandidate
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.candidate.SearchCandidateController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCandidateFragment : BaseDataBindingFragment<ViewDataBinding>() {
    override val layoutResId = R.layout.fragment_search_candidate

    private val sharedViewModel: SearchViewModel by sharedViewModel()
    private val viewModel: SearchCandidateViewModel by viewModel()
    internal val errorViewModel: MessageViewModel by sharedViewModel()

    /**
     * The lambda captures controllerCallback, which is declared below, so it depends on the lambda
     * running only after construction has set that field.
     */
    internal val controller by autoClearedReadOnly { SearchCandidateController(resources, controllerCallback) }

    private val controllerCallback = object: SearchCandidateController.Listener {
        override fun onCandidateClicked(candidate: SearchCandidate) {
            sharedViewModel.candidateClick(candidate)
        }

        override fun start() {
            viewModel.retry()
        }

        override fun onCandidateRemoved(candidate: SearchCandidate) {
            viewModel.userRemoveHistory(candidate)
        }
    }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with((binding as ListBaseBinding).recyclerView) {
            adapter = controller.adapter
            // With no item animator, updates pushed through setData appear without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
        }

        with(viewModel) {
            data.observe(viewLifecycleOwner, TrendsObserver(this@SearchCandidateFragment))
            errorEvents.observe(viewLifecycleOwner, "error", ErrorObserver(this@SearchCandidateFragment))
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed; the
        // isAdded check skips the scroll if the fragment is no longer attached when an emission
        // arrives.
        sharedViewModel.candidateFlow.onEach {
            if (isAdded) {
                binding.recyclerView.scrollToPosition(0)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
