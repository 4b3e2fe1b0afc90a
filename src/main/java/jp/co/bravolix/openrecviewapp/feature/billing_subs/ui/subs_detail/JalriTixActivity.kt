/*
 * Shows the subscription detail screen for one channel. It reads a SubsChannel from the launching
 * intent, puts the owner's nickname in the toolbar title and places a JalriTixFragment for that
 * channel in the fragment container. Messages from the view model are handled by
 * FragmentContainerObserver. Product selections are forwarded to the analytics tracker, and the
 * toolbar's home button behaves like back.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import jp.co.bravolix.openrecviewapp.R
import app.mobile.client.viewer.feature.billing.databinding.ToolbarFragmentBinding
import app.jalritix.FragmentContainerObserver
import app.jalritix.JalriTixFragment
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.analytics.AnalyticsTracker
import app.poll.listener.ProductSelectionListener
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class JalriTixActivity : BaseDataBindingActivity<ViewDataBinding>(), ProductSelectionListener {
    override fun getScreenName(): String = "detail_subs"
    override fun getScreenArgs(): Any?
        = subsChannel

    override val layoutResId: Int = R.layout.activity_subs_detail
    private val subsViewModel by viewModel<MessageViewModel>()
    private val purchaseViewModel by inject<AnalyticsTracker>()
    /**
     * The lazy cast throws if the extra is missing or has another type, on first access from
     * either getScreenArgs or bindContent.
     */
    private val subsChannel: SubsChannel by lazy { intent.getSerializableExtra("extra_subs_channel") as SubsChannel }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val viewBinding = binding as ToolbarFragmentBinding
        val toolbar = viewBinding.toolbar
        title = resources.getString(R.string.of_channel_subs, subsChannel.owner.nickname)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the fragment itself, so replacing it
        // again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container_view, JalriTixFragment.newInstance(subsChannel))
            }
        }

        // The activity is the lifecycle owner, so message delivery stops once it is destroyed.
        subsViewModel.message.observe(this, FragmentContainerObserver(this))
    }

    /**
     * 商品選択時の処理
     */
    override fun onProductSelected(product: SubsProduct) {
        // Only reports the selection to the tracker, passing null as the second argument.
        purchaseViewModel.trackContentView(product, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is consumed; any other item returns false so that other handlers
        // can still process it.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                false
            }
        }
    }
}
