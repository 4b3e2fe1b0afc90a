/*
 * The screen shows a paged list of important notifications. MoreNotificationViewModel supplies the
 * paging state, MoreNotificationController turns it into Epoxy models for the RecyclerView, and
 * taps, retries and end-of-list binds flow back through controllerListener into the view model.
 * bindContent must run before anything uses the lateinit controller. It wires the toolbar, the
 * adapter and four observers, each built with this activity.
 */
package jp.co.bravolix.openrecviewapp.feature.notification.ui.more

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.base.scrollToTop
import app.nav.AdPermissionHandler
import app.domain.notification.Notification as Notification2
import app.notification.binding.MoreNotificationBaseBinding
import app.notification.ui.more.MoreControllerDataObserver
import app.notification.ui.more.MoreErrorObserver
import app.notification.ui.more.MoreLinkObserver
import app.notification.ui.more.MoreSnackbarObserver
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreNotificationActivity : BaseDataBindingActivity<ViewDataBinding>(), ActionHandler {
    override
    fun getScreenName() = "more_important_notice"

    override
    val layoutResId get() = R.layout.activity_more_notification

    private
    val viewModel: MoreNotificationViewModel by viewModel()

    internal
    val repository: MessageViewModel by viewModel()

    internal
    val dependency: AdPermissionHandler  by inject()

    internal
    lateinit var controller: MoreNotificationController

    override
    /**
     * Casts again because only bindContent narrows the binding; the app bar expands with animation
     * and the list returns to its first item.
     */
    fun onRetry() {
        (binding as MoreNotificationBaseBinding).appBar.setExpanded(true, true)
        (binding as MoreNotificationBaseBinding).recyclerView.scrollToTop()
    }



    override
    fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // After this cast the parameter is treated as MoreNotificationBaseBinding for the rest of
        // the method; a binding of another type fails here with ClassCastException.
        binding as MoreNotificationBaseBinding
        // The lateinit controller is created before its adapter is attached below, since reading
        // it earlier would throw.
        controller = MoreNotificationController(controllerListener)

        binding.setViewModel(viewModel)

        // toolbar settings
        binding.toolbar.let {
            it.title = getString(R.string.important_notification)
            // The toolbar must be installed as the action bar first, or supportActionBar is null
            // and no up arrow appears.
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.recyclerView.adapter = controller.adapter

        viewModel.importantNotices.observe(this, MoreControllerDataObserver(this))
        // The error and link-route streams are observed with distinct tags, while notices and
        // snackbar messages use plain observe.
        viewModel.errorMessages.observeWithTag(
            this,
            "more_notification_activity_error_tag",
            MoreErrorObserver(this)
        )
        viewModel.linkRoute.observeWithTag(
            this,
            "notification_fragment_link_route_tag",
            MoreLinkObserver(this)
        )
        repository.message.observe(this, MoreSnackbarObserver(this, binding))
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow behaves like back, and returning true consumes the event; other items
            // return false so default handling proceeds.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * start retries from the error page, stop requests the next page when the loading row binds,
     * and a click marks the notification read before emitting its link route.
     */
    private val controllerListener = object : MoreNotificationController.Listener {
        override
        fun start() {
            viewModel.retry()
        }

        override fun onNotificationClick(data: Notification2) {
            viewModel.read(data)
            viewModel.reflectLinkRoute(data.linkUrl)
        }

        override
        fun stop() {
            viewModel.loadMore()
        }
    }

    companion object {
        private const val ZERO_INDEX = 0
    }
}
