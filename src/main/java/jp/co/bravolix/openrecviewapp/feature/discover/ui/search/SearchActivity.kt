/*
 * Hosts a search screen that toggles between a candidate list and a result list inside one
 * container. The search bar's focus, clear, mic and editor actions all write into the shared
 * SearchViewModel. Observers on candidateLiveData swap the fragments and the keyboard, and an
 * observer on the message view model updates the bar. Back and the toolbar's up arrow first close
 * the candidate list and restore the last searched query before leaving the screen.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.databinding.SearchBarBinding
import app.discover.search.KeyboardVisibilityObserver
import app.discover.search.SearchEditorActionListener
import app.discover.search.SearchFragmentSwitcher
import app.discover.search.SearchResultFragment
import app.discover.search.SearchResultObserver
import app.discover.search.SearchViewModel
import app.discover.search.candidate.SearchCandidateFragment
import app.ui.support.SpeechRecognitionContract
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.scope.emptyState

class SearchActivity : BaseDataBindingActivity<ViewDataBinding>() {
    override val layoutResId: Int get() = R.layout.activity_search
    override fun getScreenName(): String = "search"

    val viewModel: SearchViewModel by viewModel(state = emptyState())
    val candidateViewModel: MessageViewModel by viewModel()

    public override fun bindContent(
        root: ViewDataBinding, savedInstanceState: Bundle?
    ) {
        // Smart-casts the binding and throws if the layout does not inflate a SearchBarBinding.
        root as SearchBarBinding
        setSupportActionBar(root.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        root.viewModel = viewModel
        // Fragments are added only on first creation, since the fragment manager restores them
        // after recreation and adding them again would duplicate them.
        if (savedInstanceState == null) {
            val resultFragment = SearchResultFragment()
            val candidateFragment = SearchCandidateFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.search_fragment_container, resultFragment, "tag_result_fragment")
                // The result fragment starts hidden, so the candidate fragment is what the user
                // sees first.
                hide(resultFragment)
                add(
                    R.id.search_fragment_container,
                    candidateFragment, "tag_candidate_fragment"
                )
                commit()
            }
        }
        root.searchView.apply {
            setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
            getEditText().requestFocus()
            setOnClickSearchTextListener { viewModel.showCandidate.value = true }
            // Clearing empties the query and reopens the candidate list.
            setOnClickSearchClearListener { viewModel.queryLiveData.value = ""; viewModel.showCandidate.value = true }
            setOnClickSearchMicListener {
                speechLauncher.launch(Unit)
            }
        }
        // Both observers react to the same candidateLiveData and run in the order they are
        // registered.
        viewModel.candidateLiveData.observe(this, SearchFragmentSwitcher(this))
        viewModel.candidateLiveData.observe(this, KeyboardVisibilityObserver(this, root))
        candidateViewModel.message.observe(this, SearchResultObserver(this, root))
    }

    /**
     * Registered as a property initializer, so the launcher exists during construction, before the
     * activity is started.
     */
    val speechLauncher = registerForActivityResult(SpeechRecognitionContract()) {
        // A null speech result becomes an empty string, which the blank check below ignores, so no
        // search runs.
        val speechResult = it ?: INITIAL_VALUE
        if (speechResult.isNotBlank()) {
            viewModel.queryLiveData.value = speechResult
            viewModel.search()
        }
    }

    override fun onBackPressed() {
        // With candidates showing and a completed search, back closes the candidates and puts that
        // search's query back in the bar; in every other case the activity handles back normally.
        if (viewModel.showCandidate.value == true &&
            viewModel.searchedQuery.value != null
        ) {
            viewModel.showCandidate.value = false
            viewModel.queryLiveData.value = viewModel.getSearchedQuery()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow takes the same path as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val INITIAL_VALUE = ""
    }
}
