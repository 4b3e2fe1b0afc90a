/*
 * Hosts the chat-rule setting screen. It binds the layout to MelvaRoSettingViewModel, fills the
 * recycler view from MelvaRoSettingController and sends back presses to the view model's callback.
 * bindContent subscribes observer objects to the view model's events and live data, so the view
 * model drives saving, errors, dialogs, messages and closing.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.settings.binding.BaseSettingListBinding as MelvaRoSettingBinding
import app.melvaro.setting.ui.BindingObserver
import app.melvaro.setting.ui.MelvaRoSettingListener
import app.melvaro.setting.ui.MelvaRoSettingViewModel
import app.melvaro.setting.ui.DataObserver
import app.melvaro.setting.ui.DialogObserver
import app.melvaro.setting.ui.ErrorObserver
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.MelvaRoObserver

class MelvaRoSettingActivity : BaseDataBindingActivity<ViewDataBinding>() {
    /**
     * The base activity uses this layout resource for the binding it passes to bindContent.
     */
    override val layoutResId: Int get() = R.layout.activity_chat_rule_setting

    companion object {
        const val DEFAULT_MODE = 0
    }

    val viewModel: MelvaRoSettingViewModel by viewModel()
    val secondViewModel: MessageViewModel by viewModel()
    /**
     * Created on first access, which happens in bindContent, with the resources and a listener
     * wrapping this activity.
     */
    val controller: MelvaRoSettingController by lazy {
        MelvaRoSettingController(
            resources,
            MelvaRoSettingListener(this)
        )
    }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Assumes the layout's binding is BaseSettingListBinding; any other binding makes this
        // cast throw ClassCastException.
        val bindings = binding as MelvaRoSettingBinding
        bindings.setViewModel(viewModel)
        // Registered with this activity as lifecycle owner, so the callback is tied to the
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, viewModel.backCallback)
        bindings.recyclerView.adapter = controller.adapter
        // MelvaRoObserver is created with kind 0 and the binding for save success, and with kind
        // 1 and the activity for close.
        viewModel.saveSuccessEvent.observeWithTag(this, "MelvaRoSettingActivity", MelvaRoObserver(0, bindings))
        viewModel.errorEvent.observeWithTag(this, "MelvaRoSettingActivity", ErrorObserver(this))
        // Plain observe with no tag, unlike the event streams around it.
        viewModel.dataLive.observe(this, DataObserver(this))
        viewModel.confirmDialog.observeWithTag(this, "MelvaRoSettingActivity", DialogObserver(this))
        // Messages from the second view model are observed with both the activity and the binding.
        secondViewModel.message.observe(this, BindingObserver(this, bindings))
        viewModel.closeEvent.observeWithTag(this, "MelvaRoSettingActivity", MelvaRoObserver(1, this))
    }

    /**
     * Returns null, so this activity reports no screen name.
     */
    override fun getScreenName(): String? {
        return null
    }
}
