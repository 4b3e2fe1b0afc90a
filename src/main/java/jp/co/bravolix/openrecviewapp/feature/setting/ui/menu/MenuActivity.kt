/*
 * Hosts the settings menu: a RecyclerView fed by MenuController, whose rows come from
 * MenuViewModel.menuItems through MenuListObserver. Row clicks reach a MenuItemClickHandler built
 * around this activity, and defect report share data goes to ShareDefectReportObserver. Navigation
 * helpers are injected through Koin and kept non-private so code holding this activity can use
 * them.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.menu

import android.os.Bundle
import android.view.MenuItem
import app.base.BaseDataBindingActivity
import app.nav.InfoRouter
import app.nav.NavigatorActions
import app.nav.ScreenController
import app.nav.ShareRouter
import app.settings.binding.RecyclerToolbarBinding
import app.setting.menu.MenuItemClickHandler
import app.setting.menu.MenuListObserver
import app.setting.menu.MenuViewModel
import app.setting.menu.ShareDefectReportObserver
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuActivity : BaseDataBindingActivity<RecyclerToolbarBinding>() {

    override fun getScreenName(): String = "menu"

    override val layoutResId: Int = R.layout.activity_menu

    val sessionStore by inject<ShareRouter>()
    internal val profileStore by inject<NavigatorActions>()
    val infoRouter by inject<InfoRouter>()
    internal val screenController by inject<ScreenController>()

    internal val viewModel by viewModel<MenuViewModel>()

    /**
     * lazy builds the controller on first use in bindContent, after the activity has resources.
     * The same controller, and so the same adapter, is then kept for the activity's life.
     */
    internal val menuController: MenuController by lazy {
        MenuController(resources, MenuItemClickHandler(this))
    }

    override fun bindContent(binding: RecyclerToolbarBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        with(binding.recyclerView) {
            adapter = menuController.adapter
        }

        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.menuItems.observe(this, MenuListObserver(this))
        viewModel.defectReportShareData.observeWithTag(this, "MenuActivity", ShareDefectReportObserver(this))
    }

    /**
     * Up navigation goes back; other items return false without reaching the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> false
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
