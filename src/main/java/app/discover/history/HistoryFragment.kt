/*
 * Shows the viewing history in a refreshable list built by ViewHistoryController. The history view
 * model lives in this fragment's store and the message view model in the activity's, and both are
 * fetched lazily from Koin. bindContent assigns the controller, then sends observed items to it
 * and observed errors to the message view model. Controller callbacks open the purchase screen on
 * a tap and confirm before deleting on the info tap. They also map start and stop to retry and
 * loadMore.
 */
package app.discover.history

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.scrollToTop
import app.chat.model.VideoItem
import app.databinding.RefreshListBaseBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.history.ViewHistoryController
import kotlinx.coroutines.launch

class HistoryFragment : BaseDataBindingFragment<RefreshListBaseBinding>(), ActionHandler {

    internal lateinit var controller: ViewHistoryController

    /**
     * Synchronized lazy, so the launcher is fetched from Koin once, on the first movie tap.
     */
    internal val movieNavigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MovieNavigatorProvider(this))
    /**
     * NONE mode is not thread-safe, so the first access has to stay on the main thread.
     */
    private val historyViewModelLazy = lazy(LazyThreadSafetyMode.NONE, HistoryViewModelProvider(this, HistoryStoreProvider(1, this)))
    internal val viewModel: ViewHistoryViewModel get() = historyViewModelLazy.value

    internal val errorViewModelLazy = lazy(LazyThreadSafetyMode.NONE, ErrorViewModelProvider(this,  HistoryStoreProvider(0, this)))

    override val layoutResId: Int = R.layout.layout_refreshable_recyclerview
    private val controllerCallbacks = object : ViewHistoryController.HistoryListener {

        override fun onMovieClick(movie: VideoItem) {
            // A click that arrives while the fragment is detached is dropped, because the
            // navigator needs an activity.
            val activity = activity ?: return
            val navigator = movieNavigatorLazy.value
            navigator.openPurchase(activity, movie)
        }

        override fun onMovieInfoClick(movie: VideoItem) {
            val activity = activity ?: return
            val message = getString(R.string.history_delete)

            val dialog =
                    AlertDialog.Builder(activity)
                            .setTitle(null)
                            .setMessage(message)
                            .setCancelable(true)
                            .setPositiveButton(R.string.ok, MovieDeleteListener(this@HistoryFragment, movie))
                            .setNegativeButton(R.string.cancel, NoOpDialogClickListener())
                            .create()

            dialog.show()
        }

        /**
         * 再取得
         */
        override fun start() {
            viewModel.retry()
        }

        /**
         * 追加取得
         */
        override fun stop() {
            viewModel.loadMore()
        }

    }

    override fun bindContent(binding: RefreshListBaseBinding, savedInstanceState: Bundle?) {
        // 視聴履歴Controller
        controller = ViewHistoryController(resources, controllerCallbacks)
        binding.viewModel = viewModel

        binding.recyclerView.let {
            it.adapter = controller.adapter
            it.setPaddingTop(0)
        }

        lifecycle.addObserver(viewModel.refreshManager)
        // Registered after controller is assigned, because MoviesObserver reads the lateinit
        // controller and would throw if an update came first.
        viewModel.items.observe(viewLifecycleOwner, MoviesObserver(this))
        viewModel.errors.observe(viewLifecycleOwner, "view_history_error_observer", ErrorObserver(this))
    }

    /**
     * Returns early when the fragment is not added, so the list is scrolled only while the
     * fragment is attached.
     */
    override fun onRetry() {
        if (!isAdded) return
        binding.recyclerView.scrollToTop()
    }

}
