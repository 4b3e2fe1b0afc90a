/*
 * Base of every activity. In onCreate it attaches the app view model's lifecycle observer, shows
 * non-cancelable dialogs for forced update and membership events, and sends error events to a
 * MessageViewModel. The companion counter and leaving hash are shared by all instances, so
 * onStart, onStop and onUserLeaveHint together decide when the whole app counts as backgrounded,
 * which runs onAppBackground. Subclasses supply the screen name and arguments used for the log
 * tags and for screen tracking on each resume.
 */
package app.base

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.share.kit.DialogShowListener
import app.share.kit.NormalMembershipOkListener
import app.share.kit.OkButtonListener
import app.share.kit.PremiumMembershipOkListener
import app.ui.alert.AlertCallbacks
import app.support.util.Logger2
import app.util.ResourceReleaser
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.ui.AppViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 各Activityクラスの基底クラス.
 */
abstract class BaseActivity : AppCompatActivity(), AlertCallbacks {

    /**
     * This is static state, so every subclass instance changes the same counter and reads the same
     * hash.
     */
    companion object {

        // アプリがバックグランドに入るのは startedActivityCount==0 になった時
        // ただし onUserLeaveHint で離脱したアクティビティが停止した場合は startedActivityCount>0 でもバックグラウンドとみなす
        private var startedActivityCount = 0

        // アプリがバックグラウンド移動の可能性がある時に最後に残っているアクティビティハッシュを保持する
        private var leavingActivityHash: Int? = null
    }

    // ユーザー自身によりアクティビティがストップされているか
    private var userLeaving: Boolean = false

    // アプリ強制アップデートを促すダイアログ
    private var forceUpdateDialog: Dialog? = null

    /**
     * Created on first access without synchronization, so it must only be read from one thread;
     * onCreate reads it first.
     */
    private val appViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AppViewModel>(clazz = AppViewModel::class)
    }
    val appViewModel: AppViewModel get() = appViewModelLazy.value

    /**
     * Read only by the errorEvent observer, which posts each error to this activity's
     * MessageViewModel.
     */
    private val navigationViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MessageViewModel>(clazz = MessageViewModel::class)
    }

    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }
    protected val analytics get() = analyticsLazy.value

    /**
     * Empty defaults for AlertCallbacks; an override of onLoadingChanged also runs after each of
     * the two membership-change dialogs appears.
     */
    override fun onClose() {}
    override fun onTitleChanged(title: String) {}
    override fun onMessageChanged(message: String) {}
    override fun onLoadingChanged() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching this before the observers below lets the app view model follow this activity's
        // lifecycle from creation onward.
        lifecycle.addObserver(appViewModel.activityLifecycleObserver) // Activity 状態を監視

        // Each emission first dismisses any dialog already shown, so repeated true values leave
        // only one dialog on screen, and false or null only closes it.
        appViewModel.appUpdateWatch.observe(this, Observer { appUpdate ->
            // 強制アップデートダイアログが表示されている場合はダイアログを閉じる
            forceUpdateDialog?.dismiss()

            if (appUpdate == true) {
                forceUpdateDialog = AlertDialog.Builder(this).setTitle(R.string.notice)
                    .setMessage(getString(R.string.force_update_description))
                    .setPositiveButton(R.string.update, null).setCancelable(false)
                    .create()
                    .also { dialog ->
                        dialog.setOnShowListener(DialogShowListener(dialog))
                    }
                forceUpdateDialog?.show()
            }
        })

        // The update and logout notices both call onLoadingChanged after showing, but the
        // grace-period notice below does not.
        appViewModel.updateEvent.observeWithTag(this, "base_activity_observe", Observer {
            val title = getString(R.string.title_notify_became_premium_membership)
            val message = getString(R.string.message_notify_became_premium_membership)
            val dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(R.string.ok, PremiumMembershipOkListener())
                .create()
            dialog.show()
            onLoadingChanged()
        })
        appViewModel.logoutEvent.observeWithTag(this, "base_activity_observe", Observer {
            val title = getString(R.string.title_notify_became_normal_membership)
            val message = getString(R.string.message_notify_became_normal_membership)
            val dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(R.string.ok, NormalMembershipOkListener())
                .create()
            dialog.show()
            onLoadingChanged()
        })
        appViewModel.userCheckEvent.observeWithTag(this, "base_activity_observe", Observer {
            val title = getString(R.string.title_notify_premium_payment_grace_period)
            val message = getString(R.string.message_notify_premium_payment_grace_period)
            val dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(R.string.ok, OkButtonListener())
                .create()
            dialog.show()
        })
        appViewModel.errorEvent.observeWithTag(this, "base_activity_observe", Observer {
            navigationViewModelLazy.value.postError(it)
        })

        // Example: a subclass with the default screen name and no saved state logs "[null]
        // onCreate: null".
        Logger2.log(withLogTag("onCreate: $savedInstanceState"))
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(withLogTag("onDestroy"))
        // Shared resources are released on every destroy, and not only when the app goes to the
        // background.
        ResourceReleaser.release()
    }

    override fun onPause() {
        super.onPause()
        Logger2.log(withLogTag("onPause"))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Request code 0 is consumed here and never reaches super; any other code is passed on
        // unchanged.
        when (requestCode) {
            0 -> {
                grantResults.forEach {
                    if (it == PackageManager.PERMISSION_DENIED) {
                        it
                        return
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        Logger2.log(withLogTag("onResume"))
    }

    override fun onStart() {
        super.onStart()
        // A start means an activity is visible again, so any leave mark set by onUserLeaveHint is
        // dropped.
        leavingActivityHash = null
        // Example: the first start raises the count from 0 to 1 and logs a return to the
        // foreground; a second activity raises it to 2 with no such log.
        if (++startedActivityCount <= 1) {
            // アプリがバックグラウンドから復帰
            Logger2.log(withLogTag("onAppForeground"))
        }
        Logger2.log(withLogTag("onStart count: $startedActivityCount"))
    }

    override fun onStop() {
        super.onStop()
        // Example: with two activities started, the one the user left through onUserLeaveHint
        // stops, the count drops from 2 to 1 and its hash matches, so the app counts as
        // backgrounded; otherwise only a count of 0 or less does.
        if (--startedActivityCount > 0 && leavingActivityHash == hashCode()) {
            // このアクティビティがバックに移動してアプリはバックグランドとみなす
            onAppBackground()
        } else if (startedActivityCount <= 0) {
            // 全てのアクティビティが停止したのでアプリはバックグラウンド
            onAppBackground()
        }
        // A stop without a prior leave hint is logged as this activity finishing, and also as the
        // app finishing when no started activity remains.
        if (!userLeaving) {
            // ユーザー操作による離脱ではない場合はアクティビティ終了とみなす
            Logger2.log(withLogTag("onActivityFinish"))
            if (startedActivityCount <= 0) {
                Logger2.log(withLogTag("onAppFinish"))
            }
        }
        // Cleared on every stop so that the next stop is judged only by its own leave hint.
        userLeaving = false
        Logger2.log(withLogTag("onStop count: $startedActivityCount"))
    }

    override fun onUserLeaveHint() { // ユーザーによるホームやバックで離れた時にコールされる
        Logger2.log(withLogTag("onUserLeaveHint"))
        userLeaving = true
        // Recording this instance lets onStop treat the app as backgrounded even while other
        // activities are still counted as started.
        leavingActivityHash = hashCode()
    }

    /**
     * Called from onStop; the base version logs and releases shared resources, so an override that
     * skips super loses both.
     */
    open fun onAppBackground() { // アプリがバックグラウンドになった（復帰可能）
        Logger2.log(withLogTag("onAppBackground"))
        ResourceReleaser.release()
    }

    protected open fun trackScreenView() {
        // Both values default to null, so a subclass that overrides neither reports a null name
        // and null arguments.
        analytics.trackActivity(this, getScreenName(), getScreenArgs())
    }

    protected open fun getScreenName(): String? = null
    protected open fun getScreenArgs(): Any? = null

    /**
     * Produces "[name] text", where the name comes from getScreenName and prints as null when it
     * is not overridden.
     */
    private fun withLogTag(text: String): String = "${'['}${getScreenName()}] $text"
}
