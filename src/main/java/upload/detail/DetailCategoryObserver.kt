/*
 * Puts each emitted category name, possibly null, into the activity's intent as an extra and
 * returns that intent as an OK result.
 */
package upload.detail

import android.app.Activity
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity

class DetailCategoryObserver<T>(private val activity: UploadDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val category = t as String?
        // 結果を設定する
        activity.intent.putExtra("extra_selected_category", category)
        activity.setResult(Activity.RESULT_OK, activity.intent)
    }
}
