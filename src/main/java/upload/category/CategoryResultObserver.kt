/*
 * Writes each emitted category name, possibly null, into the activity's own intent and sets it as
 * the OK result for the caller.
 */
package upload.category

import android.app.Activity
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.UploadCategoryActivity

internal class CategoryResultObserver<T>(private val activity: UploadCategoryActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val selectedCategory = t as String?
        // 結果を設定する
        activity.intent.putExtra("extra_selected_category", selectedCategory)
        // Reuses the launching intent, so the returned result also carries any extras that intent
        // already had.
        activity.setResult(Activity.RESULT_OK, activity.intent)
    }
}
