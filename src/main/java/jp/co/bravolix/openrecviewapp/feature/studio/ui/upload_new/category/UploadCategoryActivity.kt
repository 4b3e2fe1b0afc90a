/*
 * Shows the category picker screen: a toolbar with a back action and a recycler list built by
 * CategoryController, with state held in UploadCategoryViewModel. The selected category is seeded
 * from the launch intent. Then the selection alone, and the category list combined with it, are
 * observed for the activity's lifetime.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category

import android.os.Bundle
import app.base.BaseDataBindingActivity
import androidx.lifecycle.map
import app.base.combine
import app.ui.binding2.ToolbarRecyclerBinding
import upload.category.BackClickListener
import upload.category.CategoryDataObserver
import upload.category.CategoryListener
import upload.category.CategoryResultObserver
import upload.category.UploadCategoryViewModel
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadCategoryActivity : BaseDataBindingActivity<ToolbarRecyclerBinding>() {
    val categoryViewModel by viewModel<UploadCategoryViewModel>()
    val categoryController by lazy { CategoryController(listener = CategoryListener(activity = this)) }
    override val layoutResId: Int = R.layout.activity_upload_category
    override fun getScreenName(): String = "category_setting_activity"

    override fun bindContent(binding: ToolbarRecyclerBinding, savedInstanceState: Bundle?) {
        binding.apply {
            recyclerView.adapter = categoryController.adapter
            toolbar.setNavigationOnClickListener(BackClickListener(activity = this@UploadCategoryActivity))
        }
        // Seeding before observing means the first delivered value already carries the caller's
        // choice; a missing extra leaves it null, which marks the unset row as selected.
        categoryViewModel.selectedCategory.value = intent.getStringExtra("extra_selected_category")
        categoryViewModel.selectedCategory.observe(this, CategoryResultObserver(activity = this@UploadCategoryActivity))
        // The pair is swapped to (selected, categories) so it matches the controller's (String?,
        // Resource) type order.
        categoryViewModel.categories.combine(categoryViewModel.selectedCategory).map { (categories, category) -> category to categories }
                .observe(this, CategoryDataObserver(activity = this@UploadCategoryActivity))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
