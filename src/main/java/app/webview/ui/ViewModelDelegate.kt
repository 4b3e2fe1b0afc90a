/*
 * Keeps the web screen's state in LiveData and turns commands into one-shot events on shared
 * flows, launching each emit in the supplied scope so callers never suspend. Whoever collects the
 * flows does the actual WebView work and reports back through finishLoading, showError and the
 * canGoBack and canGoForward values.
 */
package app.webview.ui

import app.base.booleanOrFalse
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ViewModelDelegate(private val viewModelScope: CoroutineScope): WebViewModel {
    /**
     * These flows have no replay or buffer, so an emit waits for active collectors, and with no
     * collector the event is dropped.
     */
    private val backChannel = MutableSharedFlow<Unit>()
    override val backFlow = backChannel
    private val forwardChannel = MutableSharedFlow<Unit>()
    override val forwardFlow = forwardChannel
    private val closeChannel = MutableSharedFlow<Unit>()
    override val closeFlow = closeChannel
    private val urlChannel = MutableSharedFlow<String>()
    override val urlFlow = urlChannel
    private val refreshChannel = MutableSharedFlow<Unit>()
    override val refreshFlow = refreshChannel
    override val canGoBack = MutableLiveData(false)
    override val canGoForward = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing
    override val isLoading = MutableLiveData(true)
    override val errorShown = MutableLiveData(false)

    override fun goBack() {
         if (canGoBack.value.booleanOrFalse()) viewModelScope.launch {
             backChannel.emit(Unit)
         } else {
             // webViewをバック操作できないときは閉じる
             close()
         }
    }

    /**
     * Without forward history nothing happens, unlike goBack.
     */
    override fun goForward() {
        if (canGoForward.value.booleanOrFalse()) viewModelScope.launch {
            forwardChannel.emit(Unit)
        }
    }

    override fun close() {
        viewModelScope.launch {
            closeChannel.emit(Unit)
        }
    }

    override fun shouldOverrideUrl(url: String) = false

    /**
     * Refresh and retry send the same event but raise different indicators, refreshing versus
     * isLoading, and finishLoading clears both.
     */
    override fun refresh() {
        refreshing.value = true
        errorShown.value = false
        viewModelScope.launch { refreshChannel.emit(Unit) }
    }

    override fun retry() {
        isLoading.value = true
        errorShown.value = false
        viewModelScope.launch { refreshChannel.emit(Unit) }
    }

    override fun finishLoading() {
        refreshing.value = false
        isLoading.value = false
    }

    fun load(url: String) {
        viewModelScope.launch {
            urlChannel.emit(url)
        }
    }

    /**
     * Stays set until refresh or retry clears it, because finishLoading leaves it alone.
     */
    override fun showError() {
        errorShown.value = true
    }
}
