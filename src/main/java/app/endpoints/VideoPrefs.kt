package app.endpoints

import app.account.DebugLog
import app.data.repository.PinRepository
import app.prefs.PreferenceStore
import app.settings.ad.BitrateLevel
import app.settings.ad.NotificationMode
import app.video.pin.PlaybackController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import jp.co.bravolix.openrecviewapp.legacy.network.fcm.FcmRegistrationService
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie

/**
 * VideoPrefs — app-wide static preferences accessor.
 *
 * Every accessor is @JvmStatic so Java callers can use it as a static method.
 */
object VideoPrefs : KoinComponent {

    private val prefsLazy by inject<PreferenceStore>()

    private val pinModelLazy by inject<PinRepository>()

    // ── Feature / UI ─────────────────────────────────────────────────────────

    @JvmStatic
    fun isAutoPlayEnabled(): Boolean = prefsLazy.isAutoPlayEnabled()

    @JvmStatic
    fun hasBitrate(bitrate: Long): Boolean = prefsLazy.getUserId() == bitrate

    @JvmStatic
    fun isShowComments(): Boolean = prefsLazy.isShowComments()

    @JvmStatic
    fun isWifiPreferred(): Boolean = prefsLazy.isWifiPreferred()

    @JvmStatic
    fun isHighImageQuality(): Boolean = prefsLazy.isHighImageQuality()

    @JvmStatic
    fun isSpPlaybackRequired(movie: Movie?): Boolean {
        // Casting never needs SP; otherwise the stored setting for the current network wins
        val pinModel = PlaybackController.getInstance()
        val secureFlag: Boolean? = if (pinModel.isChromecastMode) {
            false
        } else if (app.account.NetworkStatus.isWifiConnected()) {
            prefsLazy.getSpPlaybackOnWifi()
        } else {
            prefsLazy.getSpPlaybackOnMobile()
        }
        // No stored setting: fall back to the movie's own flag
        return secureFlag ?: (movie != null && movie.isSpFlg)
    }

    @JvmStatic
    fun isAutoPlayOnWifi(): Boolean = if (isAutoPlayEnabled()) prefsLazy.isAutoPlayOnWifi() else false

    // ── Login / session ──────────────────────────────────────────────────────

    @JvmStatic
    fun saveLoginSession(
        userId: Long,
        accountName: String?,
        password: String?,
        sessionId: String?,
        deviceName: String?
    ) {
        prefsLazy.setLoggedIn(true)
        prefsLazy.setUserId(userId)
        prefsLazy.setAccountName(accountName)
        prefsLazy.setPassword(password)
        prefsLazy.setSessionId(sessionId)
        prefsLazy.setDeviceName(deviceName)
        FcmRegistrationService.enqueueRegistration()
    }

    @JvmStatic
    fun saveShortLogin(userId: Long, userToken: String?, deviceName: String?) {
        prefsLazy.setLoggedIn(true)
        prefsLazy.setUserId(userId)
        prefsLazy.setSessionId(userToken)
        prefsLazy.setDeviceName(deviceName)
        FcmRegistrationService.enqueueRegistration()
    }

    // ── Settings setters ─────────────────────────────────────────────────────

    @JvmStatic
    fun setAutoPlay(enabled: Boolean) = prefsLazy.setAutoPlay(enabled)

    @JvmStatic
    fun setLoopPlay(enabled: Boolean) = prefsLazy.setLoopPlay(enabled)

    @JvmStatic
    fun setMuted(muted: Boolean) = prefsLazy.setMuted(muted)

    @JvmStatic
    fun setVideoQuality(videoQuality: BitrateLevel) = prefsLazy.setVideoQuality(videoQuality)

    @JvmStatic
    fun setFullscreenOn(fullscreen: Boolean) = prefsLazy.setFullscreenOn(fullscreen)

    @JvmStatic
    fun setPlaybackPosition(positionMs: Long) {
        if (app.account.NetworkStatus.isWifiConnected()) prefsLazy.setPlaybackPositionWifi(positionMs)
        else prefsLazy.setPlaybackPositionMobile(positionMs)
    }

    @JvmStatic
    fun saveVideoPosition(positionMs: Long) {
        val pinModel = PlaybackController.getInstance()
        when {
            pinModel.isChromecastMode -> prefsLazy.saveCastVideoPosition(positionMs)
            app.account.NetworkStatus.isWifiConnected() -> prefsLazy.saveWifiVideoPosition(positionMs)
            else -> prefsLazy.saveMobileVideoPosition(positionMs)
        }
    }

    @JvmStatic
    fun setDataSaver(enabled: Boolean) {
        val pinModel = PlaybackController.getInstance()
        if (!pinModel.isChromecastMode) {
            if (app.account.NetworkStatus.isWifiConnected()) prefsLazy.setDataSaverWifi(enabled)
            else prefsLazy.setDataSaverMobile(enabled)
        }
    }

    @JvmStatic
    fun clearCountry(countryCode: String?) = prefsLazy.setCountry(null)

    // ── Getters ──────────────────────────────────────────────────────────────

    @JvmStatic
    fun getQualityLevel(): NotificationMode = prefsLazy.getQualityLevel()

    @JvmStatic
    fun getUserToken(): String? = prefsLazy.getUserToken()

    @JvmStatic
    fun getVideoQuality(): BitrateLevel = prefsLazy.getVideoQuality()

    @JvmStatic
    fun getLastLoginTime(): Long = prefsLazy.getLastLoginTime()

    @JvmStatic
    fun getStoredQualityIndex(): Int = prefsLazy.getStoredQualityIndex()

    @JvmStatic
    fun getDeviceName(): String? = prefsLazy.getDeviceName()

    @JvmStatic
    fun getSelectedUllVideoBitrate(): Long = getUllVideoBitrate(app.account.NetworkStatus.isWifiConnected())

    @JvmStatic
    fun getUllVideoBitrate(wifi: Boolean): Long {
        return if (wifi) {
            val b = prefsLazy.getUllVideoBitrateWifi()
            DebugLog.verbose("Preferences", "[Q]getSelectedUllVideoBitrate wifi:$b")
            b
        } else {
            // Mobile bitrate is capped by the selected video quality
            val b = minOf(prefsLazy.getUllVideoBitrateMobile(), prefsLazy.getVideoQuality().maxBitrate)
            DebugLog.verbose("Preferences", "[Q]getSelectedUllVideoBitrate mobile:$b")
            b
        }
    }

    @JvmStatic
    fun getSelectedVideoBitrate(): Long = getVideoBitrate(app.account.NetworkStatus.isWifiConnected())

    @JvmStatic
    fun getVideoBitrate(wifi: Boolean): Long {
        return if (PlaybackController.getInstance().isChromecastMode) {
            val b = prefsLazy.getCastVideoBitrate()
            DebugLog.verbose("Preferences", "[Q]getSelectedVideoBitrate chromecast:$b")
            b
        } else if (wifi) {
            val b = prefsLazy.getWifiVideoBitrate()
            DebugLog.verbose("Preferences", "[Q]getSelectedVideoBitrate wifi:$b")
            b
        } else {
            // Mobile bitrate is capped by the selected video quality
            val b = minOf(prefsLazy.getMobileVideoBitrate(), prefsLazy.getVideoQuality().maxBitrate)
            DebugLog.verbose("Preferences", "[Q]getSelectedVideoBitrate mobile:$b")
            b
        }
    }

    @JvmStatic
    fun getSessionId(): String? = prefsLazy.getSessionId()

    @JvmStatic
    fun getUserIdLong(): Long = prefsLazy.getUserId()

    @JvmStatic
    fun getAccountName(): String? = prefsLazy.getAccountName()

    @JvmStatic
    fun getPassword(): String? = prefsLazy.getPassword()

    // ── Boolean flags ────────────────────────────────────────────────────────

    @JvmStatic
    fun hasAuthCode(): Boolean {
        val code = prefsLazy.getAuthCode()
        return !code.isNullOrEmpty()
    }

    @JvmStatic
    fun isPremium(): Boolean = prefsLazy.isPremium()

    @JvmStatic
    fun isSubtitleEnabled(): Boolean = prefsLazy.getQualityLevel() != NotificationMode.OFF

    @JvmStatic
    fun isPinLocked(): Boolean {
        return prefsLazy.isPinLocked()
    }

    @JvmStatic
    fun isVideoMuted(): Boolean = prefsLazy.isVideoMuted()

    @JvmStatic
    fun isDownloadAllowed(): Boolean = prefsLazy.isDownloadAllowed()

    @JvmStatic
    fun isAnonymous() : Boolean = prefsLazy.isAnonymous()

    @JvmStatic
    fun isSignedIn(): Boolean = prefsLazy.isSignedIn()

    @JvmStatic
    fun isTrialActive(): Boolean = prefsLazy.isTrialActive()

    @JvmStatic
    fun isNightMode(): Boolean = prefsLazy.isNightMode()

    @JvmStatic
    fun isAdFree(): Boolean = prefsLazy.isAdFree()

    @JvmStatic
    fun isLoggedInFlag(): Boolean = prefsLazy.isLoggedIn()
}
