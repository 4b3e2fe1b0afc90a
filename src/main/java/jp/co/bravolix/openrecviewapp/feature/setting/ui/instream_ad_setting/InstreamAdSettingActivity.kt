/*
 * Shows the in-stream ad setting screen, whose layout binds to InstreamAdSettingViewModel. Errors
 * from that view model go to AdSettingErrorObserver, registered under a fixed tag. Messages from a
 * separate MessageViewModel go to AdSettingStateObserver, which also receives the binding. The
 * toolbar serves as the action bar, with an up arrow that goes back.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.instream_ad_setting

import android.os.Bundle
import android.view.MenuItem
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.settings.binding.ToolbarRefreshBinding
import e.a.a.a.a.d.settings.instreamad.AdSettingErrorObserver
import e.a.a.a.a.d.settings.instreamad.AdSettingStateObserver
import e.a.a.a.a.d.settings.instreamad.InstreamAdSettingViewModel
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstreamAdSettingActivity : BaseDataBindingActivity<ToolbarRefreshBinding>() {
    private val adViewModel by viewModel<InstreamAdSettingViewModel>()
    private val settingsViewModel by viewModel<MessageViewModel>()

    override val layoutResId: Int = R.layout.activity_instream_ad_setting

    override fun bindContent(binding: ToolbarRefreshBinding, savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.setViewModel(adViewModel)

        with(adViewModel) {
            // Error observing is tied to this activity as lifecycle owner, under a constant tag
            // string, so every bind registers with the same tag.
            errors.observeWithTag(
                this@InstreamAdSettingActivity,
                "InstreamAdSettingActivity_error_observer_tag",
                AdSettingErrorObserver(this@InstreamAdSettingActivity))
        }

        settingsViewModel.message.observe(this,
            AdSettingStateObserver(this, binding))
    }

    /**
     * Up goes back; any other item falls through to the base class handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Overrides the base class's screen name with this screen's fixed name.
     */
    override fun getScreenName(): String = "setting_ad_video"
}
