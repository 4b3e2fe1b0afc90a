/*
 * Takes each emitted pair of the selected category name and the loaded category resource and
 * pushes both into the activity's category controller.
 */
package upload.category

import androidx.lifecycle.Observer
import app.domain.resource.Resource
import app.model.category.Category
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.UploadCategoryActivity

internal class CategoryDataObserver<T>(private val activity: UploadCategoryActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A null selected category is passed through unchanged, meaning nothing is selected.
        val (selectedCategory, data) = t as Pair<String?, Resource<List<Category>>>
        // データをセットする
        activity.categoryController.setData(
            selectedCategory,
            data
        )
    }
}
