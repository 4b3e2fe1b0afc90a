/*
 * Decides where a PPV event or ticket log opens. openItem and openEpisode both go through
 * openPpvEvent, and openSeries repeats the same checks for a ticket log. The checks run in order:
 * an inactive auth toggle closes the screen, an owner the toggle can handle goes to the studio
 * page, the in-app WelvaNixActivity opens only when the payment condition holds and isReady is
 * false, and every other case opens a web page.
 */
package app.welvanix.router

import androidx.fragment.app.FragmentActivity
import app.domain.Toggle
import app.domain.settings.ReadyCheck
import app.nav.ContentRouter
import app.nav.NavigatorActions
import app.nav.ShareRouter
import app.ppv.MoviePpvEvent
import app.ppv.PpvEvent
import app.ppv.PpvTicketLog
import app.purchase.PayType
import jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui.WelvaNixActivity

class PpvRouterImpl(
    private val browseRouter: ShareRouter,
    private val legacyRouter: NavigatorActions,
    private val authCheckUseCase: Toggle,
    private val googlePlayServiceCheckUseCase: ReadyCheck // check GooglePlayService status
) : ContentRouter {

    /**
     * Passes the event's payablePointAndroid flag and no movie id, so the in-app screen starts
     * without a movie_id.
     */
    override fun openItem(activity: FragmentActivity, ppvEvent: PpvEvent) {
        openPpvEvent(activity, ppvEvent, ppvEvent.payablePointAndroid)
    }

    override fun openSeries(activity: FragmentActivity, ticketLog: PpvTicketLog) {
        if (!authCheckUseCase.isActive()) {
            legacyRouter.closeScreen(activity)
            return
        }

        if (authCheckUseCase.canHandle(ticketLog.owner)) {
            browseRouter.showMessage(activity, "https://www.streamsite.example/studio/ppv", true)
            return
        }

        // Android point purchases go to the in-app billing screen
        val payType = ticketLog.purchase.payType
        // Only a Point pay type on the Android platform qualifies, and any other pay type falls
        // through to the event web page whatever isReady returns.
        if (payType is PayType.Point && payType.type == PayType.Platform.Android &&
            !googlePlayServiceCheckUseCase.isReady()
        ) {
            WelvaNixActivity.start(activity, ticketLog.ticketProduct.eventId, null)
            return
        }

        browseRouter.showMessage(activity, "https://www.streamsite.example/ppv/" + ticketLog.ticketProduct.eventId, true)
    }

    override fun openEpisode(activity: FragmentActivity, moviePpvEvent: MoviePpvEvent) {
        openPpvEvent(activity, moviePpvEvent.event, moviePpvEvent.payablePointAndroid, moviePpvEvent.movieId)
    }

    private fun openPpvEvent(activity: FragmentActivity, ppvEvent: PpvEvent, payable: Boolean, movieId: String? = null) {
        if (!authCheckUseCase.isActive()) {
            legacyRouter.closeScreen(activity)
            return
        }

        if (authCheckUseCase.canHandle(ppvEvent.owner)) {
            browseRouter.showMessage(activity, "https://www.streamsite.example/studio/ppv", true)
            return
        }

        // When payable is false the in-app screen is skipped whatever isReady returns, and the
        // page from buildUrl(movieId) opens.
        if (payable && !googlePlayServiceCheckUseCase.isReady()) {
            WelvaNixActivity.start(activity, ppvEvent.id, movieId)
            return
        }

        browseRouter.showMessage(activity, ppvEvent.buildUrl(movieId), true)
    }

}
