/*
 * Opens the upload editor screen for each emitted movie, passing the movie in the Intent under the
 * extra_movie key.
 */
package app.studio.upload.manager

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.movie.upload.MyUploadedMovie
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity

class EditorOpener(private val activity: UploadManagerActivity) : Observer<Any?> {

    override fun onChanged(m: Any?) {
        activity.startActivity(create(activity, m as MyUploadedMovie))
    }

    private fun create(context: Activity, movie: MyUploadedMovie) = Intent(context, UploadEditorActivity::class.java).apply {
        putExtra(extra_movie, movie)
    }

    companion object {
        /**
         * The editor screen must read the movie with this same key; putExtra needs the movie to be
         * Parcelable or Serializable.
         */
        const val extra_movie = "extra_movie"
    }

}
