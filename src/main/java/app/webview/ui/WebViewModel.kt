package app.webview.ui

import androidx.lifecycle.LiveData
import app.base.StateProvider
import r0.a.k2.e_2
import v0.p.f0_2

/**
 * Navigation and reload requests travel as one-shot flows, while loading, error and history state
 * are held as observable values.
 */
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
    val refreshFlow: e_2<Unit>
    val backFlow: e_2<Unit>
    val forwardFlow: e_2<Unit>
    val closeFlow: e_2<Unit>
    val urlFlow: e_2<String>
    val canGoBack: f0_2<Boolean>
    val canGoForward: f0_2<Boolean>
}
