/*
 * Holds a category name and its checked state. Equality and hash both cover both fields.
 */
package upload.category

class CategoryItem(val name: String, val checked: Boolean) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is CategoryItem && name == other.name && checked == other.checked)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The name hash is multiplied by 31, then 1 is added if checked. For example, a hash of 5
        // becomes 156 when checked and 155 when not.
        result = result * 31 + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CategorySettingItem(name=" + name + ", isChecked=" + checked + ")"
    }
}
