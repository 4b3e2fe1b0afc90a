/*
 * Shows the settings screen, where SettingViewModel supplies the rows and one-time events and
 * SettingController draws the rows. bindContent binds the view model into the layout, registers
 * its back press callback and attaches the adapter before it subscribes any observer. List updates
 * go to ListObserver, messages from MessageViewModel go to UiStateObserver, and the navigation,
 * dialog, finish, error, close and logout events each go to their own observer under the tag
 * "SettingActivity". Every subscription uses this activity as lifecycle owner, so it stops when
 * the activity is destroyed.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.setting

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.nav.InfoRouter
import app.nav.MainRouter
import app.nav.NavigatorActions
import app.settings.binding.SettingsRecyclerBinding
import app.setting.coroutines.DeleteAccountDialogObserver
import app.setting.coroutines.ErrorObserver
import app.setting.coroutines.ListObserver
import app.setting.coroutines.SettingControllerListener
import app.setting.coroutines.SettingViewModel
import app.setting.coroutines.UiStateObserver
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SettingActivityObserver
import unnamed.SettingObserver

/**
 * 設定画面
 */
class SettingActivity : BaseDataBindingActivity<SettingsRecyclerBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @LayoutRes
    override val layoutResId = R.layout.activity_setting

    override fun getScreenName(): String = "setting"

    private val mainRouter: MainRouter by inject()

    private val navigatorActions: NavigatorActions by inject()

    private val infoRouter: InfoRouter by inject()

    /**
     * Obtained through Koin's viewModel(), so the same instance survives configuration changes,
     * and it is public so outside observers can reach it.
     */
    val viewModel: SettingViewModel by viewModel()

    internal val messageViewModel: MessageViewModel by viewModel()

    /**
     * Clicks from the list reach the activity through SettingControllerListener.
     */
    internal val settingController: SettingController by lazy {
        SettingController(resources, listener = SettingControllerListener(this))
    }

    override fun bindContent(binding: SettingsRecyclerBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // Tied to this activity's lifecycle, and the view model's callback decides whether back is
        // intercepted.
        onBackPressedDispatcher.addCallback(this, viewModel.backPressCallback)

        binding.recyclerView.adapter = settingController.adapter

        // Each new list from the view model reaches the controller through ListObserver.
        viewModel.items.observe(this, ListObserver(this))
        messageViewModel.message.observe(this, UiStateObserver(this, binding))
        // Navigation and dialog events share SettingActivityObserver, created with 0 here and 1 on
        // the next line.
        viewModel.navigationEvent.observeWithTag(this, "SettingActivity", SettingActivityObserver(0, this))
        viewModel.dialogEvent.observeWithTag(this, "SettingActivity", SettingActivityObserver(1, this))
        viewModel.finishEvent.observeWithTag(this, "SettingActivity", DeleteAccountDialogObserver(this))
        viewModel.errorEvent.observeWithTag(this, "SettingActivity", ErrorObserver(this))
        // Close and logout events share SettingObserver, given 0 and 1 in the same way.
        viewModel.closeEvent.observeWithTag(this, "SettingActivity", SettingObserver(0, this))
        viewModel.logoutEvent.observeWithTag(this, "SettingActivity", SettingObserver(1, this))
    }
}
