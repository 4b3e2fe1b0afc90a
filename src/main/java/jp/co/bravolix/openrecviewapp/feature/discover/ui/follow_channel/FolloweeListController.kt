/*
 * Builds the Epoxy list of subscribed memberships and followed channels from a paged resource,
 * with loading, error-with-retry and empty states. With data it adds an optional memberships
 * header and rows, then a spacer only when both groups are present. After that come an optional
 * followees header with a sort action and its rows, then a loading-more row while more pages
 * remain. Row and header clicks pass through small handler classes back to the FolloweeListener.
 * That listener's Lifecycle start() runs on retry and stop() runs when the loading-more row binds.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.follow_channel

import android.content.res.Resources
import android.view.View
import app.base.ErrorStateModel
import app.base.HeaderModel
import app.base.LoadingMoreModel
import app.base.SpacingModel
import app.base.ui.EmptyModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.channel.model.Channel
import app.channel.model.FolloweeDetail
import app.domain.resource.PagingResource
import app.subscription.Membership
import app.ui.binding.FolloweeModel as FolloweeItemModel
import app.ui.binding.MembershipChannelBindingModel as MembershipItemModel
import app.discover.followee.MembershipAndFollowee
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class FolloweeListController constructor(
    private val resources: Resources,
    private val listener: FolloweeListener
) : TypedEpoxyController<PagingResource<MembershipAndFollowee>>() {

    init {
        // Epoxy removes models whose id repeats within one build and keeps the first. For example,
        // a channel listed twice among followees shows only one row.
        setFilterDuplicates(true)
    }

    /**
     * A null resource adds no models.
     */
    override fun buildModels(data: PagingResource<MembershipAndFollowee>?) {
        data?.run {
            val listener = this@FolloweeListController.listener
            when {
                isLoadingWithoutValue() -> addLoadingFull()
                isFailed() -> ErrorStateModel().apply {
                    id("error")
                    retryClickListener(FolloweeRetryListener(listener))
                    spanSizeOverride(FolloweeSpanLookup.errorLookup)
                }.addTo(this@FolloweeListController)
                else -> {
                    // If the resource is neither loading nor failed and has no value, nothing is
                    // built.
                    val followeeData = value ?: return@run
                    // When both groups are empty only the empty-state model is shown. The return
                    // leaves buildModels entirely, so no loading-more row is added even when
                    // hasMore is true.
                    if (followeeData.memberships.isEmpty() && followeeData.followees.isEmpty()) {
                        buildEmpty()
                        return
                    }
                    if (followeeData.memberships.isNotEmpty()) {
                        buildMembershipsHeader()
                        buildMembershipList(followeeData.memberships)
                    }
                    // The spacer only separates two non-empty groups. Its height is read from a
                    // dimension resource in pixels.
                    if (followeeData.memberships.isNotEmpty() && followeeData.followees.isNotEmpty()) {
                        SpacingModel().apply {
                            id("spacing")
                            heightPx(resources.getDimension(R.dimen.followee_spacing))
                        }.addTo(this@FolloweeListController)
                    }
                    if (followeeData.followees.isNotEmpty()) {
                        buildFolloweesHeader()
                        buildFolloweeList(followeeData.followees)
                    }
                    if (this.hasMore) {
                        LoadingMoreModel().apply {
                            // The id is tied to the hash of the loaded data, so each change in
                            // content gives a new loading row id and its bind callback fires
                            // again.
                            id("loadingMore", followeeData.hashCode().toString())
                            spanSizeOverride(FolloweeSpanLookup.loadingLookup)
                            // Binding this row calls the listener's stop().
                            onBind(FolloweeLoadMoreCallback(followeeData, listener))
                        }.addTo(this@FolloweeListController)
                    }
                }
            }
        }
    }

    private fun buildMembershipsHeader() {
        HeaderModel().apply {
            id(MEMBERSHIPS_ID, HEADER_ID)
            title(resources.getString(R.string.is_subs))
        }.addTo(this)
    }

    private fun buildFolloweesHeader() {
        HeaderModel().apply {
            id(FOLLOWEES_ID, HEADER_ID)
            title(resources.getString(R.string.is_follow))
            sortLabel(resources.getString(R.string.sort))
            // The sort click ignores all of its arguments and only notifies the listener.
            onSortClick { _, _, _, _ -> this@FolloweeListController.listener.onSortClick() }
        }.addTo(this)
    }

    private fun buildMembershipList(memberships: List<Membership>) {
        memberships.forEach {
            MembershipItemModel().apply {
                // Row ids carry the group prefix, so the same channel in both groups gives two
                // distinct ids, such as memberships plus the owner id and followees plus the
                // channel id.
                id(MEMBERSHIPS_ID, it.owner.id)
                membership(it)
                onClick(MembershipClickHandler(it, this@FolloweeListController))
            }.addTo(this)
        }
    }

    private fun buildFolloweeList(followees: List<FolloweeDetail>) {
        followees.forEach {
            FolloweeItemModel().apply {
                id(FOLLOWEES_ID, it.channel.id)
                followee(it)
                // Each followee row gets two handlers that share one class, and the type constant
                // picks which listener callback runs.
                followeeClickListener(FolloweeItemClickHandler(FolloweeItemClickHandler.TYPE_FOLLOWEE, it, this@FolloweeListController))
                membershipClickListener(FolloweeItemClickHandler(FolloweeItemClickHandler.TYPE_MEMBERSHIP, it, this@FolloweeListController))
            }.addTo(this)
        }
    }

    private fun buildEmpty() {
        EmptyModel().apply {
            id(EMPTY_ID)
            icon(R.drawable.img_empty_favorite)
            message(resources.getString(R.string.message_empty_favorite_channel))
        }.addTo(this)
    }

    private class FolloweeLoadMoreCallback(
        private val value: Any,
        private val lifecycle: Lifecycle
    ) : OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onModelBound(model: LoadingMoreModel, view: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
            lifecycle.stop()
        }
    }

    private class FolloweeRetryListener(private val lifecycle: Lifecycle) : View.OnClickListener {
        override fun onClick(view: View?) {
            lifecycle.start()
        }
    }

    private class FolloweeItemClickHandler(
        private val type: Int,
        private val followee: FolloweeDetail,
        private val controller: FolloweeListController
    ) : OnModelClickListener<FolloweeItemModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(model: FolloweeItemModel, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
            // The followee is read from the clicked model. TYPE_FOLLOWEE reports the whole detail,
            // while TYPE_MEMBERSHIP reports only its channel.
            when (type) {
                TYPE_FOLLOWEE -> controller.listener.onFolloweeClick(model.followee)
                TYPE_MEMBERSHIP -> controller.listener.onMembershipClick(model.followee.channel)
                else -> throw NullPointerException()
            }
        }

        companion object {
            const val TYPE_FOLLOWEE = 0
            const val TYPE_MEMBERSHIP = 1
        }
    }

    private class MembershipClickHandler(
        private val membership: Membership,
        private val controller: FolloweeListController
    ) : OnModelClickListener<MembershipItemModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(model: MembershipItemModel, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
            // A membership row reports its owner through the same onMembershipClick callback used
            // by a followee row's membership button.
            controller.listener.onMembershipClick(model.membership.owner)
        }
    }

    /**
     * Both defined types return the full span, so error and loading rows fill the whole grid row.
     * Other type values throw.
     */
    private class FolloweeSpanLookup(private val type: Int) : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return when (type) {
                0 -> totalSpanCount
                1 -> totalSpanCount
                else -> throw NullPointerException()
            }
        }

        companion object {
            val errorLookup = FolloweeSpanLookup(0)
            val loadingLookup = FolloweeSpanLookup(1)
        }
    }

    /**
     * The Lifecycle parent supplies the start() and stop() methods that the retry and loading-more
     * callbacks call.
     */
    interface FolloweeListener : Lifecycle {
        fun onFolloweeClick(followee: FolloweeDetail)
        fun onSortClick()
        fun onMembershipClick(channel: Channel)
    }

    companion object {
        private const val SPACING = "spacing"
        private const val MEMBERSHIPS_ID = "memberships"
        private const val FOLLOWEES_ID = "followees"
        private const val EMPTY_ID = "empty"
        private const val HEADER_ID = "header"
    }
}
