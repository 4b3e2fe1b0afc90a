/*
 * Turns a list of followees into one clickable row each for an Epoxy list, and passes a tap on a
 * row to the listener with that row's channel.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.info

import android.view.View
import app.channel.model.Channel
import app.channel.model.Followee
import app.ui.epoxy.models.CastFollowItemModel as CastFollowItemModel_
import com.airbnb.epoxy.TypedEpoxyController

class CastFollowDialogController(
    private val listener: CastFollowListener
) : TypedEpoxyController<List<Followee>>() {

    override fun buildModels(data: List<Followee>?) {
        data ?: return

        for (followee in data) {
            val model = CastFollowItemModel_()
            // The channel id is the model id, so Epoxy can match each row across rebuilds of the
            // same list.
            model.id(followee.channel.id)

            model.followee(followee)

            model.onClickListener(View.OnClickListener {
                listener.onCastClick(followee.channel)
            })

            add(model)
        }
    }

    interface CastFollowListener {
        fun onCastClick(channel: Channel)
    }
}
