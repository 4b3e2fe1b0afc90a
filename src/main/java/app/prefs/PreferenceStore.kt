/*
 * Keeps app settings and account state in one SharedPreferences under fixed string keys,
 * implementing AppPreferences. Every read goes straight to a key with a fallback default. Every
 * write goes through putString or a putOptional helper, and each helper opens its own editor and
 * applies it, so a method that writes several keys does not write them as one unit. Accessor names
 * often differ from the key they touch, so the getter and setter for one value are paired by key
 * string; for example, setDebugMode writes the key isOnboardingDone reads. Enums are stored as
 * ordinal-derived ints or constant names, lists and maps as comma-joined text, and an absent key
 * or -1 stands for no value. clear writes defaults or removals to a fixed set of keys, and
 * logPreferences passes a labelled snapshot to Logger2.e.
 */
package app.prefs

import android.content.SharedPreferences
import app.data.source.preference.AppPreferences
import app.support.util.Logger2
import app.points.ledger.PointBalance
import app.settings.ad.BitrateLevel
import app.settings.ad.NotificationMode
import app.settings.general.ThemeSetting
import app.channel.model.MovieBadge
import app.util.strings.CsvParser

/**
 * Holds no state besides the injected preferences, so two instances over the same
 * SharedPreferences object read and write the same values.
 */
class PreferenceStore(
    val preferences: SharedPreferences
) : AppPreferences {

    /**
     * Reads the flag that setDebugMode writes; an unset key reads as false.
     */
    override fun isOnboardingDone() = preferences.getBoolean("pref_is_enable_xhr_polling", false)
    /**
     * Paired with setAdjustChatDelay; clear writes false here.
     */
    override fun isMigrated() = preferences.getBoolean("pref_adjust_chat_delay", false)
    /**
     * Reads the key written by setGuestMode, and by setSubsDurationHidden through it.
     */
    override fun isSearchEnabled() = preferences.getBoolean("pref_is_subs_duration_hidden", false)
    /**
     * isRegistered reads this key; clear resets it to false.
     */
    override fun setOnboardingDone(value: Boolean) = putOptionalBoolean("pref_mail_auth", value)
    /**
     * Paired with getCountryCode; getYahooState and setYahooState route through this pair, and
     * clear writes null, which removes the key.
     */
    override fun setStampsTheme(value: String?) = putString("pref_yahoo_state", value)
    override fun getCountryCode() = preferences.getString("pref_yahoo_state", null)
    /**
     * Paired with getLocaleTag.
     */
    override fun setLocaleTag(value: String?) = putString("pref_user_token", value)
    /**
     * Three states: null when the key was never written or setAdConsent(null) removed it,
     * otherwise the stored flag.
     */
    override fun getAdConsent() = getOptionalBoolean("pref_is_mobile_selected_video_playing_type_ull")
    /**
     * Same three states as getAdConsent, for the key setMarketingConsent writes.
     */
    override fun getMarketingConsent() = getOptionalBoolean("pref_is_selected_video_playing_type_ull")
    override fun isCompactMode() = preferences.getBoolean("pref_banned_word_mute", false)
    override fun setCompactMode(value: Boolean) = putOptionalBoolean("pref_banned_word_mute", value)
    /**
     * clear writes false here rather than removing the key, so the key exists after a reset.
     */
    override fun isDataSaverOn() = preferences.getBoolean("pref_is_premium_google_charge", false)
    override fun setDataSaver(value: Boolean) = putOptionalBoolean("pref_is_premium_google_charge", value)
    override fun setAdjustChatDelay(value: Boolean) = putOptionalBoolean("pref_adjust_chat_delay", value)
    /**
     * Read back by isNotificationsMuted; setCreator delegates here.
     */
    override fun setCrashReportingEnabled(value: Boolean) = putOptionalBoolean("pref_is_creator", value)
    /**
     * Read back by isLegacyMode; setMutedUnauthenticatedUser delegates here.
     */
    override fun setPushEnabled(value: Boolean) = putOptionalBoolean("pref_unauthenticated_user_mute", value)
    /**
     * Read back by isLoggedIn; setLoggedIn delegates here.
     */
    override fun setVibrationEnabled(value: Boolean) = putOptionalBoolean("pref_is_login", value)
    /**
     * Read back by isTutorialShown.
     */
    override fun setSoundEnabled(value: Boolean) = putOptionalBoolean("pref_is_fixed_phrase_hidden", value)
    /**
     * Read back by hasSeenWelcome.
     */
    override fun setAnimationsEnabled(value: Boolean) = putOptionalBoolean("pref_chat_tts", value)
    /**
     * Read back by isLocked.
     */
    override fun setHapticFeedback(value: Boolean) = putOptionalBoolean("pref_is_official", value)
    /**
     * Read back by isSubscribed.
     */
    override fun setRoamingAllowed(value: Boolean) = putOptionalBoolean("pref_is_subs_badge_hidden", value)
    /**
     * Read back by isEmailVerified.
     */
    override fun setAutoUpdate(value: Boolean) = putOptionalBoolean("pref_fresh_user_mute", value)
    /**
     * Read back by getSessionToken.
     */
    override fun setChannelId(value: String?) = putString("pref_channel_id", value)
    /**
     * Read back by getUserNickname.
     */
    override fun setUserName(value: String?) = putString("pref_user_name", value)
    /**
     * Read back by getUserName.
     */
    override fun setRegion(value: String?) = putString("pref_version_name", value)
    /**
     * Read back by getSubscriptionTier.
     */
    override fun setMessagingToken(value: String?) = putString("pref_teminal_id", value)
    /**
     * Read back by getAppVersion.
     */
    override fun setAvatarUrl(value: String?) = putString("pref_user_icon", value)
    /**
     * Read back by getInstallTime; setFenronorUserId delegates here.
     */
    override fun setLastAccessTime(value: Long) = putOptionalLong("pref_fenronor_user_id", value)
    /**
     * Read back by getRegistrationId.
     */
    override fun setLastChannel(value: String?) = putString("pref_device_token", value)
    /**
     * Read back by isOffline.
     */
    override fun setCameraEnabled(value: Boolean) = putOptionalBoolean("pref_is_subs_opened", value)
    /**
     * Read back by isOnboardingDone.
     */
    override fun setDebugMode(value: Boolean) = putOptionalBoolean("pref_is_enable_xhr_polling", value)
    /**
     * Read back by isDebugMode.
     */
    override fun setStartupTimeline(enabled: Boolean) = putOptionalBoolean("pref_startup_timeline", enabled)
    /**
     * Read back by isPremiumUser.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) = putOptionalBoolean("pref_mail_auth2", enabled)
    /**
     * Read back by isReduceMotion.
     */
    override fun setSkipIntro(enabled: Boolean) = putOptionalBoolean("pref_is_premium_payment_status_grace_period", enabled)
    /**
     * Read back by isSyncEnabled.
     */
    override fun setTutorialShown(shown: Boolean) = putOptionalBoolean("pref_warned_user_mute", shown)
    /**
     * Read back by getBuildFlavor.
     */
    override fun setPushToken(token: String?) = putString("pref_saved_fcm_token", token)
    /**
     * Read back by isWifiOnly, whose default is true when the key is absent.
     */
    override fun setPrivacyMode(enabled: Boolean) = putOptionalBoolean("pref_is_enable_playlist_continuous_play", enabled)
    /**
     * Read back by getBackupKey.
     */
    override fun setBackup(value: String?) = putString("pref_yahoo_nonce", value)
    /**
     * Read back by isFirstRun.
     */
    override fun setLegacyMode(enabled: Boolean) = putOptionalBoolean("pref_popup_auto_play", enabled)
    /**
     * Read back by isNewUser.
     */
    override fun setShowPreviews(value: Boolean) = putOptionalBoolean("pref_is_premium", value)
    /**
     * Read back by isActive.
     */
    override fun setActive(value: Boolean) = putOptionalBoolean("pref_google_play_service_invalid", value)
    /**
     * Read back by isSearchEnabled.
     */
    override fun setGuestMode(value: Boolean) = putOptionalBoolean("pref_is_subs_duration_hidden", value)
    /**
     * Read back by getDeviceId.
     */
    override fun setDeviceId(value: String?) = putString("pref_user_key", value)
    /**
     * Writes two keys in two separate edits, each applied on its own; getPreferredStore rebuilds
     * the balance from the same two keys.
     */
    override fun setPreferredStore(value: PointBalance) {
        putOptionalLong("pref_charge_point", value.chargePoints)
        putOptionalLong("pref_free_point", value.freePoints)
    }

    /**
     * getMaxCacheSize reads this key and returns 10000 when it is unset.
     */
    override fun setMaxCacheSize(value: Int) = putOptionalInt("pref_play_skip_interval", value)
    /**
     * Read back by isSoundEnabled; setYellConfirmSkipped delegates here.
     */
    override fun setUpsellShown(value: Boolean) = putOptionalBoolean("pref_confirm_send_yell", value)
    /**
     * getRetentionDays reads this key and returns -1 when it is unset; setAppStartedDay delegates
     * here.
     */
    override fun setRetentionDays(value: Int) = putOptionalInt("pref_ga_send_day", value)

    /**
     * A null value removes the key, so getVersionCode then returns null. A value of -1 is stored
     * as is, but it also reads back as null.
     */
    override fun setRetryLimit(value: Int?) {
        putOptionalInt("pref_portrait_keyboard_height", value)
    }

    /**
     * Same null and -1 handling as setRetryLimit, read back by getLandscapeKeyboardHeight.
     */
    override fun setLandscapeKeyboardHeight(height: Int?) {
        putOptionalInt("pref_landscape_keyboard_height", height)
    }

    /**
     * A null value removes the key, and getLastOpenedId turns both an absent key and a stored -1
     * into null.
     */
    override fun setGroupId(value: Long?) {
        putOptionalLong("pref_last_selected_stamp_tab", value)
    }

    /**
     * getNetworkPolicy decodes 0 as OFF, 1 as POPUP and anything else as AUDIO. The meaning of a
     * saved int therefore follows the declaration order of NotificationMode.
     */
    override fun setBackgroundPlay(value: NotificationMode) {
        // Stored by ordinal: 0 and 1 as is, anything else as 2
        when (value.ordinal) {
            0 -> putOptionalInt("pref_background_play", 0)
            1 -> putOptionalInt("pref_background_play", 1)
            else -> putOptionalInt("pref_background_play", 2)
        }
    }

    /**
     * getDisplaySettings decodes 0 as HIGH, 2 as LOW and anything else as MIDDLE. Ordinal 1 and
     * any ordinal above 2 both store 1.
     */
    override fun setThemeSettings(value: BitrateLevel) {
        // Stored by ordinal: 0 and 2 as is, anything else as 1
        when (value.ordinal) {
            0 -> putOptionalInt("pref_mobile_video_quality", 0)
            2 -> putOptionalInt("pref_mobile_video_quality", 2)
            else -> putOptionalInt("pref_mobile_video_quality", 1)
        }
    }

    /**
     * Stored by constant name; getAppTheme matches the exact name, so a saved name with no
     * matching constant reads back as UNDEFINED.
     */
    override fun setAppTheme(value: ThemeSetting) {
        putString("pref_dark_mode", value.name)
    }

    /**
     * Puts a backslash before each comma inside an entry, then joins with commas; for example,
     * ["a,b", "c"] becomes a\,b,c. getFavoriteIds hands this text to CsvParser.splitCsv.
     */
    override fun setFavorites(value: List<String>) {
        putString(
            "pref_search_history",
            value.map { it.replace(",", "\\,") }.joinToString(",")
        )
    }

    /**
     * Uses the same comma escaping as setFavorites; the text is read back by getFavorites, and
     * clear passes an empty list here.
     */
    override fun setRecentStamps(stampIds: List<String>) {
        putString(
            "pref_shown_unsubscribe_alert_movies",
            stampIds.map { it.replace(",", "\\,") }.joinToString(",")
        )
    }

    /**
     * Read back by isAutoPlay.
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        putOptionalBoolean("pref_is_changed_subs_badge_hidden", enabled)
    }

    /**
     * Paired with setLastSyncToken; clear writes null here, which removes the key.
     */
    override fun getLastSyncToken(): String? {
        return preferences.getString("pref_news_update", null)
    }

    /**
     * Reads the key setCurrentProfileName writes.
     */
    override fun getLocale(): String? {
        return preferences.getString("pref_access_token", null)
    }

    override fun getLocaleTag(): String? {
        return preferences.getString("pref_user_token", null)
    }

    /**
     * Reads the key setAvatarUrl writes.
     */
    override fun getAppVersion(): String? {
        return preferences.getString("pref_user_icon", null)
    }

    override fun getBackupKey(): String? {
        return preferences.getString("pref_yahoo_nonce", null)
    }

    /**
     * Decodes the word setLayoutMode stores. The missing-key default "" and any word other than
     * the four listed both give UNKNOWN.
     */
    override fun getDefaultLayout(): MovieBadge {
        return when (preferences.getString("pref_user_status", "")) {
            "publish" -> MovieBadge.PUBLISH
            "bang" -> MovieBadge.BANG
            "limited" -> MovieBadge.LIMITED
            "special" -> MovieBadge.SPECIAL
            else -> MovieBadge.UNKNOWN
        }
    }

    /**
     * A missing key yields 1, which decodes as MIDDLE; setThemeSettings writes this key.
     */
    override fun getDisplaySettings(): BitrateLevel {
        return when (preferences.getInt("pref_mobile_video_quality", 1)) {
            0 -> BitrateLevel.HIGH
            2 -> BitrateLevel.LOW
            else -> BitrateLevel.MIDDLE
        }
    }

    /**
     * The key may be missing, or find may match no constant name; the elvis turns both cases into
     * UNDEFINED.
     */
    override fun getAppTheme(): ThemeSetting {
        val value = preferences.getString("pref_dark_mode", null)
        return value?.let {
            ThemeSetting.values().find { it.name == value }
        } ?: ThemeSetting.UNDEFINED
    }

    override fun getBuildFlavor(): String? {
        return preferences.getString("pref_saved_fcm_token", null)
    }

    /**
     * Returns 600000 until setLastNotificationId writes the key.
     */
    override fun getLastNotificationId(): Long {
        return preferences.getLong("pref_mobile_selected_ull_video_bitrate", 600000L)
    }

    override fun getDeviceId(): String? {
        return preferences.getString("pref_user_key", null)
    }

    /**
     * Returns 2000000 until setCacheTimestamp writes the key.
     */
    override fun getLastRefreshTime(): Long {
        return preferences.getLong("pref_chromecast_selected_video_bitrate", 2000000L)
    }

    /**
     * Written by setFirstLaunchTime, and by setUserId(Long) through it; getLastLoginTime delegates
     * here, and clear writes 0.
     */
    override fun getBootCount(): Long {
        return preferences.getLong("pref_user_id", 0L)
    }

    /**
     * Written by setLastAccessTime; clear writes 0.
     */
    override fun getInstallTime(): Long {
        return preferences.getLong("pref_fenronor_user_id", 0)
    }

    /**
     * -1 is the default used to detect absence, so a stored -1 also returns null.
     */
    override fun getLastOpenedId(): Long? {
        val groupId = preferences.getLong("pref_last_selected_stamp_tab", -1)
        return if (groupId == -1L) null else groupId
    }

    override fun getRegistrationId(): String? {
        return preferences.getString("pref_device_token", null)
    }

    /**
     * Null only when the key is absent; otherwise the result is whatever CsvParser.splitCsv
     * returns for the stored text.
     */
    override fun getFavoriteIds(): List<String>? {
        return preferences.getString("pref_search_history", null)?.let { CsvParser.splitCsv(it) }
    }

    /**
     * A never-written key yields 2, which decodes as AUDIO.
     */
    override fun getNetworkPolicy(): NotificationMode {
        return when (preferences.getInt("pref_background_play", 2)) {
            0 -> NotificationMode.OFF
            1 -> NotificationMode.POPUP
            else -> NotificationMode.AUDIO
        }
    }

    /**
     * Both halves default to 0, so an unset balance reads as PointBalance(0, 0), the same value
     * clear writes.
     */
    override fun getPreferredStore(): PointBalance {
        return PointBalance(
            preferences.getLong("pref_charge_point", 0L),
            preferences.getLong("pref_free_point", 0L),
        )
    }

    override fun getMaxCacheSize(): Int {
        return preferences.getInt("pref_play_skip_interval", 10000)
    }

    override fun getUserName(): String? {
        return preferences.getString("pref_version_name", null)
    }

    override fun getUserNickname(): String? {
        return preferences.getString("pref_user_name", null)
    }

    /**
     * Returns the -1 sentinel itself, not null, because this getter does not use readOptionalInt.
     */
    override fun getRetentionDays(): Int {
        return preferences.getInt("pref_ga_send_day", -1)
    }

    override fun getSessionToken(): String? {
        return preferences.getString("pref_channel_id", null)
    }

    override fun getSubscriptionTier(): String? {
        return preferences.getString("pref_teminal_id", null)
    }

    /**
     * Written by setLastSyncTime.
     */
    override fun getLastSyncTime(): Long {
        return preferences.getLong("pref_mobile_selected_video_bitrate", 0)
    }

    override fun getLastSeenVersion(): Long {
        return preferences.getLong("pref_confirm_cero_ng_contents", 0)
    }

    /**
     * Written by setRetryCount; clear writes 0.
     */
    override fun getSyncRetryCount(): Int {
        return preferences.getInt("pref_chat_review", 0)
    }

    override fun getLandscapeKeyboardHeight(): Int? {
        return readOptionalInt("pref_landscape_keyboard_height")
    }

    /**
     * Unlike getFavoriteIds, passes null straight to splitCsv when the key is absent; the non-null
     * return type relies on how splitCsv handles null.
     */
    override fun getFavorites(): List<String> {
        return CsvParser.splitCsv(preferences.getString("pref_shown_unsubscribe_alert_movies", null))
    }

    /**
     * Returns Long.MAX_VALUE until setInstallTime writes the key.
     */
    override fun getUpdateTime(): Long {
        return preferences.getLong("pref_selected_ull_video_bitrate", Long.MAX_VALUE)
    }

    /**
     * Reads setRetryLimit's key through readOptionalInt, so an absent key or -1 gives null.
     */
    override fun getVersionCode(): Int? {
        return readOptionalInt("pref_portrait_keyboard_height")
    }

    /**
     * setLastSeenTimes writes pairs such as m1=5. toLong throws NumberFormatException if a value
     * is not a valid long.
     */
    override fun getLastSeenTimes(): Map<String, Long> {
        return CsvParser.parseCsvMap(preferences.getString("pref_agreed_chat_terms_movies_time", null))
            .mapValues { it.value.toLong() }
    }

    /**
     * Written by setAnalyticsEnabled; clear writes false.
     */
    override fun isPremiumUser() = preferences.getBoolean("pref_mail_auth2", false)
    override fun isAutoPlay() = preferences.getBoolean("pref_is_changed_subs_badge_hidden", false)
    override fun isFirstRun() = preferences.getBoolean("pref_popup_auto_play", false)
    override fun isNotificationsMuted() = preferences.getBoolean("pref_is_creator", false)
    override fun isReduceMotion() = preferences.getBoolean("pref_is_premium_payment_status_grace_period", false)
    /**
     * The only flag here that defaults to true, matching the true that clear writes;
     * setPrivacyMode writes it.
     */
    override fun isWifiOnly() = preferences.getBoolean("pref_is_enable_playlist_continuous_play", true)
    override fun isLocked() = preferences.getBoolean("pref_is_official", false)
    override fun isSubscribed() = preferences.getBoolean("pref_is_subs_badge_hidden", false)
    /**
     * Written by setAutoSave, and by setSmallSizeStamp through it.
     */
    override fun isAutoSave() = preferences.getBoolean("pref_stamp_small_size", false)
    override fun isTutorialShown() = preferences.getBoolean("pref_is_fixed_phrase_hidden", false)
    override fun isSyncEnabled() = preferences.getBoolean("pref_warned_user_mute", false)
    override fun isNewUser() = preferences.getBoolean("pref_is_premium", false)
    override fun isLegacyMode() = preferences.getBoolean("pref_unauthenticated_user_mute", false)
    override fun isDebugMode() = preferences.getBoolean("pref_startup_timeline", false)
    override fun isOffline() = preferences.getBoolean("pref_is_subs_opened", false)
    override fun isRegistered() = preferences.getBoolean("pref_mail_auth", false)
    /**
     * Written by setActive.
     */
    override fun isActive() = preferences.getBoolean("pref_google_play_service_invalid", false)
    override fun isSoundEnabled() = preferences.getBoolean("pref_confirm_send_yell", false)
    override fun isLoggedIn() = preferences.getBoolean("pref_is_login", false)
    override fun isEmailVerified() = preferences.getBoolean("pref_fresh_user_mute", false)
    override fun hasSeenWelcome() = preferences.getBoolean("pref_chat_tts", false)

    /**
     * Same pair format as getLastSeenTimes; toInt throws NumberFormatException if a value is not a
     * valid int.
     */
    override fun getBadgeCounts(): Map<String, Int> {
        return CsvParser.parseCsvMap(preferences.getString("pref_subscribe_appeal_show_count", null))
            .mapValues { it.value.toInt() }
    }

    /**
     * Ordinals 1 to 4 map to the words that getDefaultLayout decodes, and every other ordinal
     * stores "". A round trip holds only where MovieBadge's ordinal order lines up with these
     * words.
     */
    override fun setLayoutMode(value: MovieBadge) = putString(
        key = "pref_user_status",
        value = when (value.ordinal) {
            1 -> "publish"
            2 -> "bang"
            3 -> "limited"
            4 -> "special"
            else -> ""
        },
    )

    override fun setAutoSave(enabled: Boolean) {
        putOptionalBoolean("pref_stamp_small_size", enabled)
    }

    // -1 marks an unset value
    fun readOptionalInt(key: String): Int? {
        // A stored -1 cannot be told apart from a missing key; both come back as null.
        val value = preferences.getInt(key, -1)
        return if (value == -1) null else value
    }

    /**
     * Read back by getSyncRetryCount.
     */
    override fun setRetryCount(value: Int) {
        putOptionalInt("pref_chat_review", value)
    }

    /**
     * Written by setSessionStartTime; returns 0 when unset.
     */
    override fun getSessionStartTime(): Long {
        return preferences.getLong("pref_selected_video_bitrate", 0)
    }

    override fun setLastSyncTime(value: Long) {
        putOptionalLong("pref_mobile_selected_video_bitrate", value)
    }

    override fun setSessionStartTime(value: Long) {
        putOptionalLong("pref_selected_video_bitrate", value)
    }

    override fun setLastSeenVersion(value: Long) {
        putOptionalLong("pref_confirm_cero_ng_contents", value)
    }

    /**
     * Writes each entry as key=value joined by commas; for example, {m1=5, m2=7} becomes
     * m1=5,m2=7. An empty map turns into null through takeIf, so putString removes the key.
     */
    override fun setLastSeenTimes(timestamps: Map<String, Long>) {
        putString(
            "pref_agreed_chat_terms_movies_time",
            timestamps.takeIf { it.isNotEmpty() }
                ?.map { "${it.key}=${it.value}" }?.joinToString(",")
        )
    }

    override fun setLastSyncToken(value: String?) {
        putString("pref_news_update", value)
    }

    /**
     * Read back by getBootCount.
     */
    override fun setFirstLaunchTime(value: Long) {
        putOptionalLong("pref_user_id", value)
    }

    override fun setLastNotificationId(value: Long) {
        putOptionalLong("pref_mobile_selected_ull_video_bitrate", value)
    }

    override fun setCacheTimestamp(value: Long) {
        putOptionalLong("pref_chromecast_selected_video_bitrate", value)
    }

    /**
     * Read back by getUpdateTime.
     */
    override fun setInstallTime(value: Long) {
        putOptionalLong("pref_selected_ull_video_bitrate", value)
    }

    /**
     * Same format as setLastSeenTimes, with Int values that getBadgeCounts parses; an empty map
     * removes the key.
     */
    override fun setStampCounts(value: Map<String, Int>) {
        putString(
            "pref_subscribe_appeal_show_count",
            value.takeIf { it.isNotEmpty() }
                ?.map { "${it.key}=${it.value}" }
                ?.joinToString(",")
        )
    }

    /**
     * Passing null removes the key, so getAdConsent returns null again.
     */
    override fun setAdConsent(value: Boolean?) {
        putOptionalBoolean("pref_is_mobile_selected_video_playing_type_ull", value)
    }

    override fun setMarketingConsent(value: Boolean?) {
        putOptionalBoolean("pref_is_selected_video_playing_type_ull", value)
    }

    /**
     * Read back by getLocale.
     */
    override fun setCurrentProfileName(profile: String?) {
        putString("pref_access_token", profile)
    }

    /**
     * Most keys get an explicit default rather than removal, so contains() stays true for them
     * afterwards. Keys not listed here keep their values, such as pref_dark_mode,
     * pref_background_play and the keyboard heights. Each step applies its own edit.
     */
    override fun clear() {
        val zero = 0L
        setFirstLaunchTime(0L)
        setShowPreviews(false)
        setDataSaver(false)
        setSkipIntro(false)
        putString("pref_user_name", null)
        putString("pref_user_icon", null)
        setPreferredStore(PointBalance(0L, 0L))
        // pref_stone and the pref_cast_ keys below are written only inside clear in this class.
        putOptionalLong("pref_stone", zero)
        putOptionalBoolean("pref_mail_auth", false)
        putOptionalBoolean("pref_mail_auth2", false)
        putString("pref_channel_id", null)
        putString("pref_user_key", null)
        putOptionalLong("pref_fenronor_user_id", zero)
        putOptionalBoolean("pref_is_creator", false)
        setLayoutMode(MovieBadge.UNKNOWN)
        setVibrationEnabled(false)
        putString("pref_yahoo_state", null)
        putString("pref_yahoo_nonce", null)
        putString("pref_device_token", null)
        putString("pref_saved_fcm_token", null)
        putString("pref_teminal_id", null)
        putString("pref_user_token", null)
        putString("pref_access_token", null)
        putOptionalBoolean("pref_is_subs_opened", false)
        putOptionalBoolean("pref_warned_user_mute", false)
        putOptionalBoolean("pref_fresh_user_mute", false)
        putOptionalBoolean("pref_unauthenticated_user_mute", false)
        putOptionalBoolean("pref_adjust_chat_delay", false)
        putOptionalBoolean("pref_banned_word_mute", false)
        putOptionalBoolean("pref_stamp_small_size", false)
        putOptionalBoolean("pref_is_fixed_phrase_hidden", false)
        putOptionalBoolean("pref_is_subs_badge_hidden", false)
        putOptionalBoolean("pref_is_subs_duration_hidden", false)
        putOptionalBoolean("pref_chat_tts", false)
        putOptionalBoolean("pref_startup_timeline", false)
        // Null removes the key, so getLastOpenedId returns null after a reset.
        putOptionalLong("pref_last_selected_stamp_tab", null)
        putString("pref_news_update", null)
        putOptionalBoolean("pref_is_changed_subs_badge_hidden", false)
        // true is the same value isWifiOnly returns for a missing key.
        putOptionalBoolean("pref_is_enable_playlist_continuous_play", true)
        // An empty map becomes null inside setLastSeenTimes, which removes the key.
        setLastSeenTimes(emptyMap())
        putOptionalBoolean("pref_confirm_send_yell", false)
        putOptionalInt("pref_chat_review", 0)
        putOptionalLong("pref_confirm_cero_ng_contents", zero)
        setRecentStamps(emptyList())
        setStampCounts(emptyMap())
        putOptionalLong("pref_cast_legacy_movie_id", zero)
        putString("pref_cast_movie_id", null)
        putString("pref_cast_secret_key", null)
        putString("pref_cast_rtmp_url", null)
        putString("pref_cast_live_stream_url", null)
        putOptionalBoolean("pref_cast_is_enabled_twitter", false)
        putOptionalBoolean("pref_cast_is_enabled_notification", false)
        // pref_cast_mode is reset to 1, not 0.
        putOptionalInt("pref_cast_mode", 1)
    }

    /**
     * Android's Editor.putString treats a null value as a removal, so passing null clears the key.
     */
    fun putString(key: String, value: String?) {
        // Each call opens a fresh editor. Inside the scope block, the bare apply() is the Editor
        // member, which updates memory at once and writes to disk in the background.
        preferences.edit().apply {
            putString(key, value)
            apply()
        }
    }

    // A null value removes the key
    fun putOptionalBoolean(key: String, value: Boolean?) {
        preferences.edit().apply {
            // putBoolean returns the non-null editor, so remove runs only when value is null.
            value?.let { putBoolean(key, it) } ?: remove(key)
            apply()
        }
    }

    // Null when the key was never stored
    fun getOptionalBoolean(key: String): Boolean? {
        // The contains check is what separates a key that was never set from a stored false.
        return if (preferences.contains(key)) preferences.getBoolean(key, false) else null
    }

    fun putOptionalInt(key: String, value: Int?) {
        preferences.edit().apply {
            value?.let { putInt(key, it) } ?: remove(key)
            apply()
        }
    }

    /**
     * Same removal on null as putOptionalInt; setGroupId and clear depend on it to produce an
     * absent key.
     */
    fun putOptionalLong(key: String, value: Long?) {
        preferences.edit().apply {
            value?.let { putLong(key, it) } ?: remove(key)
            apply()
        }
    }

    /**
     * Passes a fixed list of labelled values to Logger2.e, mixing direct reads with accessor
     * calls. The labels show how each key is used here; for example, isPremium comes from
     * isNewUser, which reads pref_is_premium.
     */
    override fun logPreferences() {
        Logger2.e("-->>Preferences")
        // Reads pref_init_message_id, a key that this class never writes; through readOptionalInt
        // an absent key prints null.
        Logger2.e("appUpdateId: ${readOptionalInt("pref_init_message_id")}")
        Logger2.e("appVersionName: ${preferences.getString("pref_version_name", null)}")
        Logger2.e("----")
        Logger2.e("recxUserId: ${getBootCount()}")
        Logger2.e("isPremium: ${isNewUser()}")
        Logger2.e("isOfficial: ${preferences.getBoolean("pref_is_official", false)}")
        Logger2.e("userNickname: ${preferences.getString("pref_user_name", null)}")
        Logger2.e("isApproved: ${preferences.getBoolean("pref_mail_auth", false)}")
        Logger2.e("isMailAuthenticated: ${preferences.getBoolean("pref_mail_auth2", false)}")
        Logger2.e("channelId: ${getSessionToken()}")
        Logger2.e("userKey: ${getDeviceId()}")
        Logger2.e("fenronorUserId: ${getInstallTime()}")
        Logger2.e("isCreator: ${isNotificationsMuted()}")
        Logger2.e("userStatus: ${getDefaultLayout()}")
        Logger2.e("isSubsOpened: ${preferences.getBoolean("pref_is_subs_opened", false)}")
        Logger2.e("----")
        Logger2.e("isMutedWarnedUser: ${preferences.getBoolean("pref_warned_user_mute", false)}")
        Logger2.e("isMutedFreshUser: ${preferences.getBoolean("pref_fresh_user_mute", false)}")
        Logger2.e("isMutedUnauthenticatedUser: ${preferences.getBoolean("pref_unauthenticated_user_mute", false)}")
        Logger2.e("isAdjustChatDelay: ${preferences.getBoolean("pref_adjust_chat_delay", false)}")
        Logger2.e("isMutedBannedWord: ${preferences.getBoolean("pref_banned_word_mute", false)}")
        Logger2.e("isSmallSizeStamp: ${preferences.getBoolean("pref_stamp_small_size", false)}")
        Logger2.e("isFixedPhraseHidden: ${preferences.getBoolean("pref_is_fixed_phrase_hidden", false)}")
        Logger2.e("isSubsBadgeHidden: ${preferences.getBoolean("pref_is_subs_badge_hidden", false)}")
        Logger2.e("isSubsDurationHidden: ${preferences.getBoolean("pref_is_subs_duration_hidden", false)}")
        Logger2.e("----")
        Logger2.e("isChatTTS: ${preferences.getBoolean("pref_chat_tts", false)}")
        Logger2.e("enabledStartupTimeline: ${isDebugMode()}")
        Logger2.e("----")
        Logger2.e("portraitKeyboardHeight: ${readOptionalInt("pref_portrait_keyboard_height")}")
        Logger2.e("landscapeKeyboardHeight: ${readOptionalInt("pref_landscape_keyboard_height")}")
        Logger2.e("isGooglePlayServiceInvalid: ${isActive()}")
        Logger2.e("----")
        Logger2.e("mobileVideoQuality: ${getDisplaySettings()}")
        Logger2.e("isPopupAutoPlay: ${preferences.getBoolean("pref_popup_auto_play", false)}")
        Logger2.e("backgroundPlay: ${getNetworkPolicy()}")
        Logger2.e("darkMode: ${getAppTheme()}")
        Logger2.e("isEnableXhrPolling: ${preferences.getBoolean("pref_is_enable_xhr_polling", false)}")
        Logger2.e("----")
        Logger2.e("selectedVideoBitrate: ${preferences.getLong("pref_selected_video_bitrate", 0)}")
        Logger2.e("selectedUllVideoBitrate: ${preferences.getLong("pref_selected_ull_video_bitrate", Long.MAX_VALUE)}")
        Logger2.e("isSelectedVideoUll: ${getOptionalBoolean("pref_is_selected_video_playing_type_ull")}")
        Logger2.e("selectedMobileVideoBitrate: ${preferences.getLong("pref_mobile_selected_video_bitrate", 0)}")
        Logger2.e("selectedMobileUllVideoBitrate: ${preferences.getLong("pref_mobile_selected_ull_video_bitrate", 600000)}")
        Logger2.e("isMobileSelectedVideoUll: ${getOptionalBoolean("pref_is_mobile_selected_video_playing_type_ull")}")
        Logger2.e("selectedChromecastVideoBitrate: ${preferences.getLong("pref_chromecast_selected_video_bitrate", 2000000)}")
        Logger2.e("playSkipInterval: ${preferences.getInt("pref_play_skip_interval", 10000)}")
        Logger2.e("isEnablePlaylistContinuousPlay: ${preferences.getBoolean("pref_is_enable_playlist_continuous_play", true)}")
        Logger2.e("----")
        Logger2.e("isConfirmedCheckSendYell: ${preferences.getBoolean("pref_confirm_send_yell", false)}")
        Logger2.e("confirmedCheckChatReview: ${preferences.getInt("pref_chat_review", 0)}")
        Logger2.e("confirmedCeroNg: ${preferences.getLong("pref_confirm_cero_ng_contents", 0)}")
        Logger2.e("<<--Preferences")
    }

    /**
     * Each alias below forwards to the method that owns the key. For example, setMutedWarnedUser
     * goes through setTutorialShown to pref_warned_user_mute, so changing the key in the target
     * method changes both.
     */
    override fun setMutedWarnedUser(value: Boolean) = setTutorialShown(value)
    override fun setMutedFreshUser(value: Boolean) = setAutoUpdate(value)
    override fun setMutedBannedWord(value: Boolean) = setCompactMode(value)
    override fun setMutedUnauthenticatedUser(value: Boolean) = setPushEnabled(value)
    override fun setSmallSizeStamp(value: Boolean) = setAutoSave(value)
    override fun setFixedPhraseHidden(value: Boolean) = setSoundEnabled(value)
    override fun setSubsBadgeHidden(value: Boolean) = setRoamingAllowed(value)
    override fun setSubsDurationHidden(value: Boolean) = setGuestMode(value)
    override fun setWifiOnly(value: Boolean) = setDataSaver(value)
    override fun setFenronorUserId(value: Long) = setLastAccessTime(value)
    override fun setUserId(value: Long) = setFirstLaunchTime(value)
    /**
     * The two setUserId overloads differ by parameter type: the Long one writes pref_user_id
     * through setFirstLaunchTime, and the String? one writes pref_channel_id through setChannelId.
     */
    override fun setUserId(value: String?) = setChannelId(value)
    override fun setUserKey(value: String?) = setDeviceId(value)
    override fun setCreator(value: Boolean) = setCrashReportingEnabled(value)
    override fun setMovieBadge(value: MovieBadge) = setLayoutMode(value)
    override fun setCountry(value: String?) = setBackup(value)
    override fun getYahooState(): String? = getCountryCode()
    override fun setYahooState(value: String?) = setStampsTheme(value)
    /**
     * Reads pref_confirm_send_yell, the key that setYellConfirmSkipped writes through
     * setUpsellShown.
     */
    override fun isYellConfirmSkipped(): Boolean = isSoundEnabled()
    override fun setYellConfirmSkipped(value: Boolean) = setUpsellShown(value)
    override fun getAppStartedDay(): Int = getRetentionDays()
    override fun setAppStartedDay(value: Int) = setRetentionDays(value)
    /**
     * Writes pref_confirm_cero_ng_contents, the key that getLastSeenVersion reads.
     */
    override fun setSessionCount(value: Long) = setLastSeenVersion(value)
    override fun setLoggedIn(value: Boolean) = setVibrationEnabled(value)
    /**
     * Reads pref_is_login, the same flag that isLoggedIn reads.
     */
    override fun isAutoPlayEnabled(): Boolean = isLoggedIn()
    override fun getLastLoginTime(): Long = getBootCount()
    override fun getThemeSetting(): ThemeSetting = getAppTheme()
}
