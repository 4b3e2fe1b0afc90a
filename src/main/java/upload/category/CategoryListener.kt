/*
 * Handles category list callbacks. A selection is stored in the view model and the screen closes,
 * while start asks for categories.
 */
package upload.category

import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.CategoryController
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.UploadCategoryActivity

class CategoryListener(private val activity: UploadCategoryActivity) : CategoryController.Listener {

    override fun onCategorySelected(category: String?) {
        // The value is set before finish(), so active observers of selectedCategory react while
        // the activity is still running.
        activity.categoryViewModel.selectedCategory.value = category
        activity.finish()
    }

    override fun start() {
        activity.categoryViewModel.fetch()
    }
}
