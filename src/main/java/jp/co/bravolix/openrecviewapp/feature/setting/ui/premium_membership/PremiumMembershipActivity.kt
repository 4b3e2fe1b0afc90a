/*
 * Shows the premium membership screen as a toolbar above a list built by
 * PremiumMembershipController. The controller is created lazily from this activity's resources and
 * a PremiumMembershipNavigator, which receives the list's click callbacks. bindContent attaches
 * the controller's adapter, installs the toolbar with an up arrow, then asks for the first build,
 * and the up arrow goes back.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import app.base.BaseDataBindingActivity
import app.nav.NavigatorActions
import app.nav.ShareRouter
import app.settings.binding.BaseRecyclerToolbarBinding
import e.a.a.a.a.d.a.premiummembership.PremiumMembershipNavigator
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject

/**
 * 有料会員画面
 */
class PremiumMembershipActivity : BaseDataBindingActivity<BaseRecyclerToolbarBinding>() {

    @LayoutRes
    override val layoutResId = R.layout.activity_premium_membership

    internal val navigator: NavigatorActions by inject()

    internal val shareRouter: ShareRouter by inject()

    /**
     * Lazy so resources are read only when bindContent first touches the controller, after the
     * activity has a context.
     */
    private val controller: PremiumMembershipController by lazy {
        PremiumMembershipController(
            resources,
            PremiumMembershipNavigator(this@PremiumMembershipActivity)
        )
    }

    override fun bindContent(binding: BaseRecyclerToolbarBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = controller.adapter

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Epoxy builds nothing until asked, so without this call the list stays empty.
        controller.requestModelBuild()
    }

    override fun getScreenName(): String?
        = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
