/*
 * Declares the settings contract the app reads and writes, as getters and setters over strings,
 * numbers, flags, lists, maps and model types such as ThemeSetting and MovieBadge. prefsModule
 * registers one Koin single for it, built by PrefsStoreFactory as a PreferenceStore over the
 * scope's SharedPreferences. That single is also bound under PreferenceStore, so lookups by either
 * type get the same object. refresh is the only suspend member and must be called from a coroutine
 * or another suspend function.
 */
package app.data.source.preference

import app.channel.model.MovieBadge
import app.points.ledger.PointBalance
import app.settings.ad.BitrateLevel
import app.settings.ad.NotificationMode
import app.settings.general.ThemeSetting

/**
 * Every member except refresh lacks a body, so a concrete implementer such as PreferenceStore has
 * to supply all of them. refresh alone can be inherited as it stands.
 */
interface AppPreferences {

    /**
     * Brings the values read next up to date. Every value is read straight from the preferences
     * file, so there is nothing to reload.
     */
    suspend fun refresh() = Unit

    fun isOnboardingDone(): Boolean
    fun isMigrated(): Boolean
    fun isSearchEnabled(): Boolean
    fun setOnboardingDone(value: Boolean)
    fun setStampsTheme(value: String?)
    fun getCountryCode(): String?
    fun setLocaleTag(value: String?)
    /**
     * These getters return Boolean?, so a caller has three outcomes to handle (true, false and
     * null) and can't read null as false by accident. setAdConsent and setMarketingConsent take
     * the same nullable type.
     */
    fun getAdConsent(): Boolean?
    fun getMarketingConsent(): Boolean?
    fun isCompactMode(): Boolean
    fun setCompactMode(value: Boolean)
    fun isDataSaverOn(): Boolean
    fun setDataSaver(value: Boolean)
    fun setAdjustChatDelay(value: Boolean)
    fun setCrashReportingEnabled(value: Boolean)
    fun setPushEnabled(value: Boolean)
    fun setVibrationEnabled(value: Boolean)
    fun setSoundEnabled(value: Boolean)
    fun setAnimationsEnabled(value: Boolean)
    fun setHapticFeedback(value: Boolean)
    fun setRoamingAllowed(value: Boolean)
    fun setAutoUpdate(value: Boolean)
    fun setChannelId(value: String?)
    fun setUserName(value: String?)
    fun setRegion(value: String?)
    fun setMessagingToken(value: String?)
    fun setAvatarUrl(value: String?)
    fun setLastAccessTime(value: Long)
    fun setLastChannel(value: String?)
    fun setCameraEnabled(value: Boolean)
    fun setDebugMode(value: Boolean)
    fun setStartupTimeline(enabled: Boolean)
    fun setAnalyticsEnabled(enabled: Boolean)
    fun setSkipIntro(enabled: Boolean)
    fun setTutorialShown(shown: Boolean)
    fun setPushToken(token: String?)
    fun setPrivacyMode(enabled: Boolean)
    fun setBackup(value: String?)
    fun setLegacyMode(enabled: Boolean)
    fun setShowPreviews(value: Boolean)
    fun setActive(value: Boolean)
    fun setGuestMode(value: Boolean)
    fun setDeviceId(value: String?)
    /**
     * The same PointBalance type comes back from getPreferredStore, so callers store and read a
     * model object rather than a raw string or number.
     */
    fun setPreferredStore(value: PointBalance)
    fun setMaxCacheSize(value: Int)
    fun setUpsellShown(value: Boolean)
    fun setRetentionDays(value: Int)
    /**
     * The parameter is Int?, so passing null is legal here, unlike the non-null Int taken by
     * setRetryCount and setMaxCacheSize.
     */
    fun setRetryLimit(value: Int?)
    /**
     * Both this setter and getLandscapeKeyboardHeight are typed Int?, so null may be passed in and
     * must be expected back.
     */
    fun setLandscapeKeyboardHeight(height: Int?)
    fun setGroupId(value: Long?)
    fun setBackgroundPlay(value: NotificationMode)
    fun setThemeSettings(value: BitrateLevel)
    fun setAppTheme(value: ThemeSetting)
    /**
     * getFavorites returns a non-null List<String>, so callers need no null check, while
     * getFavoriteIds returns List<String>? and does need one.
     */
    fun setFavorites(value: List<String>)
    fun setRecentStamps(stampIds: List<String>)
    fun setNotificationsEnabled(enabled: Boolean)
    fun getLastSyncToken(): String?
    fun getLocale(): String?
    fun getLocaleTag(): String?
    fun getAppVersion(): String?
    fun getBackupKey(): String?
    fun getDefaultLayout(): MovieBadge
    fun getDisplaySettings(): BitrateLevel
    fun getAppTheme(): ThemeSetting
    fun getBuildFlavor(): String?
    fun getLastNotificationId(): Long
    fun getDeviceId(): String?
    fun getLastRefreshTime(): Long
    fun getBootCount(): Long
    fun getInstallTime(): Long
    fun getLastOpenedId(): Long?
    fun getRegistrationId(): String?
    fun getFavoriteIds(): List<String>?
    fun getNetworkPolicy(): NotificationMode
    fun getPreferredStore(): PointBalance
    fun getMaxCacheSize(): Int
    fun getUserName(): String?
    fun getUserNickname(): String?
    fun getRetentionDays(): Int
    fun getSessionToken(): String?
    fun getSubscriptionTier(): String?
    fun getLastSyncTime(): Long
    fun getLastSeenVersion(): Long
    fun getSyncRetryCount(): Int
    fun getLandscapeKeyboardHeight(): Int?
    fun getFavorites(): List<String>
    fun getUpdateTime(): Long
    fun getVersionCode(): Int?
    fun getLastSeenTimes(): Map<String, Long>
    fun isPremiumUser(): Boolean
    fun isAutoPlay(): Boolean
    fun isFirstRun(): Boolean
    fun isNotificationsMuted(): Boolean
    fun isReduceMotion(): Boolean
    fun isWifiOnly(): Boolean
    fun isLocked(): Boolean
    fun isSubscribed(): Boolean
    fun isAutoSave(): Boolean
    fun isTutorialShown(): Boolean
    fun isSyncEnabled(): Boolean
    fun isNewUser(): Boolean
    fun isLegacyMode(): Boolean
    fun isDebugMode(): Boolean
    fun isOffline(): Boolean
    fun isRegistered(): Boolean
    fun isActive(): Boolean
    fun isSoundEnabled(): Boolean
    fun isLoggedIn(): Boolean
    fun isEmailVerified(): Boolean
    fun hasSeenWelcome(): Boolean
    fun getBadgeCounts(): Map<String, Int>
    fun setLayoutMode(value: MovieBadge)
    fun setAutoSave(enabled: Boolean)
    fun setRetryCount(value: Int)
    fun getSessionStartTime(): Long
    fun setLastSyncTime(value: Long)
    fun setSessionStartTime(value: Long)
    fun setLastSeenVersion(value: Long)
    fun setLastSeenTimes(timestamps: Map<String, Long>)
    fun setLastSyncToken(value: String?)
    fun setFirstLaunchTime(value: Long)
    fun setLastNotificationId(value: Long)
    fun setCacheTimestamp(value: Long)
    fun setInstallTime(value: Long)
    fun setStampCounts(value: Map<String, Int>)
    fun setAdConsent(value: Boolean?)
    fun setMarketingConsent(value: Boolean?)
    fun setCurrentProfileName(profile: String?)
    fun clear()
    fun logPreferences()

    // The names the Java callers use, each on the key of the member it stands for
    fun setMutedWarnedUser(value: Boolean)
    fun setMutedFreshUser(value: Boolean)
    fun setMutedBannedWord(value: Boolean)
    fun setMutedUnauthenticatedUser(value: Boolean)
    fun setSmallSizeStamp(value: Boolean)
    fun setFixedPhraseHidden(value: Boolean)
    fun setSubsBadgeHidden(value: Boolean)
    fun setSubsDurationHidden(value: Boolean)
    fun setWifiOnly(value: Boolean)
    fun setFenronorUserId(value: Long)
    /**
     * setUserId is overloaded on Long and String?. Both Kotlin and Java callers pick a version by
     * argument type. A literal null can only reach the String? version, because the Long one is
     * non-null (a primitive long from Java).
     */
    fun setUserId(value: Long)
    fun setUserId(value: String?)
    fun setUserKey(value: String?)
    fun setCreator(value: Boolean)
    fun setMovieBadge(value: MovieBadge)
    fun setCountry(value: String?)
    fun getYahooState(): String?
    fun setYahooState(value: String?)
    fun isYellConfirmSkipped(): Boolean
    fun setYellConfirmSkipped(value: Boolean)
    fun getAppStartedDay(): Int
    fun setAppStartedDay(value: Int)
    fun setSessionCount(value: Long)
    fun setLoggedIn(value: Boolean)
    /** VideoPrefs' sign-in check (its callers gate signed-in features on it): pref_is_login. */
    fun isAutoPlayEnabled(): Boolean
    /** The signed-in user's id (pref_user_id), sent as the purchase payload. */
    fun getLastLoginTime(): Long
    /**
     * Returns the same ThemeSetting type as getAppTheme. Whether the two read one stored value is
     * left to the implementation.
     */
    fun getThemeSetting(): ThemeSetting
}
