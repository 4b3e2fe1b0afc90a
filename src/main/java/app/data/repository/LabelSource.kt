/*
 * Declares a synchronous nullable label read and a suspend update that accepts null.
 */
package app.data.repository

interface LabelSource {
    fun getLabel(): String?

    suspend fun updateLabel(title: String?)
}
