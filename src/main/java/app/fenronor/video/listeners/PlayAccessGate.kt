/*
 * Decides whether a movie may start playing: true only when a non-null movie passes the autoplay,
 * special-no-premium, premium and auth-code checks in turn; a failed check shows a prompt or
 * starts an approval lookup, and the call returns false.
 */
package app.fenronor.video.listeners

import android.app.Activity
import kotlin.jvm.functions.Function0
import app.api.controller.MyPagePresenter
import app.endpoints.VideoPrefs
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApproveItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie

/**
 * Gate checks run in a fixed order and only the first failing one acts, so reordering changes
 * which prompt the user sees. The callbacks' results are ignored.
 */
object PlayAccessGate {
    @JvmStatic
    fun requestPlayAccess(
        activity: Activity?,
        movie: Movie?,
        onShowAppealPremium: Function0<*>,
        onRetry: Function0<*>
    ): Boolean {
        // A null movie skips every check and returns false without any prompt.
        if (movie != null) {
            when {
                !VideoPrefs.isAutoPlayEnabled() -> {
                    CoroutineUtils.showAutoPlayDisabled(activity)
                }
                movie.isSpecialNoPremium -> {
                    onShowAppealPremium()
                }
                !VideoPrefs.isPremium() -> {
                    val presenter = MyPagePresenter(activity)
                    // Non-premium users trigger a network lookup while this call still returns
                    // false; onRetry runs later only if the callback finds premium after storing
                    // the flags.
                    presenter.loadApproveItems(ApproveCallback(
                        onApproved = { onRetry() },
                        onDenied = { CoroutineUtils.showApprovalDenied(activity) },
                        *emptyArray<ApproveItem>()
                    ))
                }
                !VideoPrefs.hasAuthCode() -> {
                    CoroutineUtils.showAuthCodeRequired(activity)
                }
                else -> {
                    return true
                }
            }
        }
        return false
    }
}
