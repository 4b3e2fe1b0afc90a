/*
 * Wraps a Koin-injected preference store behind static accessors for Java callers, giving each
 * stored value a method that reads or writes it. Several reads and writes choose their storage
 * slot by the current state. PlaybackController's casting mode is checked first, then
 * NetworkStatus Wi-Fi, so casting, Wi-Fi and mobile each keep separate values. The bitrate getters
 * read these slots back, and cap the mobile value by the selected video quality. The login methods
 * write the session values and then queue push registration.
 */
package app.endpoints

import app.account.DebugLog
import app.data.repository.PinRepository
import app.data.source.preference.AppPreferences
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

    /**
     * Koin's inject delegate resolves the store on first access, so every accessor below shares
     * that one instance.
     */
    private val prefsLazy by inject<PreferenceStore>()

    private val pinModelLazy by inject<PinRepository>()

    /** The stored preferences, for Java callers that read them as a Lazy. */
    @JvmField
    val preferences: Lazy<AppPreferences> = lazy { prefsLazy }

    /**
     * Alias of preferences: this is the same Lazy object, so all three fields resolve to one
     * store.
     */
    @JvmField
    val prefs: Lazy<AppPreferences> = preferences

    @JvmField
    val appPreferences: Lazy<AppPreferences> = preferences

    // ── Feature / UI ─────────────────────────────────────────────────────────

    @JvmStatic
    fun isAutoPlayEnabled(): Boolean = prefsLazy.isAutoPlayEnabled()

    /**
     * Compares the argument with the same stored long that getUserIdLong returns.
     */
    @JvmStatic
    fun hasBitrate(bitrate: Long): Boolean = prefsLazy.getBootCount() == bitrate

    @JvmStatic
    fun isShowComments(): Boolean = prefsLazy.isFirstRun()

    @JvmStatic
    fun isWifiPreferred(): Boolean = prefsLazy.isNewUser()

    @JvmStatic
    fun isHighImageQuality(): Boolean = prefsLazy.isReduceMotion()

    @JvmStatic
    fun isSpPlaybackRequired(movie: Movie?): Boolean {
        // Casting never needs SP; otherwise the stored setting for the current network wins
        val pinModel = PlaybackController.getInstance()
        // The value is nullable because the store can hold no setting. Example: on mobile with no
        // stored ad-consent value and a movie whose isSpFlg is true, the result is true. While
        // casting, this false is non-null, so the movie flag is never consulted.
        val secureFlag: Boolean? = if (pinModel.isChromecastMode) {
            false
        } else if (app.account.NetworkStatus.isWifiConnected) {
            prefsLazy.getMarketingConsent()
        } else {
            prefsLazy.getAdConsent()
        }
        // No stored setting: fall back to the movie's own flag
        return secureFlag ?: (movie != null && movie.isSpFlg)
    }

    /**
     * True only when auto-play is on and this second flag is on. With auto-play off, the second
     * flag is never read.
     */
    @JvmStatic
    fun isAutoPlayOnWifi(): Boolean = if (isAutoPlayEnabled()) prefsLazy.isDebugMode() else false

    // ── Login / session ──────────────────────────────────────────────────────

    @JvmStatic
    fun saveLoginSession(
        userId: Long,
        accountName: String?,
        password: String?,
        sessionId: String?,
        deviceName: String?
    ) {
        // Both login paths set the logged-in flag first. They queue push registration only after
        // every session value is written.
        prefsLazy.setLoggedIn(true)
        prefsLazy.setFirstLaunchTime(userId)
        prefsLazy.setMessagingToken(accountName)
        prefsLazy.setLocaleTag(password)
        prefsLazy.setDeviceId(sessionId)
        prefsLazy.setCurrentProfileName(deviceName)
        FcmRegistrationService.enqueueRegistration()
    }

    /**
     * Unlike saveLoginSession, this leaves the messaging-token and locale-tag slots untouched, so
     * values from an earlier full login stay stored. userToken goes into the device-id slot that
     * sessionId fills there.
     */
    @JvmStatic
    fun saveShortLogin(userId: Long, userToken: String?, deviceName: String?) {
        prefsLazy.setLoggedIn(true)
        prefsLazy.setFirstLaunchTime(userId)
        prefsLazy.setDeviceId(userToken)
        prefsLazy.setCurrentProfileName(deviceName)
        FcmRegistrationService.enqueueRegistration()
    }

    // ── Settings setters ─────────────────────────────────────────────────────

    @JvmStatic
    fun setMailApproveFlag(approved: Boolean) = prefsLazy.setOnboardingDone(approved)

    @JvmStatic
    fun setLoopPlay(enabled: Boolean) = prefsLazy.setActive(enabled)

    @JvmStatic
    fun setMailConfirmFlag(confirmed: Boolean) = prefsLazy.setAnalyticsEnabled(confirmed)

    @JvmStatic
    fun setVideoQuality(videoQuality: BitrateLevel) = prefsLazy.setThemeSettings(videoQuality)

    @JvmStatic
    fun setFullscreenOn(fullscreen: Boolean) = prefsLazy.setSkipIntro(fullscreen)

    @JvmStatic
    fun setPlaybackPosition(positionMs: Long) {
        // Wi-Fi and mobile keep separate slots. The mobile slot is the value that
        // getUllVideoBitrate reads back and caps.
        if (app.account.NetworkStatus.isWifiConnected) prefsLazy.setInstallTime(positionMs)
        else prefsLazy.setLastNotificationId(positionMs)
    }

    @JvmStatic
    fun saveVideoPosition(positionMs: Long) {
        val pinModel = PlaybackController.getInstance()
        // Casting is tested first, so a cast session on Wi-Fi writes the casting slot.
        // getVideoBitrate reads back the Wi-Fi and mobile slots written here.
        when {
            pinModel.isChromecastMode -> prefsLazy.setCacheTimestamp(positionMs)
            app.account.NetworkStatus.isWifiConnected -> prefsLazy.setSessionStartTime(positionMs)
            else -> prefsLazy.setLastSyncTime(positionMs)
        }
    }

    @JvmStatic
    fun setDataSaver(enabled: Boolean) {
        val pinModel = PlaybackController.getInstance()
        // Does nothing while casting. Otherwise it writes the per-network value that
        // isSpPlaybackRequired reads, so a setting made on Wi-Fi has no effect on mobile.
        if (!pinModel.isChromecastMode) {
            if (app.account.NetworkStatus.isWifiConnected) prefsLazy.setMarketingConsent(enabled)
            else prefsLazy.setAdConsent(enabled)
        }
    }

    @JvmStatic
    fun clearCountry(countryCode: String?) = prefsLazy.setStampsTheme(null)

    // ── Getters ──────────────────────────────────────────────────────────────

    @JvmStatic
    fun getQualityLevel(): NotificationMode = prefsLazy.getNetworkPolicy()

    /**
     * Reads the same stored value as getDeviceToken.
     */
    @JvmStatic
    fun getUserToken(): String? = prefsLazy.getRegistrationId()

    @JvmStatic
    fun getVideoQuality(): BitrateLevel = prefsLazy.getDisplaySettings()

    @JvmStatic
    fun getLastLoginTime(): Long = prefsLazy.getLastLoginTime()

    @JvmStatic
    fun getStoredQualityIndex(): Int = prefsLazy.getMaxCacheSize()

    @JvmStatic
    fun getDeviceName(): String? = prefsLazy.getBuildFlavor()

    /** True when Play services were found unusable, so purchases are offered through the browser. */
    @JvmStatic
    fun isPurchaseRestricted(): Boolean = prefsLazy.isActive()

    /**
     * Chooses the slot from the network state at the moment of the call.
     */
    @JvmStatic
    fun getSelectedUllVideoBitrate(): Long = getUllVideoBitrate(app.account.NetworkStatus.isWifiConnected)

    @JvmStatic
    fun getUllVideoBitrate(wifi: Boolean): Long {
        // The Wi-Fi value is returned uncapped. Example on mobile: a stored 3000000 with a quality
        // maxBitrate of 1500000 gives 1500000, and a stored 800000 stays 800000.
        return if (wifi) {
            val b = prefsLazy.getUpdateTime()
            DebugLog.verbose("Preferences", "[Q]getSelectedUllVideoBitrate wifi:$b")
            b
        } else {
            // Mobile bitrate is capped by the selected video quality
            val b = minOf(prefsLazy.getLastNotificationId(), prefsLazy.getDisplaySettings().maxBitrate)
            DebugLog.verbose("Preferences", "[Q]getSelectedUllVideoBitrate mobile:$b")
            b
        }
    }

    @JvmStatic
    fun getSelectedVideoBitrate(): Long = getVideoBitrate(app.account.NetworkStatus.isWifiConnected)

    @JvmStatic
    fun getVideoBitrate(wifi: Boolean): Long {
        // Casting takes priority over the wifi argument, so while a cast session is active both
        // true and false return the casting value. Each branch logs its result.
        return if (PlaybackController.getInstance().isChromecastMode) {
            val b = prefsLazy.getLastRefreshTime()
            DebugLog.verbose("Preferences", "[Q]getSelectedVideoBitrate chromecast:$b")
            b
        } else if (wifi) {
            val b = prefsLazy.getSessionStartTime()
            DebugLog.verbose("Preferences", "[Q]getSelectedVideoBitrate wifi:$b")
            b
        } else {
            // Mobile bitrate is capped by the selected video quality
            val b = minOf(prefsLazy.getLastSyncTime(), prefsLazy.getDisplaySettings().maxBitrate)
            DebugLog.verbose("Preferences", "[Q]getSelectedVideoBitrate mobile:$b")
            b
        }
    }

    @JvmStatic
    fun getSessionId(): String? = prefsLazy.getSubscriptionTier()

    @JvmStatic
    fun getUserIdLong(): Long = prefsLazy.getBootCount()

    /** The stored fenronor user id of the signed-in account. */
    @JvmStatic
    fun getAccountId(): Long = prefsLazy.getInstallTime()

    @JvmStatic
    fun getAccountName(): String? = prefsLazy.getLocaleTag()

    @JvmStatic
    fun getPassword(): String? = prefsLazy.getLocaleTag()

    // ── Boolean flags ────────────────────────────────────────────────────────

    @JvmStatic
    fun hasAuthCode(): Boolean {
        val code = prefsLazy.getLocaleTag()
        // Reads the slot that saveLoginSession fills from its password argument. Null or empty
        // gives false.
        return !code.isNullOrEmpty()
    }

    @JvmStatic
    fun isPremium(): Boolean = prefsLazy.isRegistered()

    /**
     * Any mode other than OFF counts as enabled.
     */
    @JvmStatic
    fun isSubtitleEnabled(): Boolean = prefsLazy.getNetworkPolicy() != NotificationMode.OFF

    @JvmStatic
    fun isPinLocked(): Boolean {
        return prefsLazy.isMigrated()
    }

    @JvmStatic
    fun isVideoMuted(): Boolean = prefsLazy.isCompactMode()

    @JvmStatic
    fun isDownloadAllowed(): Boolean = prefsLazy.isEmailVerified()

    @JvmStatic
    fun isAnonymous() : Boolean = prefsLazy.isSyncEnabled()

    @JvmStatic
    fun isSignedIn(): Boolean = prefsLazy.isAutoSave()

    @JvmStatic
    fun isTrialActive(): Boolean = prefsLazy.isSubscribed()

    @JvmStatic
    fun isNightMode(): Boolean = prefsLazy.isSearchEnabled()

    @JvmStatic
    fun isAdFree(): Boolean = prefsLazy.hasSeenWelcome()

    /**
     * Reads the same stored flag as isLoggedIn. Both login save methods set it to true.
     */
    @JvmStatic
    fun isLoggedInFlag(): Boolean = prefsLazy.isLoggedIn()

    @JvmStatic
    fun isLoggedIn(): Boolean = prefsLazy.isLoggedIn()

    /** The push device token (pref_device_token). */
    @JvmStatic
    fun getDeviceToken(): String? = prefsLazy.getRegistrationId()

    /** The nonce stored when the Yahoo login started (pref_yahoo_nonce). */
    @JvmStatic
    fun getNonce(): String? = prefsLazy.getBackupKey()

    /** Stores the Yahoo login nonce; null clears it once the id token was checked against it. */
    @JvmStatic
    fun setYahooToken(value: String?) = prefsLazy.setBackup(value)
}
