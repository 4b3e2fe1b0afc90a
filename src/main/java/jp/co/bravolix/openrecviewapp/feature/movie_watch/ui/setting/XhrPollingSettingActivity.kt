/*
 * Hosts the XHR polling chat setting screen. It reads a Movie and a WebSocket force flag from the
 * launching intent, passes them to the Koin-injected view model, and binds that view model into
 * the layout. Both the system back key and the toolbar up arrow end in the view model's back call.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.setting

import android.os.Bundle
import android.view.MenuItem
import jp.co.bravolix.openrecviewapp.R
import app.base.BaseDataBindingActivity
import app.movie.setting.vm.XhrPollingSettingViewModel
import app.ui.binding3.ActivityXhrPollingSettingBinding
import app.chat.model.VideoItem as Movie
import org.koin.androidx.viewmodel.ext.android.viewModel

class XhrPollingSettingActivity : BaseDataBindingActivity<ActivityXhrPollingSettingBinding>() {

    private val viewModel: XhrPollingSettingViewModel by viewModel()
    /**
     * Read lazily on first access; the cast fails if the "extra_movie" extra is absent or is not a
     * Movie.
     */
    private val movie: Movie by lazy { intent.getSerializableExtra("extra_movie") as Movie }
    private val forceWebSocket: Boolean by lazy { intent.getBooleanExtra("force_web_socket", false) }

    override val layoutResId: Int get() = R.layout.activity_xhr_polling_setting
    override fun getScreenName(): String = "xhr-polling-setting-activity"

    override fun bindContent(binding: ActivityXhrPollingSettingBinding, savedInstanceState: Bundle?) {
        binding.toolbar.title = resources.getString(R.string.xhr_polling_chat_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs before the view model is set on the binding, so the layout's first bind sees
        // initialized state.
        viewModel.initialize(movie, forceWebSocket)
        binding.setViewModel(viewModel)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.back()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, so it also reaches viewModel.back().
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
