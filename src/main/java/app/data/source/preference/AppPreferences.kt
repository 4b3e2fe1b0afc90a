package app.data.source.preference

import app.channel.model.MovieBadge
import app.points.ledger.PointBalance
import app.settings.ad.BitrateLevel
import app.settings.ad.NotificationMode
import app.settings.general.ThemeSetting

/**
 * Contract for persisted app settings and session state. Getters on a nullable type return null
 * when nothing is stored.
 */
interface AppPreferences {
    /**
     * True until setFirstLaunch(false) is called.
     */
    fun isFirstLaunch(): Boolean

    fun getLaunchCount(): Int

    fun setBitrateLevel(value: BitrateLevel)

    fun setLaunchCount(value: Int)

    fun getUserId(): String?

    fun isLoggedIn(): Boolean

    fun getAccessToken(): String?

    fun getLastLoginTime(): Long

    /**
     * Nullable, so a stored false can be told apart from a value never set.
     */
    fun getPushEnabled(): Boolean?

    fun setUserId(value: String?)

    fun setFirstLaunch(value: Boolean)

    fun isTutorialShown(): Boolean

    fun getSearchHistory(): List<String>

    fun setVolumeLevel(value: Int)

    /**
     * Replaces the whole stored map.
     */
    fun setChannelVisitTimes(value: Map<String, Long>)

    fun getLastSyncTime(): Long

    fun getDeviceId(): String?

    fun getStampUsageCounts(): Map<String, Int>

    fun setLoggedIn(value: Boolean)

    fun setAccessToken(value: String?)

    fun setDeviceId(value: String?)

    fun isAutoPlayEnabled(): Boolean

    fun setTutorialShown(value: Boolean)

    fun isSoundEnabled(): Boolean

    fun isVibrationEnabled(): Boolean

    fun setAutoPlayEnabled(value: Boolean)

    fun isChatVisible(): Boolean

    fun setNotificationMode(value: NotificationMode)

    /**
     * Null means no channel is selected.
     */
    fun getSelectedChannelId(): Long?

    fun setLastLoginTime(value: Long)

    fun setLastSyncTime(value: Long)

    fun getVolumeLevel(): Int

    fun setRefreshToken(value: String?)

    fun getVideoQuality(): Int

    fun setLanguage(value: String?)

    fun setSoundEnabled(value: Boolean)

    fun setVibrationEnabled(value: Boolean)

    fun setNickname(value: String?)

    fun setVideoQuality(value: Int)

    fun setSearchHistory(value: List<String>)

    fun setAvatarUrl(value: String?)

    fun getBitrateLevel(): BitrateLevel

    fun setCountryCode(value: String?)

    fun getNotificationMode(): NotificationMode

    fun setChatVisible(value: Boolean)

    fun isReviewRequested(): Boolean

    fun isAgreementAccepted(): Boolean

    fun getLastReviewPromptTime(): Long

    fun setReviewRequested(value: Boolean)

    fun setPushToken(value: String?)

    fun getChannelVisitTimes(): Map<String, Long>

    fun setAgreementAccepted(value: Boolean)

    fun isGiftAnimationEnabled(): Boolean

    fun isCommentFilterEnabled(): Boolean

    fun setMovieBadge(value: MovieBadge)

    fun isBackgroundPlayEnabled(): Boolean

    fun setLastReviewPromptTime(value: Long)

    fun getRefreshToken(): String?

    fun getThemeSetting(): ThemeSetting

    fun isDataSaverEnabled(): Boolean

    fun setGiftAnimationEnabled(value: Boolean)

    /**
     * Removes every stored preference.
     */
    fun clear()

    fun isPictureInPictureEnabled(): Boolean

    fun setCommentFilterEnabled(value: Boolean)

    /**
     * Replaces all counts; callers merge them themselves.
     */
    fun setStampUsageCounts(value: Map<String, Int>)

    fun getLanguage(): String?

    fun isFollowNotificationEnabled(): Boolean

    fun setBackgroundPlayEnabled(value: Boolean)

    fun isLiveNotificationEnabled(): Boolean

    fun setDataSaverEnabled(value: Boolean)

    fun setAppVersion(value: String?)

    fun setThemeSetting(value: ThemeSetting)

    fun setPictureInPictureEnabled(value: Boolean)

    fun setFollowNotificationEnabled(value: Boolean)

    fun getNickname(): String?

    fun setBirthYear(value: Int?)

    fun isPointsIntroShown(): Boolean

    fun getLastStampSyncTime(): Long

    fun setLiveNotificationEnabled(value: Boolean)

    fun getAvatarUrl(): String?

    fun getBirthYear(): Int?

    fun setPointBalance(value: PointBalance)

    fun getCountryCode(): String?

    fun isGuestUser(): Boolean

    fun isDebugMode(): Boolean

    fun isCaptionEnabled(): Boolean

    fun setPointsIntroShown(value: Boolean)

    /**
     * Null means not yet known, as distinct from false.
     */
    fun getEmailVerified(): Boolean?

    fun isRankingVisible(): Boolean

    /**
     * Gender is stored as a plain Int; null means not set.
     */
    fun getGender(): Int?

    fun setLastStampSyncTime(value: Long)

    fun getLastYellReplyTime(): Long

    fun setGuestUser(value: Boolean)

    fun setLastYellReplyTime(value: Long)

    fun setDebugMode(value: Boolean)

    fun setLastNoticeTime(value: Long)

    fun setCaptionEnabled(value: Boolean)

    /**
     * Works on the session state only, unlike clear(), which removes everything.
     */
    fun resetSession()

    fun setGender(value: Int?)

    fun setRankingVisible(value: Boolean)

    /**
     * Typed balance object, paired with setPointBalance.
     */
    fun getPointBalance(): PointBalance

    /**
     * Whole-list replacement, paired with setMutedWords.
     */
    fun getMutedWords(): List<String>

    fun setLowLatencyEnabled(value: Boolean)

    fun setAutoRotateEnabled(value: Boolean)

    fun isLowLatencyEnabled(): Boolean

    fun setMutedWords(value: List<String>)

    fun setKeepScreenOnEnabled(value: Boolean)

    fun getLastNoticeTime(): Long

    fun getPushToken(): String?

    fun isAutoRotateEnabled(): Boolean

    fun getLastBannerShownTime(): Long

    fun setLastChannelCategory(value: String?)

    fun getInstallTime(): Long

    fun setLastBannerShownTime(value: Long)

    fun isKeepScreenOnEnabled(): Boolean

    fun getAppVersion(): String?

    fun setSelectedChannelId(value: Long?)

    fun getLastChannelCategory(): String?

    fun getEmail(): String?

    fun setEmail(value: String?)

    fun setSelectedStampGroup(value: String?)

    fun getSelectedStampGroup(): String?

    fun setPushEnabled(value: Boolean?)

    fun setEmailVerified(value: Boolean?)

    fun setSubscriptionPromptShown(value: Boolean)

    fun getMovieBadge(): MovieBadge

    fun setHighQualityOnWifi(value: Boolean)

    fun isSubscriptionPromptShown(): Boolean

    fun setInstallTime(value: Long)

    fun isHighQualityOnWifi(): Boolean
}
