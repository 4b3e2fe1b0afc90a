package app.melvaro.setting.ui

import app.chat.model.MelvaRoSetting
import app.domain.resource.Result2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 設定保存の処理
 *
 * 保存に成功した場合は設定の更新を行う
 *
 * @param settings 更新対象の設定
 */
internal suspend fun MelvaRoSettingViewModel.handleSave(settings: MelvaRoSetting) {
    // The server change is tried first. Only on success is the local repository updated, which
    // emits the saved setting again and resets the baseline.
    when (val result = melvaRoSettingChangeUseCase.fetchItem(settings)) {
        is Result2.Failure -> errorEvent.value = result.exception
        is Result2.Success -> {
            melvaRoSettingWatchUseCase.updateItem(settings)
            // A Unit event is sent as null, since only its arrival matters.
            saveSuccessEvent.value = null
        }
    }
}

/**
 * The save as a coroutine body, for Java callers that start it with launchWithLoading. The last
 * constructor argument is the unused parent continuation.
 */
class HandleSaveCoroutine(
    private val viewModel: MelvaRoSettingViewModel,
    private val settings: MelvaRoSetting,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleSave(settings)
    }
}
