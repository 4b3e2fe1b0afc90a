/*
 * Shows the captures taken for one channel in a sortable list under a toolbar. The channel arrives
 * as an intent extra and is passed to CapturedListViewModel in bindContent. setupCaptureList then
 * wires the list with a CaptureListController. That controller's listener sends capture clicks to
 * the navigator, the filter click to a sort dialog, and retry and paging to the view model.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_captured_capture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.bravolix.openrecviewapp.R
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.CaptureListController
import app.capture.Capture
import app.channel.model.Channel
import app.text.ResStringResource
import app.daltanor.sort.CaptureSortDialog
import app.daltanor.sort.CapturedListViewModel
import app.databinding.AbstractToolbarBinding
import app.ui.binding.setupCaptureList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DaltaNorCaptureActivity :
    BaseDataBindingActivity<AbstractToolbarBinding>() {

    override fun getScreenName(): String = "more_channel_capture_taken"
    override val layoutResId: Int = R.layout.activity_sortable_recyclerview

    val viewModel: CapturedListViewModel by viewModel()

    private val config: MessageViewModel by inject()

    private val messageHandler by inject<NavigatorActions>()

    private val captureListener =
        object : CaptureListController.Listener {

            // Passes this activity and the capture's id to the navigator's openShare.
            override fun onCaptureClick(data: Capture) {
                messageHandler.openShare(this@DaltaNorCaptureActivity, data.id)
            }

            override fun onFilterClick() {
                CaptureSortDialog().show(
                    this@DaltaNorCaptureActivity.supportFragmentManager,
                    "tag"
                )
            }

            override fun onRetryClick() {
                viewModel.retry()
            }

            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }

    /**
     * The lazy block reads viewModel.channel, so the controller must not be touched before
     * setChannel runs; bindContent keeps that order by setting the channel before handing the
     * controller to setupCaptureList.
     */
    private val captureController: CaptureListController by lazy {
        CaptureListController(
            captureListener,
            ResStringResource.of(R.string.capture_channel_capture, viewModel.channel.nickname),
            resources
        )
    }

    override fun bindContent(binding: AbstractToolbarBinding, savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing, so the activity relies on being started through
        // startActivity below.
        val channel: Channel = intent.getSerializableExtra("channel") as Channel
        viewModel.setChannel(channel)

        binding.setupCaptureList(
            viewModel,
            config,
            this@DaltaNorCaptureActivity,
            captureController
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = when (item.itemId) {
            // The toolbar's up arrow acts like back; any other item returns false without reaching
            // the superclass handler.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                false
            }
        }

        return handled
    }

    companion object {
        const val DEFAULT_POSITION = 0

        fun startActivity(activity: Activity, channel: Channel) {
            // The key is the one bindContent reads back.
            activity.startActivity(Intent(activity, DaltaNorCaptureActivity::class.java).putExtra("channel", channel))
        }
    }
}
