package app.setting.coroutines

import androidx.lifecycle.viewModelScope
import app.base.launchWithLoading
import app.settings.general.ThemeSetting
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingController

class SettingControllerListener(private val holder: SettingActivityHolder) : SettingController.Listener {
    /**
     * Order: apply the mode first, then persist it, then push it into darkModeFlow so the list
     * redraws with the new switch state.
     */
    override fun onDarkModeChanged(isDark: Boolean) = with(holder.activity) {
        val mode = if (isDark) ThemeSetting.DARK else ThemeSetting.LIGHT
        viewModel.nightModeManager.setNightMode(mode)
        viewModel.darkModeChangeUseCase.saveGame(mode)
        viewModel.darkModeFlow.value = mode
    }

    override fun onCancelPremiumClick() = with(holder.activity) {
        viewModel.dialogEvent.value = viewModel.cancelPremiumDialog
    }

    /**
     * Delete is not confirmed here; the coroutine decides what happens next while premiumState
     * shows loading.
     */
    override fun onDeleteAccountClick() = with(holder.activity) {
        launchWithLoading(
            viewModel.viewModelScope,
            viewModel.premiumState,
            HandleDeleteAccountCoroutine(viewModel)
        )
    }

    override fun onLogoutClick() = with(holder.activity) {
        viewModel.dialogEvent.value = viewModel.logoutDialog
    }

    override fun onNavigationClick(data: SettingItem.Navigation) = with(holder.activity) {
        viewModel.navigationEvent.value = data.destination
    }
}
