/*
 * Turns row callbacks from SettingController into actions on the activity's view model. Depending
 * on the row, it posts dialog data or a navigation destination, starts a coroutine, or applies and
 * saves a theme.
 */
package app.setting.coroutines

import androidx.lifecycle.viewModelScope
import app.base.launchWithLoading
import app.settings.general.ThemeSetting
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingController

class SettingControllerListener(private val activity: SettingActivity) : SettingController.Listener {
    /**
     * Applies the theme, saves it, then writes darkModeFlow, which SettingViewModel combines with
     * other flows to rebuild the row list.
     */
    override fun onDarkModeChanged(isDark: Boolean) = with(activity) {
        val mode = if (isDark) ThemeSetting.DARK else ThemeSetting.LIGHT
        viewModel.nightModeManager.setNightMode(mode)
        viewModel.darkModeChangeUseCase.saveGame(mode)
        viewModel.darkModeFlow.value = mode
    }

    override fun onCancelPremiumClick() = with(activity) {
        viewModel.dialogEvent.value = viewModel.cancelPremiumDialog
    }

    /**
     * Unlike cancel and logout, this starts HandleDeleteAccountCoroutine at once without posting
     * any dialog.
     */
    override fun onWithdrawPremiumClick() = with(activity) {
        launchWithLoading(
            viewModel.viewModelScope,
            viewModel.premiumState,
            HandleDeleteAccountCoroutine(viewModel)
        )
    }

    override fun onLogoutClick() = with(activity) {
        viewModel.dialogEvent.value = viewModel.logoutDialog
    }

    override fun onNavigationClick(data: SettingItem.Navigation) = with(activity) {
        viewModel.navigationEvent.value = data.destination
    }
}
