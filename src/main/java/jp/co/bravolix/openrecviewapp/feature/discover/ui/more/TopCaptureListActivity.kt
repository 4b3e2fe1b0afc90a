/*
 * Shows two tabs, popularity and latest, in a pager under a toolbar with an up button. Callers
 * open it through start or createIntent, which both store a ListSort under the same extra key. On
 * first creation that value picks the starting page. The message view model is observed by
 * TopCaptureListObserver, which receives this activity and its binding. The retry action expands
 * the app bar and scrolls the current page to the top.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.alert.TabAdapter
import app.databinding.TabsBinding
import app.discover.more.ListSort
import app.discover.more.TabSelectedListener
import app.discover.more.TopCaptureListObserver
import app.ui.binding.scrollCurrentItemToTop

import jp.co.bravolix.openrecviewapp.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ModelFactory

class TopCaptureListActivity : BaseDataBindingActivity<TabsBinding>(), ActionHandler {

  override fun getScreenName(): String = "more_capture"

  companion object {
    @JvmStatic
    fun start(activity: Activity, typeTop: ListSort) {
      val intent = Intent(activity, TopCaptureListActivity::class.java).apply {
        // The extra key must stay the same as the one read in bindContent and used in
        // createIntent.
        putExtra("extra_tab", typeTop)
      }
      activity.startActivity(intent)
    }

    fun createIntent(context: Context, typeTop: ListSort): Intent =
      Intent(context, TopCaptureListActivity::class.java).putExtra("extra_tab", typeTop)
  }

  val viewModel: MessageViewModel by viewModel()

  override val layoutResId: Int get() {
    return R.layout.layout_tab_and_viewpager
  }

  override fun bindContent(binding: TabsBinding, savedInstanceState: Bundle?) {
    val toolbar: Toolbar = binding.toolbar
    title = resources.getString(R.string.capture)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    viewModel.message.observe(this, TopCaptureListObserver(this, binding))
    val tabs = listOf(
      TabAdapter.Tab(resources.getString(R.string.popularity), null, ModelFactory.ZERO as () -> Fragment),
      TabAdapter.Tab(resources.getString(R.string.latest), null, ModelFactory.ONE as () -> Fragment)

    )

    binding.viewPager.adapter = TabAdapter(supportFragmentManager, tabs)
    binding.tabLayout.apply {
      setupWithViewPager(binding.viewPager)
      addOnTabSelectedListener(TabSelectedListener(this@TopCaptureListActivity))
    }

    // This runs only on first creation, so after recreation the pager keeps its restored page
    // rather than jumping back to the intent's tab.
    if (savedInstanceState == null) {
      val sort = intent.getSerializableExtra("extra_tab") as? ListSort
      val currentTab = sort ?: ListSort.Popular
      // The page index is the enum's ordinal, so the order of the tabs list above must follow
      // ListSort's declaration order. A missing or wrong-typed extra falls back to Popular.
      binding.viewPager.currentItem = currentTab.ordinal
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar's up arrow behaves like the back button.
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> false
    }
  }

  override fun onRetry() {
    binding.appBar.setExpanded(true, true)
    binding.viewPager.scrollCurrentItemToTop()
  }
}
