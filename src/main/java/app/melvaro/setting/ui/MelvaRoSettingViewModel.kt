/*
 * Holds the chat-rule settings screen state. On creation it asks the repository to refresh and
 * collects the repository's data flow into dataLive, recording each non-null setting as
 * latestSettings, the saved baseline. Listener edits replace only dataLive, so close compares the
 * two to choose between closing at once and showing a discard dialog. canSave merges loadingState
 * and dataLive through SaveEnabledObserver.
 */
package app.melvaro.setting.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.booleanOrFalse
import app.base.launchWithLoading
import app.support.util.LiveEvent
import app.chat.model.MelvaRoSetting
import app.data.items.ItemFetcher
import app.data.items.ItemRepository
import app.dialog.text.TextDialogViewData
import app.domain.resource.Resource
import app.text.ResStringResource
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.UnitProvider

/**
 * 保存可否を算出して通知する Observer
 */
private class SaveEnabledObserver(
    private val mediator: MediatorLiveData<Boolean>,
    private val viewModel: MelvaRoSettingViewModel
) :
    Observer<Any> {
    /**
     * Recomputed on any emission from either source; the emitted value is ignored and both sources
     * are read again.
     */
    override fun onChanged(unused: Any?) {
        mediator.value = when {
            // Example: while loadingState is true, save stays disabled; with settings present and
            // a Resource that is not loading, it becomes true.
            viewModel.loadingState.value.booleanOrFalse -> false
            viewModel.dataLive.value?.value == null -> false
            else -> viewModel.dataLive.value?.isLoading.booleanOrFalse.not()
        }
    }
}

/**
 * チャットルール設定画面の ViewModel
 */
class MelvaRoSettingViewModel constructor(
    internal val melvaRoSettingWatchUseCase: ItemRepository,
    internal val melvaRoSettingChangeUseCase: ItemFetcher
) : ViewModel(), StateProvider {
    /**
     * 設定の更新処理中かどうか
     */
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * getMembershipStatus exposes saveEnabled, the same LiveData that refresh passes to
     * launchWithLoading.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = saveEnabled

    /**
     * 受信データ
     */
    internal val dataLive = MutableLiveData<Resource<MelvaRoSetting>>()

    /**
     * 最後に受信した設定
     */
    internal var latestSettings: MelvaRoSetting? = null

    /**
     * 戻るボタンに対するコールバック
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses go through close, so unsaved edits bring up the confirmation.
            close()
        }
    }

    init {
        // 初回の設定取得
        viewModelScope.launch { melvaRoSettingWatchUseCase.refresh() }
        // Every repository emission overwrites dataLive, including edits not yet saved.
        melvaRoSettingWatchUseCase.data.onEach {
            dataLive.value = it
            // Only non-null values update the baseline, so an emission without a value keeps the
            // last known settings.
            it.value?.run { latestSettings = this }
        }.launchIn(viewModelScope)
    }

    /**
     * 保存可否の判定
     */
    @JvmField
    val loadingState = LiveEvent<Boolean>()
    /**
     * Declared after init; because a MediatorLiveData reads each source's current value when it
     * becomes active, data that arrived earlier still counts.
     */
    val canSave: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val saveConditionObserver = SaveEnabledObserver(this, this@MelvaRoSettingViewModel)
        addSource(loadingState, saveConditionObserver)
        addSource(dataLive, saveConditionObserver)
    }

    /**
     * 画面終了用のイベント
     */
    internal val closeEvent = LiveEvent<Unit>()

    /**
     * 保存完了を通知するイベント
     */
    internal val saveSuccessEvent = LiveEvent<Unit>()

    /**
     * エラーを通知するイベント
     */
    internal val errorEvent = LiveEvent<Throwable>()

    /**
     * ダイアログを表示するためのイベント
     */
    internal val confirmDialog = LiveEvent<TextDialogViewData>()

    /**
     * 内容を保存せずに画面終了を選択した場合のダイアログ
     */
    private val discardDialogData =
        TextDialogViewData(
            title = null,
            cancelable = true,
            positiveButton = TextDialogViewData.Button(
                label = ResStringResource(R.string.yes),
                listener = { closeEvent.value = null }
            ),
            negativeButton = TextDialogViewData.Button(
                label = ResStringResource(R.string.no),
                listener = UnitProvider.PRIMARY
            ),
            message = ResStringResource.of(R.string.message_confirm_setting_no_update)
        )

    /**
     * 画面終了時の処理
     *
     * 最後に受信した設定と現在の設定に差分があれば確認ダイアログを表示する
     */
    fun close() {
        val current = dataLive.value?.value
        val latest = latestSettings
        // Example: after an edit to the rule text, current differs from latest, so the discard
        // dialog appears and its yes button emits closeEvent; with nothing loaded or no change,
        // the screen closes directly.
        if (current == null || latest == null || current == latest) closeEvent.value = null
        else confirmDialog.value = discardDialogData
    }

    /**
     * 設定の更新処理
     */
    override fun refresh() {
        viewModelScope.launchWithLoading(saveEnabled) { melvaRoSettingWatchUseCase.refresh() }
    }

    /**
     * 現在の設定取得
     */
    fun getCurrentSettings() = dataLive.value?.value
}
