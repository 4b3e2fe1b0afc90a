/*
 * Shows the poll history for one video in a grid list and returns a chosen poll to the caller as
 * an activity result. It reads a PollHistoryExtra from the intent and seeds the
 * PollHistoryViewModel once per view model lifetime. It then wires the view model streams to
 * observers that feed the controller, scroll position, share, errors and messages. Controller
 * callbacks turn row taps into view model actions, a result intent, or a change to the set of
 * polls whose results are shown.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.base.scrollToTop
import app.nav.poll.PollHistoryExtra
import app.poll.PollDetail
import app.poll.history.PollHistoryBindingObserver
import app.poll.history.PollHistoryControllerObserver
import app.poll.history.PollHistoryErrorObserver
import app.poll.history.PollHistoryPollViewData
import app.poll.history.PollHistoryScrollCoroutine
import app.poll.history.PollHistoryViewModel
import app.poll.history.PollHistoryViewModelObserver
import app.poll.history.retryAction
import app.poll.history.setupAction
import app.poll.history.setupPollAction
import app.poll.history.shareAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.binding4.SpacedListBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PollHistoryActivity : BaseDataBindingActivity<ViewDataBinding>(), ActionHandler {

    /**
     * This is null when the intent has no "extra_data" or it is not a PollHistoryExtra, and the
     * view model is then left unseeded.
     */
    private val extraData by lazy {
        intent.getSerializableExtra("extra_data") as? PollHistoryExtra
    }
    /**
     * Both view models are resolved through Koin with this activity's viewModelStore as owner, so
     * they outlive a configuration change of this activity.
     */
    private val viewModelScopeProvider = { ViewModelOwner(viewModelStore, this) }
    private val viewModel: PollHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, viewModelScopeProvider, PollHistoryViewModel::class, null)
    }
    val pollViewModel: MessageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, viewModelScopeProvider, MessageViewModel::class, null)
    }

    lateinit var controller: PollHistoryController
    private val controllerCallbacks: PollHistoryController.PollHistoryListener =
        object : PollHistoryController.PollHistoryListener {
            override fun onPollClicked(data: PollDetail) {
                // Hands the tapped poll back under "extra_poll_detail" with RESULT_OK and closes
                // the screen.
                val resultIntent = Intent().apply {
                    putExtra("extra_poll_detail", data)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }

            override fun onOptionClicked(data: PollHistoryPollViewData) {
                viewModel.viewModelScope.launch { viewModel.shareAction(data) }
            }

            override fun onRetry() {
                viewModel.viewModelScope.launch { viewModel.retryAction() }
            }

            override fun onVoteClicked(data: PollHistoryPollViewData) {
                // Toggle whether the result of this poll is shown
                val showResultPollIds =
                    viewModel.showResultPollIds.valueOrNull?.toMutableSet() ?: linkedSetOf()
                // The set starts as a copy of the current ids, or as an empty ordered set if none
                // has been sent. For example, ids ["a"] with shown poll "a" give [], and with
                // unshown poll "b" they give ["a","b"].
                if (data.isShowResult) {
                    showResultPollIds.remove(data.pollDetail.poll.id)
                } else {
                    showResultPollIds.add(data.pollDetail.poll.id)
                }
                viewModel.showResultPollIds.trySend(showResultPollIds.toList())
            }
        }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as SpacedListBinding

        // The controller must exist before its adapter, spanCount and spanSizeLookup are read
        // below.
        controller = PollHistoryController(controllerCallbacks, resources)

        val toolbar = binding.toolbar
        title = getString(R.string.poll_display)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.setViewModel(viewModel)

        val recyclerView = binding.recycler
        // The span count comes from a resource, so it can differ per screen configuration. The
        // same value sets both the grid columns and the controller's span sizes.
        controller.spanCount = resources.getInteger(R.integer.poll_history_item_span_count)
        recyclerView.setAdapter(controller.adapter)
        recyclerView.setGridColumns(controller.spanCount, controller.spanSizeLookup)

        val margin = resources.getDimensionPixelSize(R.dimen.default_content_margin)
        recyclerView.setItemSpacing(margin)
        recyclerView.setPadding(margin, margin, margin, margin)

        viewModel.also { vm ->
            extraData?.let { data ->
                data.movie.let { videoItem ->
                    vm.selectedPoll = videoItem

                    vm.isPlayEnabled = data.isEnabledPlay

                    // The guard stops the setup, the watch-item registration and the initial
                    // shown-results list from running again when the activity is recreated over a
                    // surviving view model. selectedPoll and isPlayEnabled are still reassigned
                    // every time.
                    if (!vm.isInitialized) {
                        vm.isInitialized = true
                        vm.pollHistoryWatchUseCase.addItem(videoItem)
                        vm.setup()
                        vm.setupPoll(data)

                        // Only a selected poll that has finished starts with its result shown. For
                        // example, a finished poll "p1" gives ["p1"], and an unfinished or absent
                        // one gives an empty list.
                        val showResultPollIds = mutableSetOf<String>().apply {
                            data.selectedPoll?.takeIf { it.isFinished }?.let {
                                add(it.id)
                            }
                        }.toList()

                        vm.showResultPollIds.trySend(showResultPollIds)
                    }
                }
            }
        }

        viewModel.data.observe(this, PollHistoryControllerObserver(this))
        // Scroll positions are collected in lifecycleScope, so collection stops when the activity
        // is destroyed.
        viewModel.scrollPosition
            .onEach(PollHistoryScrollCoroutine(binding))
            .launchIn(lifecycleScope)
        viewModel.share.observe(this, "PollHistoryActivity", PollHistoryViewModelObserver(this))
        viewModel.errorMessage.observe(this, "PollHistoryActivity", PollHistoryErrorObserver(this))
        pollViewModel.message.observe(this, PollHistoryBindingObserver(this, binding))
    }

    /**
     * Expands the app bar with animation and scrolls the list back to its top.
     */
    override fun onRetry() {
        (binding as SpacedListBinding).appBar.setExpanded(true, true)
        (binding as SpacedListBinding).recycler.scrollToTop()
    }

    override fun getScreenName(): String = "poll_history"
    override val layoutResId: Int get() = R.layout.activity_refreshable_recyclerview

    /**
     * The toolbar's up arrow acts like the back button, and other items are left unhandled by
     * returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
