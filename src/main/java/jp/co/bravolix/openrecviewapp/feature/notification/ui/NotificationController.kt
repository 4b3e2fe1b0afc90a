/*
 * Builds the notification screen from a paging resource of view data. A null resource shows
 * nothing. A resource still loading with no value shows a full-screen loader. A failed one shows
 * an error row whose retry calls the listener's start(). When both lists are empty it shows an
 * empty state. Otherwise the layout runs in order: the important section, then a spacer, divider
 * and spacer block that appears only when both lists have items, then the normal section. A
 * loading-more row is added last while more pages remain, and binding that row calls the
 * listener's stop(). Click handlers report the notification bound to the tapped model.
 */
package jp.co.bravolix.openrecviewapp.feature.notification.ui

import android.content.res.Resources
import android.view.View
import app.shared.lib.base.feature.notification.ImportantNotificationItemModel
import app.shared.lib.base.feature.notification.NormalNotificationItemModel
import app.shared.lib.base.feature.notification.importantNotificationItem
import app.shared.lib.base.feature.notification.normalNotificationItem
import app.notification.ui.NotificationViewData
import app.domain.notification.Notification as Notification2
import app.domain.resource.PagingResource
import app.base.LoadingMoreModel
import app.base.addEmptyState
import app.base.addLoadingFull
import app.base.dividerModel
import app.base.errorState
import e.a.a.a.b.a.binding.Lifecycle
import app.base.loadingMoreModel
import app.base.spaceModel
import app.base.titleModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

internal class NotificationController(
    private val listener: NotificationListener,
    private val resources: Resources
) : TypedEpoxyController<PagingResource<NotificationViewData>?>() {
    init {
        // When duplicate filtering is on, a model that reuses an earlier id in the same build is
        // dropped.
        setFilterDuplicates(true)
    }

    private fun buildDivider(viewData: NotificationViewData) {
        // The separator only appears between two non-empty sections. If either list is empty,
        // neither spacer nor divider is added.
        if (viewData.importantList.isNotEmpty() && viewData.normalList.isNotEmpty()) {
            spaceModel {
                // Both spacers share SPACING_ID, but each pairs it with a different title id. The
                // two ids stay distinct, so duplicate filtering does not drop the second spacer.
                id(SPACING_ID, IMPORTANT_TITLE_ID)
                // Resources.getDimension returns pixels as a float, already scaled for the screen
                // density.
                height(resources.getDimension(R.dimen.important_notification_spacing))
            }
            dividerModel {
                id(DIVIDER_ID)
            }
            spaceModel {
                id(SPACING_ID, NORMAL_TITLE_ID)
                height(resources.getDimension(R.dimen.normal_notification_spacing))
            }
        }
    }

    private fun buildImportant(data: List<Notification2>, showSeeMore: Boolean) {
        // An empty list adds neither the title nor any items.
        if (data.isEmpty()) return
        titleModel {
            id(IMPORTANT_TITLE_ID)
            text(resources.getString(R.string.important_notification))
            // The see-more tap is attached only when showSeeMore is set. Otherwise no click
            // listener is given to the title.
            if (showSeeMore) {
                onClick(
                    View.OnClickListener {
                        listener.onSeeMoreClicked()
                    }
                )
            }
        }
        data.forEachIndexed { index, notification ->
            importantNotificationItem {
                id(notification.id.toString())
                data(notification)
                // Only the final row is flagged. With three notifications, index 2 gets true and
                // indexes 0 and 1 get false.
                isLast(index == data.lastIndex)
                // The handler reports the notification bound to the tapped model through the
                // controller's listener.
                onClick(NotificationItemClickHandler(notification, index, this@NotificationController, data))
            }
        }
    }

    private fun buildNormal(data: List<Notification2>) {
        // An empty normal list adds no title, so the screen can show the important section alone.
        if (data.isEmpty()) return
        titleModel {
            id(NORMAL_TITLE_ID)
            text(resources.getString(R.string.notification))
        }
        data.forEach { notification ->
            normalNotificationItem {
                id(notification.id.toString())
                data(notification)
                // Normal rows report taps the same way as important rows, through
                // onNotificationClicked.
                onClick(NotificationDataClickHandler(notification, this@NotificationController))
            }
        }
    }

    /**
     * The checks run in this order: null, then loading with no value, then failure, then content.
     * A failed resource shows the error row even if it still holds earlier data.
     */
    override fun buildModels(resource: PagingResource<NotificationViewData>?) {
        val l = listener
        when {
            resource == null -> Unit
            resource.isLoadingWithoutValue() -> {
                addLoadingFull(this)
            }
            resource.isFailed() -> {
                errorState {
                    id("error")
                    onRetryClick(NotificationRetryClickListener(l))
                    // getSpanSize returns totalSpanCount whatever the kind, so both SPAN_ONE and
                    // SPAN_FULL make a row span the full width.
                    spanSizeOverride(NotificationSpanSizeLookup.SPAN_ONE)
                }
            }
            else -> {
                // A null value on a non-failed, non-loading resource builds nothing.
                resource.value?.let { viewData ->
                    if (viewData.normalList.isEmpty() && viewData.importantList.isEmpty()) {
                        val title = resources.getString(R.string.message_empty_notice)
                        // The empty state appears only when both lists are empty. One non-empty
                        // list is enough to show the sections.
                        addEmptyState(this, R.drawable.img_empty_notification_100x100_01, title)
                    } else {
                        buildImportant(viewData.importantList, viewData.showSeeMore)
                        buildDivider(viewData)
                        buildNormal(viewData.normalList)
                        // The loading-more row follows the resource's hasMore flag. It disappears
                        // once there are no further pages.
                        if (resource.hasMore) {
                            loadingMoreModel {
                                // Adding the view data's hash code to the id gives changed data a
                                // new id. Epoxy then treats the row as a new model rather than the
                                // one kept from the previous build.
                                id("loadingMore", viewData.hashCode().toString())
                                spanSizeOverride(NotificationSpanSizeLookup.SPAN_FULL)
                                // Binding the row is the trigger here. Each time the loading-more
                                // row is bound, the callback calls stop() on the listener.
                                onBind(NotificationLoadMoreCallback(viewData, this@NotificationController, resource, l, this@NotificationController))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lifecycle provides start() and stop(). The controller uses start() for retry and stop() when
     * the loading-more row is bound.
     */
    interface NotificationListener : Lifecycle {
        fun onSeeMoreClicked()

        fun onNotificationClicked(notification: Notification2)
    }

    private class NotificationRetryClickListener(private val lifecycle: Lifecycle)
        : View.OnClickListener {
        override fun onClick(v: View?) {
            // A retry only calls start(). The new resource reaches this controller through its
            // data.
            lifecycle.start()
        }
    }

    private class NotificationItemClickHandler(
        notification: Notification2,
        index: Int,
        private val controller: NotificationController,
        val list: List<Notification2>
    ) : OnModelClickListener<ImportantNotificationItemModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: ImportantNotificationItemModel,
            holder: DataBindingEpoxyModel.DataBindingHolder,
            clickedView: View?,
            position: Int
        ) {
            // The important row's tap passes the notification stored on the model, so it matches
            // the row the user saw.
            controller.listener.onNotificationClicked(model.data())
        }

    }

    private class NotificationDataClickHandler(
        notification: Notification2,
        private val controller: NotificationController
    ) : OnModelClickListener<NormalNotificationItemModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: NormalNotificationItemModel,
            holder: DataBindingEpoxyModel.DataBindingHolder,
            clickedView: View?,
            position: Int
        ) {
            controller.listener.onNotificationClicked(model.data())
        }
    }

    private class NotificationLoadMoreCallback(
        private val item: Any,
        epoxyController: EpoxyController,
        resource: PagingResource<NotificationViewData>,
        private val lifecycle: Lifecycle,
        owner: NotificationController
    ) : OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onModelBound(
            model: LoadingMoreModel?,
            holder: DataBindingEpoxyModel.DataBindingHolder?,
            position: Int
        ) {
            // Only stop() is called. The bound model, holder and position are not examined.
            lifecycle.stop()
        }
    }

    /**
     * The constructor is private, so the two companion instances are the only lookups.
     */
    class NotificationSpanSizeLookup private constructor(private val kind: Int)
        : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return totalSpanCount
        }

        companion object {
            val SPAN_ONE = NotificationSpanSizeLookup(0)
            val SPAN_FULL = NotificationSpanSizeLookup(1)
        }
    }

    /**
     * These keys are combined in pairs for the spacer ids, which keeps every header and separator
     * id in one build unique.
     */
    companion object {
        private const val DIVIDER_ID = "divider_id"
        private const val IMPORTANT_TITLE_ID = "important_title_id"
        private const val NORMAL_TITLE_ID = "normal_title_id"
        private const val SPACING_ID = "spacing_id"
    }
}
