/*
 * Contract shared by the WebView client and the screen: commands come in through the functions,
 * the screen reacts to LiveData state and Flow events, and the navigation flags stay mutable so
 * the client can write them.
 */
package app.webview.ui

import androidx.lifecycle.LiveData
import app.base.StateProvider
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.MutableLiveData

interface WebViewModel: StateProvider {
    fun goBack()
    fun goForward()
    fun retry()
    fun finishLoading()
    fun close()
    fun showError()
    fun shouldOverrideUrl(url: String): Boolean
    val isLoading: LiveData<Boolean>
    val errorShown: LiveData<Boolean>
    val refreshFlow: Flow<Unit>
    val backFlow: Flow<Unit>
    val forwardFlow: Flow<Unit>
    val closeFlow: Flow<Unit>
    val urlFlow: Flow<String>
    val canGoBack: MutableLiveData<Boolean>
    val canGoForward: MutableLiveData<Boolean>
}
