/*
 * Shows the notification list. bindContent builds a NotificationController around a listener,
 * binds the view model and attaches the controller's adapter. onViewCreated then observes the view
 * model and sends resources to the controller, errors to the shared MessageViewModel and message
 * URLs to the AdPermissionHandler dialog. Item callbacks go back to the view model, except
 * see-more, which opens MoreNotificationActivity.
 */
package app.notification.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.scrollToTop
import app.base.setOnSafeClickListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.domain.notification.Notification as Notification2
import app.nav.AdPermissionHandler
import app.nav.NavigatorActions
import app.notification.binding.NotificationBaseBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationController
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : BaseDataBindingFragment<NotificationBaseBinding>(), ActionHandler {

    internal lateinit var controller: NotificationController

    private val viewModel: NotificationViewModel by viewModel()
    private val errorHandler: MessageViewModel by sharedViewModel()
    private val moreNavigator: NavigatorActions by inject()
    private val linkRouter: AdPermissionHandler by inject()

    /**
     * Callbacks from the controller's list. Each forwards to the view model, except see-more,
     * which starts an activity only while one is attached.
     */
    private val listener: NotificationController.NotificationListener = object : NotificationController.NotificationListener {
        override fun onSeeMoreClicked() {
            activity?.let { context ->
                context.startActivity(Intent(context, MoreNotificationActivity::class.java))
            }
        }

        override fun onRetry() {
            // List retry refetches inside viewModelScope, so the fetch is not tied to the view.
            // This is separate from the fragment's own onRetry below, which only scrolls.
            viewModel.viewModelScope.launch { viewModel.fetch() }
        }

        override fun onNotificationClicked(data: Notification2) {
            viewModel.markRead(data)
            viewModel.browse(data)
        }

        override fun onLoadMore() {
            viewModel.loadMore()
        }
    }

    override fun bindContent(binding: NotificationBaseBinding, savedInstanceState: Bundle?) {
        // The controller needs both the listener and resources, so it is built here. The observers
        // in onViewCreated use the lateinit controller, so it must be assigned before any resource
        // is delivered.
        controller = NotificationController(listener, resources)
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = controller.adapter
        binding.loginLayout.setClickListener(ShowMoreClickListener())
    }

    override fun onRetry() {
        // Scrolling is skipped while the fragment is not added, so binding is only read when
        // attached.
        if (isAdded) {
            binding.recyclerView.scrollToTop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        viewModel.notificationResource.observe(viewLifecycleOwner, Observer { resource ->
            controller.setData(resource)
        })
        viewModel.errors.observeWithTag(viewLifecycleOwner, TAG_ERROR, Observer { error ->
            error?.let { errorHandler.postError(it) }
        })
        // Null URLs are ignored, as is a detached fragment. The dialog is always passed false as
        // its third argument.
        viewModel.messages.observeWithTag(viewLifecycleOwner, TAG_LINK_ROUTE, Observer { url ->
            if (url != null) activity?.let { linkRouter.showDialog(it, url, false) }
        })
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_notification
    }

    private inner class ShowMoreClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            activity?.let {
                moreNavigator.closeScreen(it)
            }
        }
    }

    companion object {
        private const val NO_ID = 0
        private const val TAG_ERROR = "notification_fragment_error_tag"
        private const val TAG_LINK_ROUTE = "notification_fragment_link_route_tag"
    }
}
