/*
 * Routes a view click to the upload category activity's back handling, as if the back key were
 * pressed.
 */
package upload.category

import android.view.View
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.UploadCategoryActivity

internal class BackClickListener(private val activity: UploadCategoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
