/*
 * Pairs a URL string with a boolean flag named requiredOneTimeToken.
 */
package jp.co.bravolix.openrecviewapp.core.webview.model

data class NavigationData(
        val url: String,
        val requiredOneTimeToken: Boolean
)
