/*
 * Routes playback permission prompts to the right screen. Every entry point returns silently
 * unless it has a FragmentActivity and the data it needs. Event-based calls go straight to the
 * content router; permission-based ones reduce to a subscription channel plus an optional
 * membership. That pair goes to the activity itself when it implements PlayerOptionListener, and
 * is otherwise shown as a panel through the fragment router.
 */
package app.account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.nav.ContentRouter
import app.nav.FragmentRouter
import app.ppv.MoviePpvEvent
import app.ppv.PpvEvent
import app.subscription.Membership
import app.subscription.SubsChannel
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission
import movie.watch.player.option.callback.PlayerOptionListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PlayPermissionDialog : KoinComponent {

    /**
     * Both routers are injected lazily and resolved on the first call that needs them.
     */
    private val dialogFactory by inject<FragmentRouter>()
    private val playDialogFactory by inject<ContentRouter>()

    fun showDialog(
        activityLike: Activity?,
        ppvEvent: MoviePpvEvent?,
    ) {
        val activity = activityLike as? FragmentActivity
        if (activity == null || ppvEvent == null) return

        playDialogFactory.openEpisode(activity, ppvEvent)
    }

    /**
     * The same for an event shown without a movie.
     */
    fun showDialog(
        activityLike: Activity?,
        ppvEvent: PpvEvent?,
    ) {
        val activity = activityLike as? FragmentActivity
        if (activity == null || ppvEvent == null) return

        playDialogFactory.openItem(activity, ppvEvent)
    }

    fun showPermission(
        activityLike: Activity?,
        permission: MoviePlayPagePermission?,
    ) {
        // Checks only for null here; the FragmentActivity check happens in showChannelDialog.
        if (activityLike == null || permission == null) return

        showChannelDialog(
            activityLike,
            permission.subsChannel,
            permission.membership,
        )
    }

    fun showChannelDialog(
        activityLike: Activity?,
        givenSubsChannel: SubsChannel?,
        membership: Membership?,
    ) {
        val activity = activityLike as? FragmentActivity
        if (activity == null) return

        // The membership's own channel takes precedence over the given one.
        val subsChannel = membership?.subsChannel
            ?: givenSubsChannel
            ?: return

        // An activity implementing PlayerOptionListener handles the choice itself, receiving the
        // possibly null membership, and no panel is opened.
        if (activity is PlayerOptionListener) {
            activity.onOptionSelected(subsChannel, membership)
        } else {
            dialogFactory.showPanel(activity, subsChannel, membership)
        }
    }
}
