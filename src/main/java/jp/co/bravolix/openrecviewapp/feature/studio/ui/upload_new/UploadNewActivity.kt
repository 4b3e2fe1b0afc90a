/*
 * Binds the new-upload form to UploadNewViewModel and opens the video picker and the detail and
 * game screens for a result. onActivityResult sorts the results by request code and writes them
 * back into the view model. When the view model emits uploadEvent, the upload is handed to an
 * UploadMovieServiceViewModel fetched from Koin, and this activity finishes.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseDataBindingActivity
import app.movie.upload.CastGame
import app.nav.StateRouter
import app.studio.upload.UploadNewViewModel
import app.studio.upload.handleSelectMovie
import app.ui.binding2.SettingsBindingBase
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_movie.UploadMovieServiceViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UploadNewClickListener
import java.util.Date

/**
 * Sets up a new movie upload in the studio: the video, its thumbnail, title, game and public
 * status. The form is bound to the view model, whose save creates the movie; its video is then
 * handed to the upload, which goes on after this screen closes.
 */
class UploadNewActivity : BaseDataBindingActivity<SettingsBindingBase>() {

    override val layoutResId: Int = R.layout.activity_upload_new

    val viewModel: UploadNewViewModel by viewModel()
    val repositoryDelegate = inject<StateRouter>()

    override fun bindContent(binding: SettingsBindingBase, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener(UploadNewClickListener(2, this))
        binding.firstPanel.setClickListener(UploadNewClickListener(0, this))
        binding.secondPanel.setClickListener(UploadNewClickListener(1, this))
        binding.footerPanel.root.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_MOVIE)
        }
        viewModel.movieErrorData.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        viewModel.uploadEvent.observe(this, Observer { data ->
            get<UploadMovieServiceViewModel>().upload(data.uri, data.movie)
            // finish runs right after upload returns; upload only launches a coroutine, so it
            // doesn't wait for the transfer.
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or a result without an intent is ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // A result whose intent carries no URI is dropped.
            REQUEST_MOVIE -> data.data?.let { uri ->
                viewModel.movieUri.value = uri
                // The URI is stored first so the form shows the pick. handleSelectMovie is
                // launched in the view model's scope, so it outlives a configuration change of
                // this activity.
                viewModel.viewModelScope.launch { viewModel.handleSelectMovie(uri) }
            }
            REQUEST_DETAIL -> {
                viewModel.uploadDetail.value = data.getStringExtra("extra_selected_category")
                // A missing extra_publish_at falls back to the current time, so a result without
                // it sets Date(now).
                viewModel.uploadDetailOption.value = Date(data.getLongExtra("extra_publish_at", System.currentTimeMillis()))
            }
            // as? yields null for a missing or non-CastGame extra, and then the game stays as it
            // was.
            REQUEST_GAME -> (data.getSerializableExtra("extra_selected_game") as? CastGame)?.let { viewModel.setGame(it) }
        }
    }

    companion object {
        /**
         * Distinct from 3 and 4, so onActivityResult can tell a video pick from the other results.
         */
        const val REQUEST_MOVIE = 1
        /** Request codes UploadNewClickListener opens the detail and game screens with. */
        const val REQUEST_DETAIL = 3
        const val REQUEST_GAME = 4
    }
}
