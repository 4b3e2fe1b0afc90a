/*
 * Builds the Epoxy list for choosing an upload category from two inputs: the selected category
 * name, which may be null, and a resource holding the category list. The resource state picks what
 * is shown: a full loading row, an error row whose retry calls the listener's start, or an unset
 * row followed by one row per category. Tapping a row reports the chosen name to the listener, or
 * null for the unset row.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category

import android.content.Context
import android.view.View
import app.base.ErrorStateModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Startable
import app.model.category.Category
import app.domain.resource.Resource
import feature.studio.editor.CategoryRowBindingModel as CategoryItemModel
import upload.category.CategoryItem
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryController(private val listener: Listener) :
        Typed2EpoxyController<String?, Resource<List<Category>>>(), KoinComponent {
    private val context by inject<Context>()

    override fun buildModels(selectedCategory: String?, categories: Resource<List<Category>>?) {
        // With no resource at all, the list is left empty.
        categories ?: return
        if (categories.isLoadingWithoutValue) {
            addLoadingFull()
        } else if (categories.isFailed) {
            add(ErrorStateModel().apply {
                id("error")
                retryClickListener(View.OnClickListener { listener.start() })
                // The error view spans the full width
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            })
        } else {
            categories.value?.let { items ->
                add(CategoryItemModel().apply {
                    // The string id keeps this row apart from the integer index ids given to the
                    // category rows below.
                    id("none")
                    data(CategoryItem(context.resources.getString(R.string.unset), selectedCategory == null))
                    onClick(View.OnClickListener { listener.onCategorySelected(null) })
                })
                items.forEachIndexed { index, category ->
                    add(CategoryItemModel().apply {
                        id(index)
                        // Selection is matched by name, so two categories sharing a name would
                        // both show as selected.
                        data(CategoryItem(category.name, category.name == selectedCategory))
                        onModelClick { model, _, _, _ -> listener.onCategorySelected(model.data().name) }
                        onClick(View.OnClickListener { listener.onCategorySelected(category.name) })
                    })
                }
            }
        }
    }

    interface Listener : Startable {
        fun onCategorySelected(category: String?)
    }
}
