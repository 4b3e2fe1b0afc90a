package upload.category

import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.CategoryController

class CategoryListener(private val wrapper: BrowseViewModelHolder) : CategoryController.Listener {

    /**
     * The selection, which may be null, is stored before finish() so it can be recorded as the
     * result first.
     */
    override fun onCategorySelected(category: String?) {
        wrapper.activity.categoryViewModel.selectedCategory.value = category
        wrapper.activity.finish()
    }

    override fun onRetry() {
        wrapper.activity.categoryViewModel.fetch()
    }
}
