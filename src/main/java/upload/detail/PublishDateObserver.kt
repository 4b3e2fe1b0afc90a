/*
 * Stores each emitted publish date in the activity's intent as milliseconds since the epoch and
 * sets that intent as the OK result.
 */
package upload.detail

import android.app.Activity
import androidx.lifecycle.Observer
import java.util.Date
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity

class PublishDateObserver<T>(private val activity: UploadDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val publishDate = t as Date

        // 結果を設定する
        activity.intent.putExtra("extra_publish_at", publishDate.time)
        // Each change overwrites the extra, so the caller receives only the last date set.
        activity.setResult(Activity.RESULT_OK, activity.intent)
    }
}
