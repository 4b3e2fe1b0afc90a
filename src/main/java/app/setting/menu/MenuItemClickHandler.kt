/*
 * Routes a tapped menu row to its action for the host MenuActivity. Inside with(host), this is the
 * activity, so its profileStore, sessionStore, infoRouter, screenController and viewModel are
 * reached directly, and the activity is passed as the context argument. The when covers every
 * MenuType entry, so a new entry needs a new branch here. The defect-report branch starts a chain:
 * the dialog, then PremiumToggleLambda, then handleDefectReportCoroutine, then the view model's
 * defectReportShareData event.
 */
package app.setting.menu

import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.bugreport.dialog.AttachCheckListener
import app.settings.binding.CheckBoxBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuController
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs.ManageTicketSubsActivity

internal class MenuItemClickHandler(private val host: MenuActivity) : MenuController.OnMenuClickListener {

    override fun onMenuTypeSelected(menuType: MenuType) {
        with(host) {
            when (menuType) {
                MenuType.LOGIN -> {
                    profileStore.closeScreen(this)
                }
                MenuType.PROFILE -> profileStore.refresh(this)
                MenuType.CAST -> {
                    profileStore.reset(this)
                }
                // Besides showRate, this calls cancel on the same use case whose loading flow
                // feeds the isNew value in MenuViewModel.
                MenuType.NEWS -> {
                    infoRouter.showRate(this)
                    viewModel.newsWatchUseCase.cancel()
                }
                MenuType.MESSENGER -> profileStore.close(this)
                MenuType.POINT -> screenController.setFullscreen(this, false)
                // Both the join-premium and the premium-member rows carry MenuType.PREMIUM, so
                // either one lands here.
                MenuType.PREMIUM -> profileStore.goBack(this)
                MenuType.TICKET_SUBS -> {
                    startActivity(Intent(this, ManageTicketSubsActivity::class.java))
                }
                MenuType.CREATOR -> {
                    sessionStore.showMessage(this, "https://creator-tools.example/login", true)
                }
                MenuType.SETTING -> {
                    startActivity(Intent(this, SettingActivity::class.java))
                }
                MenuType.FAQ -> {
                    sessionStore.openUrl(this, "https://support.example/hc/ja/categories/203177508")
                }
                MenuType.CONTACT_US -> {
                    sessionStore.openUrl(this, "https://support.example/hc/requests/new")
                }
                MenuType.DEFECT_REPORT -> {
                    // The positive button hands this lambda and the inflated binding to
                    // AttachCheckListener. The negative button has a null listener, so it only
                    // dismisses the dialog.
                    val premiumToggleLambda = PremiumToggleLambda(this)
                    val binding = DataBindingUtil.inflate<CheckBoxBinding>(LayoutInflater.from(this), R.layout.layout_dialog_defect_report, null, false)
                    val alert = AlertDialog.Builder(this).setView(binding.root).setTitle(R.string.message_confirm_start_mail_app)
                        .setPositiveButton(R.string.ok, AttachCheckListener(premiumToggleLambda, binding))
                        .setNegativeButton(R.string.no, null).create()
                    alert.show()
                }
                MenuType.OTHER -> profileStore.pause(this)
            }
        }
    }
}
