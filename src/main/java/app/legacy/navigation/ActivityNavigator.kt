/*
 * Implements NavigatorActions by turning each navigation call into a launch of a legacy Activity,
 * either through an explicit Intent or through the target screen's own start helper. Several
 * methods first convert newer models (Game2, Channel, VideoItem, Capture) into legacy Game, User
 * or Movie objects. The class keeps no state of its own and reads the shared singletons
 * VideoPrefs, UserCache and PlaybackController at call time. Launches made with
 * startActivityForResult report back to the calling Activity's onActivityResult under the fixed
 * request code used in that method.
 */
package app.legacy.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.account.CastLauncher
import app.account.DebugLog
import app.account.MessengerInstallChecker
import app.account.MessengerLauncher
import app.share.kit.AnalyticsTracker
import app.capture.Capture
import app.movie.mapper.MovieMapper.toJavaUser
import app.channel.model.Channel
import app.chat.model.VideoItem
import app.endpoints.VideoPrefs
import app.game.model.Game2
import app.nav.NavigatorActions
import app.network.cache.UserCache
import app.player.history.PlaylistItem
import app.playlist2.PlaylistSummary
import app.ranking.RankingType
import app.time2.Seconds
import app.video.pin.PlaybackController
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import jp.co.bravolix.openrecviewapp.legacy.network.model.User
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.toLegacyMovie
import jp.co.bravolix.openrecviewapp.legacy.ui.ExternalStartActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.common.ImagePickerActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.menu.other.OtherActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.blacklist.BlacklistSettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email.ResetEmailSettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.notification.NotificationSettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.password.ResetPasswordSettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.backgroundplay.BackgroundPlaySettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.mobile.MobileSettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.popupautoplay.PopupAutoPlaySettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.user.ProfileSettingActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.AgeVerificationActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellChargeActivity

/**
 * ActivityNavigator — 基于 Activity 的 NavigatorActions 实现。
 * 将导航动作委托给 legacy Activity。
 */
class ActivityNavigator : NavigatorActions {

    /**
     * The result comes back to the caller's onActivityResult with request code 121.
     */
    override fun pause(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, OtherActivity::class.java)
        activity.startActivityForResult(intent, 121)
    }

    override fun resume(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, NotificationSettingActivity::class.java)
        activity.startActivityForResult(intent, 111)
    }

    override fun finishAll(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, ResetEmailSettingActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * CastLauncher.checkCastPermission gates the cast top page, so when it returns false nothing
     * opens.
     */
    override fun reset(activity: Activity) {
        if (CastLauncher.checkCastPermission(activity, true, null, null, false)) {
            CastLauncher.openCastTopPage()
        }
    }

    override fun scheduleAt(activity: Activity, mediaId: Long) {
        VideoPlayerActivity.Starter(mediaId).start(activity)
    }

    override fun openWebView(
        activity: Activity,
        id: String,
        position: Seconds?,
        secretKey: String?,
    ) {
        // Only the identify id and secret key are set, and every other Movie field keeps its
        // default.
        val movie = Movie()
        movie.setIdentifyId(id)
        movie.setSecretKey(secretKey)

        // Converts Seconds to milliseconds, so 90 seconds gives 90000, and a null position becomes
        // -1, which is handed to the starter unchanged.
        val playPosition: Long = if (position != null) {
            position.value * 1000L
        } else {
            -1L
        }

        val starter = VideoPlayerActivity.Starter(movie)
        starter.playPosition = playPosition
        starter.start(activity)
    }

    override fun openUrl(activity: Activity, id: String?) {
        // The id may be null and is set on the Game without a check.
        val game = Game()
        game.setIdentifyId(id)
        GameDetailActivity.start(activity, game)
    }

    /**
     * Opens the messenger app when it is installed, else its store page; exceptions from the check
     * or the launch are dropped.
     */
    override fun close(activity: Activity) {
        try {
            if (MessengerInstallChecker.messengerInstalled) {
                AnalyticsTracker.launchApp(
                    MessengerLauncher.messengerPackage,
                )
            } else {
                AnalyticsTracker.openStore(
                    MessengerLauncher.messengerPackage,
                )
            }
        } catch (e: Exception) {
            // Failures here are ignored.
        }
    }

    override fun closeScreen(activity: Activity) {
        // Login is started through LoginActivity's own helper, which launches it for a result.
        LoginActivity.startForResult(activity)
    }

    override fun openMedia(activity: Activity, capture: Capture, playlistSummary: PlaylistSummary?) {
        // Only capture.id is read from the Capture, and the playlist summary, which may be null,
        // goes to the starter as it is.
        val starter = VideoPlayerActivity.Starter(capture.id)
        starter.playlistSummary = playlistSummary
        starter.start(activity)
    }

    override fun openShare(activity: Activity, captureId: String?, view: View?) {
        // The capture id may be null and is passed straight to the Starter.
        VideoPlayerActivity.Starter(captureId).start(activity)
    }

    override fun openDetails(activity: Activity, movie: VideoItem, playlistSummary: PlaylistSummary?) {
        // The VideoItem is mapped to a legacy Movie with toLegacyMovie before the player is
        // started.
        val starter = VideoPlayerActivity.Starter(movie.toLegacyMovie())
        starter.playlistSummary = playlistSummary
        starter.start(activity)
    }

    override fun openCollection(activity: Activity, game: Game2) {
        // Copies the Game2 fields onto a new legacy Game because GameDetailActivity.start takes
        // the legacy type.
        val legacyGame = Game()
        legacyGame.setGameId(game.legacyId)
        legacyGame.setIdentifyId(game.id)
        legacyGame.setTitle(game.title)
        legacyGame.setIntroduction(game.introduction)
        legacyGame.setIconFile(game.coverUrl)
        legacyGame.setCoverFile(game.thumbnailUrl)
        legacyGame.setPlayStoreUrl(game.playStoreUrl)
        GameDetailActivity.start(activity, legacyGame)
    }

    override fun openPlaylist(activity: Activity, channel: Channel?) {
        // A null channel throws NullPointerException at the !! even though the parameter is
        // nullable.
        val user: User = toJavaUser(channel!!)
        // Chooses the tab: if VideoPrefs.hasBitrate is true for this user id the tab is 0,
        // otherwise it is 1.
        val position = if (VideoPrefs.hasBitrate(user.getUserId())) 0 else 1
        val intent = Intent(activity, UserDetailActivity::class.java)
        intent.putExtra("extra_user", user)
        intent.putExtra("extra_tab_select", position)
        // The only difference from openGenre is that extra_disabled_team is true here.
        intent.putExtra("extra_disabled_team", true)
        activity.startActivity(intent, null)
    }

    override fun openGenre(activity: Activity, channel: Channel) {
        val user: User = toJavaUser(channel)
        val position = if (VideoPrefs.hasBitrate(user.getUserId())) 0 else 1
        val intent = Intent(activity, UserDetailActivity::class.java)
        intent.putExtra("extra_user", user)
        intent.putExtra("extra_tab_select", position)
        intent.putExtra("extra_disabled_team", false)
        activity.startActivity(intent, null)
    }

    override fun openTag(activity: Activity, id: String?) {
        // Builds a User that carries only the identify id before opening the same detail screen.
        val user = User()
        user.setIdentifyId(id)
        val position = if (VideoPrefs.hasBitrate(user.getUserId())) 0 else 1
        val intent = Intent(activity, UserDetailActivity::class.java)
        intent.putExtra("extra_user", user)
        intent.putExtra("extra_tab_select", position)
        intent.putExtra("extra_disabled_team", false)
        activity.startActivity(intent, null)
    }

    override fun openFilter(activity: Activity, item: PlaylistItem) {
        // Dispatches on the PlaylistItem subtype, and any subtype other than these two opens
        // nothing.
        if (item is PlaylistItem.MovieItem) {
            openDetails(activity, item.movie, item.playlistSummary)
        } else if (item is PlaylistItem.CaptureItem2) {
            openMedia(activity, item.capture, item.playlistSummary)
        }
    }

    override fun openSearchResults(activity: Activity, target: RankingType) {
        // The RankingType is forwarded unchanged to AgeVerificationActivity.
        AgeVerificationActivity.start(activity, target)
    }

    override fun clearBackStack(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, BlacklistSettingActivity::class.java)
        // The result returns under request code 251.
        activity.startActivityForResult(intent, 251)
    }

    override fun showMenu(activity: Activity) {
        // Passes 0L unchanged to the profile setting screen's result launcher.
        ProfileSettingActivity.launchForUserResult(activity, 0L)
    }

    override fun hideMenu(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, BackgroundPlaySettingActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showLoading(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, PopupAutoPlaySettingActivity::class.java)
        activity.startActivity(intent)
    }

    override fun hideLoading(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, MobileSettingActivity::class.java)
        // The result returns under request code 241.
        activity.startActivityForResult(intent, 241)
    }

    override fun setVisible(activity: Activity, launchFromManage: Boolean) {
        val intent = Intent(activity, YellChargeActivity::class.java)
        // The flag is stored under "launch_from_manage", and the result returns under request code
        // 291.
        intent.putExtra("launch_from_manage", launchFromManage)
        activity.startActivityForResult(intent, 291)
    }

    override fun refresh(activity: Activity) {
        // Opens the logged-in user's detail screen, and only a stored id above zero counts as
        // logged in.
        val loginUserId = VideoPrefs.getUserIdLong()
        val user: User?
        if (loginUserId > 0L) {
            // On a cache miss, a bare User holding only the user id stands in, so an id of 42 with
            // no cached entry still opens the screen for user 42.
            var cachedUser = UserCache.getInstance().getUser(loginUserId)
            if (cachedUser == null) {
                cachedUser = User()
                cachedUser.setUserId(loginUserId)
            }
            user = cachedUser
        } else {
            user = null
        }
        // Uses the reverse of openPlaylist's expression but the same rule: hasBitrate true gives
        // tab 0. The null check keeps hasBitrate from being called when there is no user.
        val tab = if (user != null && !VideoPrefs.hasBitrate(user.getUserId())) 1 else 0
        if (user == null) {
            // When there is no logged-in user nothing launches and only an error is logged.
            DebugLog.error(UserDetailActivity.TAG, "start error - activity is null!")
        } else {
            val intent = Intent(activity, UserDetailActivity::class.java)
            intent.putExtra("extra_user", user)
            intent.putExtra("extra_tab_select", tab)
            intent.putExtra("extra_disabled_team", false)
            activity.startActivity(intent, null)
        }
    }

    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        // Returns whether a screen was started. Intents marked external are checked first and
        // handed to ExternalStartActivity, so the audio-mode restore below never runs for them.
        val isExternal = intent.getBooleanExtra("extra_is_external", false)
        if (isExternal) {
            return ExternalStartActivity.start(activity, intent)
        }
        val pinManager = PlaybackController.getInstance()
        // The player is reopened only when PlaybackController is in audio mode and still holds a
        // movie. Its mediaInfo is passed on as the playlist summary, and true is returned.
        if (!pinManager.isAudioMode()) {
            return false
        }
        val movie = pinManager.movie
        val info = pinManager.mediaInfo
        if (movie == null) {
            return false
        }
        val starter = VideoPlayerActivity.Starter(movie)
        starter.playlistSummary = info
        starter.start(activity)
        return true
    }

    override fun openTab(
        activity: Activity,
        requestCode: Int,
        type: NavigatorActions.ThumbnailType,
    ) {
        // The when covers both ThumbnailType values, and requestCode is forwarded to the matching
        // picker.
        when (type) {
            NavigatorActions.ThumbnailType.ICON -> ImagePickerActivity.launchIconPicker(activity, requestCode)
            NavigatorActions.ThumbnailType.COVER -> ImagePickerActivity.launchCoverPicker(activity, requestCode)
        }
    }

    override fun onError(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, ResetPasswordSettingActivity::class.java)
        activity.startActivity(intent)
    }

    override fun buildIntent(
        context: Context,
        mediaId: Long,
        movieId: String,
        captureId: String?,
    ): Intent {
        // The Intent is only built and returned, never started. A null captureId is still put as
        // an extra under its key.
        val intent = Intent(context, ExternalStartActivity::class.java)
        intent.putExtra("key_media_info_movie_id", mediaId)
        intent.putExtra("key_media_info_movie_identify_id", movieId)
        intent.putExtra("key_media_info_capture_id", captureId)
        return intent
    }

    override fun goBack(activity: Activity) {
        PremiumAppealActivity.launch(activity)
    }

    /**
     * Delegates to goBack, so both methods open PremiumAppealActivity.
     */
    override fun openStop(activity: Activity) = goBack(activity)
}
