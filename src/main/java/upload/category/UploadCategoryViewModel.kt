/*
 * Holds the category screen's state: the chosen name and the category list read straight from the
 * item source. The list is refreshed on creation and on demand.
 */
package upload.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ItemSource
import app.domain.resource.Resource
import app.model.category.Category
import kotlinx.coroutines.launch

class UploadCategoryViewModel(val categoryUseCase: ItemSource) : ViewModel() {
    /**
     * init runs before the properties below are initialised. fetch touches only the constructor
     * property and viewModelScope.
     */
    init {
        fetch()
    }

    val selectedCategory = MutableLiveData<String?>(null)

    val categories: LiveData<Resource<List<Category>>> = categoryUseCase.data

    fun fetch() {
        // The refresh runs in viewModelScope and is cancelled when the view model is cleared.
        // Results arrive through categories.
        viewModelScope.launch {
            categoryUseCase.refresh()
        }
    }
}
