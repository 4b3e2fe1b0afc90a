/*
 * Shows captures in a refreshable grid. The view model's items reach the list controller through a
 * LiveData observer, and the controller supplies the RecyclerView's adapter and span lookup. The
 * controller's listener sends capture clicks to the navigator's share screen, and its start and
 * stop callbacks launch fetch and loadMore in the view model's scope. Errors go to the message
 * view model shared with the activity, and onRetry scrolls the list back to the top.
 */
package app.discover.more

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.dpToPx
import app.base.scrollToTop
import app.capture.Capture
import app.databinding.RefreshListBaseBinding
import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.LatestCaptureListController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LatestCaptureFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

  private val viewModel: LatestCaptureListViewModel by viewModel()
  private val errorHandler: MessageViewModel by sharedViewModel()
  private val navigator: NavigatorActions by inject()

  /**
   * The controller is built when the fragment is constructed, but the listener reads the delegated
   * viewModel only when a callback actually fires.
   */
  private val controller = LatestCaptureListController(object : LatestCaptureListController.Listener {
    override fun onCaptureClick(data: Capture) {
      // When the fragment is detached, activity is null and the click is dropped.
      activity?.let({ activity -> navigator.openShare(activity, data.id) })
    }

    override fun start() {
      viewModel.viewModelScope.launch { viewModel.fetch() }
    }

    override fun stop() {
      viewModel.viewModelScope.launch { viewModel.loadMore() }
    }
  })

  override val layoutResId: Int get() {
    return R.layout.layout_refreshable_recyclerview
  }

  override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    (binding as RefreshListBaseBinding).run {
      viewModel = this@LatestCaptureFragment.viewModel
      with(recyclerView) {
        updateItemDecoration(DEFAULT_POSITION, dpToPx(5))
        // The controller and the layout manager receive the same span count. Without that, the
        // spanSizeLookup would compute sizes for a different grid width.
        val spanCount = this@LatestCaptureFragment.resources.getInteger(R.integer.capture_row_grid_num)
        controller.spanCount = spanCount
        layoutManager = GridLayoutManager(this@LatestCaptureFragment.context, spanCount).apply {
          spanSizeLookup = controller.spanSizeLookup
        }
        adapter = controller.adapter
        setPaddingVertical(dpToPx(24))
      }
      // This uses the view lifecycle, not the fragment lifecycle, so each recreated view registers
      // the refresh manager again.
      viewLifecycleOwner.lifecycle.addObserver(this@LatestCaptureFragment.viewModel.forceRefreshManager)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.items.observe(viewLifecycleOwner, Observer { data ->
      controller.setData(data)
    })
    // Only non-null errors are forwarded. Null values are ignored.
    viewModel.error.observe(viewLifecycleOwner, "captures_error_observer", Observer {
      it?.let(errorHandler::postError)
    })
  }

  override fun onViewDestroyed() {
    // do nothing.
  }

  override fun onRetry() {
    // The isAdded guard keeps the binding from being touched while the fragment is detached.
    if (isAdded) {
      (binding as RefreshListBaseBinding).recyclerView.scrollToTop()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    const val DEFAULT_POSITION = 0
  }
}
