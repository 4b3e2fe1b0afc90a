/*
 * Turns user-check signals into one-shot UI events and starts at most one user reload per start
 * cycle. Three collectors launched in init send the first, second and third flows of BannerActions
 * to userCheckEvent, updateEvent and logoutEvent. activityLifecycleObserver triggers the reload on
 * resume, and resetUpdateCheckObserver re-arms it on start.
 */
package jp.co.bravolix.openrecviewapp.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.banner.BannerActions
import app.domain.settings.DismissAction
import app.domain.settings.EnabledSource
import app.domain.resource.Result2
import app.support.util.LiveEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AppViewModel(
    private val legacyInfoUpdateUseCase: DismissAction,
    appUpdateWatchUseCase: EnabledSource,
    private val myUserCheckUseCase: BannerActions
) : ViewModel() {

    companion object {
        /**
         * This flag lives in the companion, so all AppViewModel instances share it.
         */
        private var updateCheckStarted = false

        /**
         * The caller must register this observer on a lifecycle. Without it, the flag stays true
         * after the first resume and no later reload happens.
         */
        val resetUpdateCheckObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                updateCheckStarted = false
            }
        }
    }

    @Suppress("unused")
    val appUpdateWatch: LiveData<Boolean?> = appUpdateWatchUseCase.enabledFlow().asLiveData()

    val updateEvent = LiveEvent<Unit>()
    val logoutEvent = LiveEvent<Unit>()
    val userCheckEvent = LiveEvent<Unit>()
    val errorEvent = LiveEvent<Throwable>()

    /**
     * Each collector ignores the emitted value and only signals its arrival. All of them stop when
     * viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            myUserCheckUseCase.second.collect {
                updateEvent.setValue(Unit)
            }
        }
        viewModelScope.launch {
            myUserCheckUseCase.third.collect {
                logoutEvent.setValue(Unit)
            }
        }
        viewModelScope.launch {
            myUserCheckUseCase.first.collect {
                userCheckEvent.setValue(Unit)
            }
        }
    }

    val activityLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // dismiss runs on every resume, before the once-only guard.
            legacyInfoUpdateUseCase.dismiss()

            // ユーザーチェック
            if (updateCheckStarted) return
            // The flag is set before launching, so a resume that arrives while a reload is in
            // flight does not start another.
            updateCheckStarted = true

            viewModelScope.launch {
                val result = myUserCheckUseCase.reload()
                // Only a failure is surfaced; a success result is ignored.
                if (result is Result2.Failure) {
                    errorEvent.setValue(result.exception)
                }
            }
        }
    }
}
