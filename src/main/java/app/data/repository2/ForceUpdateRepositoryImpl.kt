/*
 * Asks the v5 API whether this app version must be force-updated and keeps the answer in a state
 * flow. sync() picks the device type from preference.isActive(), sends it with the version name,
 * and publishes force_update. observeSyncing() reports false until a sync succeeds.
 */
package app.data.repository2

import app.base.booleanOrFalse
import app.base.orThrow
import app.data.api2.FenronorV5Api
import app.data.repository.SyncController
import app.data.source.preference.AppPreferences
import app.nav.AppInfo
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5DeviceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ForceUpdateRepositoryImpl(
    private val external: FenronorV5Api,
    private val preference: AppPreferences,
    private val appInfo: AppInfo,
) : SyncController {

    // 強制アップデートが必要か否かの保持
    private val _state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * リクエストの実行
     */
    override suspend fun sync() {
        // For example, isActive() true sends ANDROID_AMAZON, and false sends ANDROID.
        val deviceType = if (preference.isActive()) {
            V5DeviceType.ANDROID_AMAZON
        } else {
            V5DeviceType.ANDROID
        }
        val versionName = appInfo.versionName
        val response = external.getRequirements(
            device = deviceType,
            version = versionName,
        ).orThrow()
        _state.value = response.force_update.booleanOrFalse()
    }

    /**
     * 強制アップデートが必要か否かの取得
     */
    override fun observeSyncing(): Flow<Boolean> = _state
}
