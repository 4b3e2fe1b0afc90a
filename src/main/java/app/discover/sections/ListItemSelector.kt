package app.discover.sections

import app.model.category.Category

/**
 * Turns a dialog row into a category: row 0, or any negative index, gives null.
 */
internal class ListItemSelector(private val items: List<Category>, private val callback: (Category?) -> Unit) : (Int) -> Unit {

    override fun invoke(which: Int) {
        val category = when {
            // Row n maps to items[n - 1]. A row past the end throws IndexOutOfBoundsException, for
            // example row 4 with three items.
            which > 0 -> items[which - 1]
            else -> null
        }
        callback.invoke(category)
    }

}
