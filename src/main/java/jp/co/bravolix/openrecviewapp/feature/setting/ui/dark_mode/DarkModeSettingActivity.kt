/*
 * Shows the dark mode setting screen. It seeds a NightModeViewModel with whether dark mode is
 * active now and whether the stored theme choice defers to the OS. It then sets the toolbar up
 * with an up arrow and hands the view model to the data-binding layout.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.dark_mode

import android.os.Bundle
import android.view.MenuItem
import app.base.BaseDataBindingActivity
import app.settings.general.ThemeSetting
import app.settings.binding.ThemeSettingBaseBinding as DarkModeSettingBinding
import app.setting.nightmode.NightModeViewModel
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DarkModeSettingActivity : BaseDataBindingActivity<DarkModeSettingBinding>() {

    override val layoutResId: Int = R.layout.activity_dark_mode_setting

    private val viewModel by viewModel<NightModeViewModel>()

    override fun bindContent(binding: DarkModeSettingBinding, savedInstanceState: Bundle?) {
        with(viewModel) {
            // Both values are filled in before the view model reaches the binding, so the layout
            // starts from the current state.
            nightModeEnabled.value = viewModel.nightModeManager.isDarkModeActive()
            // True while the theme follows the OS setting or none has been stored yet
            nightModeToggled.value = viewModel.checkUseCase.currentGame in listOf(
                ThemeSetting.OS_SETTING, ThemeSetting.UNDEFINED
            )
        }
        with(binding.toolbar) {
            title = getString(R.string.dark_mode)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.setViewModel(viewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the up arrow is handled: it goes back, and every other item returns false
            // without calling the base class.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
