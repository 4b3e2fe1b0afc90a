/*
 * Splits settings between local preferences and the authorized user API. Readiness, theme and the
 * startup timeline go through AppPreferences synchronously, while ad settings are read and written
 * remotely in suspend calls. Both remote calls unwrap the response, take its non-null item and
 * convert it to an AdSetting.
 */
package app.data.repository2

import app.base.toAdSetting
import app.base.unwrapBody
import app.data.repository.SettingsStore
import app.data.api2.UserApiService
import app.data.source.preference.AppPreferences
import app.settings.ad.AdSetting
import app.settings.general.ThemeSetting
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserSettingRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserSettingResponse

class SettingRepositoryImpl internal constructor(
    private val sharedPreference: AppPreferences,
    private val apiV5Authorized: UserApiService,
): SettingsStore {
    /**
     * Readiness reflects the debug-mode flag, not any network state.
     */
    override fun isReady(): Boolean =sharedPreference.isDebugMode()

    override fun getCurrent(): ThemeSetting = sharedPreference.getAppTheme()

    override fun setCurrent(value: ThemeSetting) {
        sharedPreference.setAppTheme(value)
    }

    override fun setEnabled(enabled: Boolean) {
        sharedPreference.setStartupTimeline(enabled)
    }

    /**
     * Only the two ad-hidden flags are sent. The returned AdSetting is built from the response,
     * not from the argument.
     */
    override suspend fun update(setting: AdSetting): AdSetting{
        val request = UserSettingRequest(
            ad_hidden = setting.adHidden,
            subs_ad_hidden = setting.subsAdHidden,

        )
        return apiV5Authorized.updateUserSetting(request)
            .unwrapBody()
            .nonNullItem
            .toAdSetting()
    }

    /**
     * Each call hits the server, because nothing is cached locally.
     */
    override suspend fun load(): AdSetting =
        apiV5Authorized.getUserSetting()
            .unwrapBody()
            .nonNullItem
            .toAdSetting()
}
