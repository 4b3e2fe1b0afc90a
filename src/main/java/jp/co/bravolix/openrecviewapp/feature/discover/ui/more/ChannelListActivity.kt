/*
 * Shows a grid of channels for one list type read from the launch intent. The grid is backed by a
 * Koin-injected ChannelListViewModel whose sort order follows that type. The controller's listener
 * ties the list to the view model: its start retries, its stop loads the next page, and a picked
 * channel opens through the injected ActivityLauncher. bindContent sets up the toolbar, the grid
 * and the observers that feed items, errors and messages back into the screen.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.nav.ActivityLauncher
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.binding4.SpacedListBinding
import app.base.scrollToTop
import app.feed.sort.SortSource
import app.discover.more.ChannelListBindingObserver
import app.discover.more.ChannelListDataObserver
import app.discover.more.ChannelListErrorObserver
import app.discover.more.ChannelListViewModel
import app.ui.binding.setupGrid
import app.channel.model.ChannelWithOnAirMovie
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChannelListActivity : BaseDataBindingActivity<SpacedListBinding>(), ActionHandler {

  /**
   * A missing extra, or one that is not a ListType, falls back to DEFAULT_TYPE.
   */
  val listType: ListType by lazy {
    intent.getSerializableExtra(EXTRA_LIST_TYPE) as? ListType ?: DEFAULT_TYPE
  }

  private val viewModel by viewModel<ChannelListViewModel> {
    when (listType) {
      ListType.Popular -> parametersOf(SortSource.SortOrder.Popular)
    }
  }

  val contentViewModel by viewModel<MessageViewModel>()

  private val channelNavigator: ActivityLauncher by inject()

  val controller = ChannelListController(object : ChannelListController.ChannelListener {
    override fun onChannelSelected(data: ChannelWithOnAirMovie) {
      channelNavigator.openSubscribe(this@ChannelListActivity, data)
    }

    override fun start() {
      viewModel.retry()
    }

    override fun stop() {
      viewModel.loadMore()
    }
  })

  override fun bindContent(binding: SpacedListBinding, savedInstanceState: Bundle?) {
    binding.toolbar.let {
      title = resources.getString(
          when (listType) {
            ListType.Popular -> R.string.popular_channel
          }
      )
      setSupportActionBar(it)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    binding.viewModel = viewModel

    // The same column count goes to setupGrid, which builds the grid around this controller.
    val cellSpanNum = resources.getInteger(R.integer.channel_cell_grid_num)
    binding.recycler.setupGrid(cellSpanNum, controller)

    // From here the force refresh manager receives this activity's lifecycle events.
    lifecycle.addObserver(viewModel.forceRefreshManager)
    viewModel.items.observe(this, ChannelListDataObserver(this))
    viewModel.errors.observe(this, "movies_error_observer", ChannelListErrorObserver(this))
    contentViewModel.message.observe(this, ChannelListBindingObserver(this, binding))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // The toolbar's up arrow acts like the back button.
        onBackPressed()
        true
      }
      else -> false
    }
  }

  override val layoutResId: Int get() {
    return R.layout.activity_refreshable_recyclerview
  }

  override fun getScreenName(): String {
    return when (listType) {
      ListType.Popular -> "more_popular_channels"
    }
  }

  /**
   * After a retry the app bar is expanded and the list returns to its first item.
   */
  override fun onRetry() {
    binding.appBar.setExpanded(true, true)
    binding.recycler.scrollToTop()
  }

  /**
   * Each when on listType has one branch per value, so a new ListType needs branches in the view
   * model parameters, the title and the screen name.
   */
  enum class ListType {
    Popular
  }

  companion object {
    const val EXTRA_LIST_TYPE = "extra_list_type"
    val DEFAULT_TYPE = ListType.Popular

    fun start(activity: Activity, type: ListType) {
      // The enum travels as a serializable extra, which listType reads back.
      activity.startActivity(Intent(activity, ChannelListActivity::class.java).putExtra(EXTRA_LIST_TYPE, type))
    }
  }
}
