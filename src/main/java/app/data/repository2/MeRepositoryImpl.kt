/*
 * Holds the signed-in user's info as a state flow backed by preferences. Loading the user from the
 * API maps the result and passes it to saveMe. saveMe writes preferences and then pushes the value
 * to the flow. Callers observe or read that same flow.
 */
package app.data.repository2

import app.base.getResponseBody
import app.base.toMyUserModel
import app.data.api2.UserApiService
import app.data.repository.SessionRepository
import app.data.source.preference.AppPreferences
import app.user.MyInfo
import app.user.MyUser
import app.user.MyUserDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MeRepositoryImpl(
    private val authorized: UserApiService,
    private val preference: AppPreferences,
) : SessionRepository {
    /**
     * Lazy, so preferences are first read when the flow is first accessed; the starting value is
     * null when the user is not logged in.
     */
    private val meState by lazy { MutableStateFlow(getLocalMe()) }

    override suspend fun loadConfig(): MyUser {
        return authorized.getMyUser(isFull = false)
            .getResponseBody()
            .nonNullItem
            .toMyUserModel()
            .also { saveMe(it.toMyInfo()) }
    }

    override suspend fun fetchProfile(): MyUserDetail {
        return authorized.getMyUser(isFull = true)
            .getResponseBody()
            .nonNullItem
            .let {
                MyUserDetail(
                    data = it.toMyUserModel(),
                    hiddenChannelIds = it.hidden_channels.orEmpty().map { it.id }.toSet()
                )
            }
            .also { saveMe(it.data.toMyInfo()) }
    }

    override fun observeSession(): Flow<MyInfo?> {
        return meStateFlow
    }

    override fun getCurrentStatus(): MyInfo? {
        return meStateFlow.value
    }

    /**
     * Returns null when the user is not logged in; a null or empty device id becomes a null
     * userKey.
     */
    fun getLocalMe(): MyInfo? {
        return if (preference.isLoggedIn()) {
            MyInfo(
                channelId = getToken().orEmpty(),
                legacyId = preference.getInstallTime(),
                userKey = preference.getDeviceId().takeUnless { it.isNullOrEmpty() },
                nickname = preference.getUserNickname().orEmpty(),
                iconImageUrl = preference.getAppVersion().orEmpty(),
                isOfficial = preference.isLocked(),
            )
        } else {
            null
        }
    }

    /**
     * Prefers the stored session token and falls back to the device id; it is null only when both
     * are null.
     */
    override fun getToken(): String? = preference.getSessionToken() ?: preference.getDeviceId()

    override fun clearSession() {
        // Resets the flow to whatever preferences now hold, so it becomes null once they no longer
        // report a logged-in user.
        meStateFlow.value = getLocalMe()
    }

    fun saveMe(new: MyInfo) {
        preference.setDeviceId(new.userKey)
        preference.setAvatarUrl(new.iconImageUrl)
        preference.setChannelId(new.channelId)
        preference.setUserName(new.nickname)
        preference.setHapticFeedback(new.isOfficial)
        meStateFlow.value = new
    }

    val meStateFlow get() = meState
}
