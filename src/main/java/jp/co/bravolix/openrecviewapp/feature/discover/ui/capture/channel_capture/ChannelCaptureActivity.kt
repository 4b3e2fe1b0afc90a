/*
 * Shows the captures of one channel, taken from the launching intent, as a sortable grid.
 * bindContent hands the channel to the list view model. It then calls the shared capture list
 * setup, which wires that view model, the message view model and CaptureListController into the
 * layout. The controller's listener sends taps to sharing, the sort dialog, retry and paging on
 * the view model.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.bravolix.openrecviewapp.R
import app.nav.NavigatorActions
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.channel.capturesort.ChannelCaptureListViewModel
import app.channel.capturesort.ChannelCaptureSortDialog
import app.databinding.AbstractToolbarBinding
import app.ui.binding.setupCaptureList
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.CaptureListController
import app.capture.Capture
import app.channel.model.Channel
import app.text.ResStringResource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelCaptureActivity : BaseDataBindingActivity<AbstractToolbarBinding>() {

    companion object {
        const val ZERO_VALUE = 0

        /**
         * The channel is sent as a Serializable extra.
         */
        fun startActivity(activity: Activity, channel: Channel) {
            // The key is the one bindContent reads back.
            activity.startActivity(Intent(activity, ChannelCaptureActivity::class.java).putExtra("channel", channel))
        }
    }

    override fun getScreenName(): String = "more_channel_capture"
    override val layoutResId: Int = R.layout.activity_sortable_recyclerview

    private val channelViewModel: ChannelCaptureListViewModel by viewModel()
    private val messageViewModel: MessageViewModel by inject()
    private val navigator: NavigatorActions by inject()
    /**
     * Lazy for two reasons: the title reads channelViewModel.channel, which is set only by
     * prepareIfNeeded, and listener is declared below, so it would still be null during ordinary
     * property initialization.
     */
    private val listController by lazy {
        CaptureListController(
            listener,
            ResStringResource.of(
                R.string.channel_capture,
                channelViewModel.channel.nickname
            ),
            resources
        )
    }
    /**
     * Each callback hands off to navigation, a dialog or the view model and never touches the
     * controller itself.
     */
    private val listener: CaptureListController.Listener = object : CaptureListController.Listener {
        override fun onCaptureClick(capture: Capture) {
            // Opens the share screen for the tapped capture's id.
            navigator.openShare(this@ChannelCaptureActivity, capture.id)
        }

        override fun onFilterClick() {
            ChannelCaptureSortDialog().show(supportFragmentManager, "tag")
        }

        override fun onRetryClick() {
            channelViewModel.retry()
        }

        override fun onLoadMore() {
            channelViewModel.loadMore()
        }
    }

    override fun bindContent(binding: AbstractToolbarBinding, savedInstanceState: Bundle?) {
        // The cast fails if the activity was started without the extra that startActivity puts in.
        val channel = intent.getSerializableExtra("channel") as Channel
        // This must run before setupCaptureList, because that call first creates listController,
        // whose title reads the channel.
        channelViewModel.prepareIfNeeded(channel)

        binding.setupCaptureList(channelViewModel, messageViewModel, this, listController)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back; any other item returns false and is not consumed
        // here.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return false
            }
        }
    }
}
