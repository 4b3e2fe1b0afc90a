/*
 * Holds one toast entry, a numeric id with a label and URL; data-class equality compares all
 * three.
 */
package app.domain.toast

import app.strings.StringHelper

data class Toast2(
    val id: Long,
    val label: String,
    val url: String,
) {
    override fun toString(): String {
        // The output starts with "Toast(" rather than the class name.
        val sb: StringBuilder = StringHelper.newBuilderFrom("Toast(id=")
        sb.append(id)
        sb.append(", label=")
        sb.append(label)
        sb.append(", url=")
        sb.append(url)
        sb.append(')')
        return sb.toString()
    }
}
