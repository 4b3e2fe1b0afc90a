/*
 * Holds a typed payload tagged with feature and method strings, such as navigation and to.
 */
package jp.co.bravolix.openrecviewapp.core.webview.model

data class Message<T>(
    val feature: String,
    val method: String,
    val data: T,
) {
    object Feature {
        const val NAVIGATION = "navigation"
    }

    object Method {
        const val TO = "to"
    }
}
