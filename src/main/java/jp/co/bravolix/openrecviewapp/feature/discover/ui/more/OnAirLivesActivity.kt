/*
 * Hosts a two-page tab screen of live videos, popular and latest, whose fragments come from
 * OnAirTypeProvider through a TabAdapter. bindContent sets up the toolbar, subscribes
 * OnAirLivesObserver to the shared MessageViewModel, attaches the adapter to the pager and links
 * the tab layout to it, then picks the first page from the extra written by start(). onRetry
 * expands the app bar and scrolls the current page to the top.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.base.getStringRes
import app.ui.alert.TabAdapter
import app.databinding.TabsBinding
import app.ui.binding.scrollCurrentItemToTop
import app.discover.more.OnAirLivesObserver
import app.discover.more.TabSelectedListener
import unnamed.OnAirTypeProvider

class OnAirLivesActivity : BaseDataBindingActivity<ViewDataBinding>(),
    ActionHandler {
    override fun getScreenName(): String = "more_onlive"
    override val layoutResId = R.layout.layout_tab_and_viewpager
    /**
     * Lazy without locking, so it must only be read on the main thread; the first read creates the
     * view model.
     */
    val viewModel: MessageViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(clazz = MessageViewModel::class) }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The layout is expected to bind to TabsBinding; any other binding makes this cast throw.
        val dataBinding = binding as TabsBinding

        // ツールバー
        val toolbar = dataBinding.toolbar
        title = resources.getString(R.string.live)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.message.observe(this, OnAirLivesObserver(this, dataBinding))

        // ViewPager(Fragment)とTabの設定
        val tabs = listOf(
            TabAdapter.Tab(getStringRes(R.string.popularity), "popular", OnAirTypeProvider.POPULAR as () -> Fragment),
            TabAdapter.Tab(getStringRes(R.string.latest), "new", OnAirTypeProvider.LATEST as () -> Fragment)
        )
        val adapter = TabAdapter(supportFragmentManager, tabs)
        (this.binding as TabsBinding).viewPager.apply {
            setAdapter(adapter)
        }
        (this.binding as TabsBinding).tabLayout.apply {
            setupWithViewPager((this@OnAirLivesActivity.binding as TabsBinding).viewPager)
            addOnTabSelectedListener(TabSelectedListener(this@OnAirLivesActivity))
        }

        // Only on first creation, so a recreated activity keeps the page restored by the pager.
        if (savedInstanceState == null) {
            // A missing or non-Tab extra falls back to POPULAR.
            val tab = intent.getSerializableExtra("extra_tab") as? Tab ?: Tab.POPULAR
            // The enum ordinal is used as the page index, so Tab order must match the tabs list:
            // POPULAR is 0, the popular page, and LATEST is 1, the latest page.
            dataBinding.viewPager.currentItem = tab.ordinal
        }
    }

    override fun onRetry() {
        (binding as TabsBinding).appBar.setExpanded(true, true)
        (binding as TabsBinding).viewPager.scrollCurrentItemToTop()
    }

    /**
     * The toolbar's up arrow acts as back; other items are left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    enum class Tab {
        POPULAR, LATEST
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, tab: Tab) {
            val intent = Intent(activity, OnAirLivesActivity::class.java)
            // Tab is an enum, so it travels as a Serializable extra and is read back in
            // bindContent.
            intent.putExtra("extra_tab", tab)
            activity.startActivity(intent)
        }
    }
}
