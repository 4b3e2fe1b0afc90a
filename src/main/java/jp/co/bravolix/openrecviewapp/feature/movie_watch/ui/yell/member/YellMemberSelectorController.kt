/*
 * Builds the member picker from a resource holding a list of channels. A null resource builds
 * nothing. A resource with no value yet shows a full-screen loader, and a failed one shows an
 * error row whose retry calls the listener's start(). Otherwise there is one row per channel.
 * Tapping a row passes that row's channel to onMemberSelected. Because duplicate filtering is on,
 * members that share an id appear only once.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.yell.member

import android.view.View
import app.ui.epoxy.models.YellLeagueMemberModel as YellMemberItemModel
import app.ui.epoxy.models.yellMemberItemModel
import app.channel.model.Channel
import app.domain.resource.Resource
import app.base.addLoadingFull
import app.base.errorState
import e.a.a.a.b.a.binding.Startable
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController

class YellMemberSelectorController(
    private val listener: YellMemberListener
) : TypedEpoxyController<Resource<List<Channel>>?>() {

    init {
        // Filtering duplicates drops any later model whose id matches one already added in the
        // same build.
        setFilterDuplicates(true)
    }

    private fun buildMemberModel(members: List<Channel>) {
        members.forEach { member ->
            yellMemberItemModel {
                // The channel's id is the model id, so a repeated member gives a single row.
                id(member.id)
                channel(member)
                // The handler reads the channel from the tapped model, not from the loop variable.
                onClick(YellMemberClickHandler(member, this@YellMemberSelectorController))
            }
        }
    }

    /**
     * Loading-without-value is tested first. That way, a resource that is reloading but already
     * has members keeps showing them through the last branch.
     */
    override fun buildModels(data: Resource<List<Channel>>?) {
        data?.let { resource ->
            val l = listener
            when {
                resource.isLoadingWithoutValue() -> {
                    addLoadingFull(this)
                }
                resource.isFailed() -> {
                    errorState {
                        id("error")
                        onRetryClick(YellMemberRetryClickListener(l))
                        // The error row takes the full span count, so it fills the whole row of
                        // the grid.
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    }
                }
                else -> {
                    // A null member list in the last branch leaves the picker empty with no
                    // message.
                    resource.value?.let {
                        buildMemberModel(it)
                    }
                }
            }

        }
    }

    interface YellMemberListener : Startable {
        /**
         * The listener's start(), inherited from Startable, doubles as the retry action.
         */
        fun onMemberSelected(channel: Channel)
    }

    class YellMemberRetryClickListener(private val startable: Startable) : View.OnClickListener {
        override fun onClick(v: View?) {
            startable.start()
        }
    }

    private class YellMemberClickHandler(
        channel: Channel,
        private val controller: YellMemberSelectorController
    ) : OnModelClickListener<YellMemberItemModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: YellMemberItemModel,
            holder: DataBindingEpoxyModel.DataBindingHolder,
            clickedView: View?,
            position: Int
        ) {
            // The selection is the channel stored on the bound model, so it always matches what
            // that row displays.
            controller.listener.onMemberSelected(model.channel())
        }
    }
}
