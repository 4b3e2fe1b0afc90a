/*
 * Rebuilds the notification list from each PagingResource it receives. A loading state with no
 * value and a failure each produce a single full-width row. Otherwise one item is built per
 * notification, followed by a loading row when more pages exist. The listener's start, stop and
 * click callbacks carry user actions back out.
 */
package jp.co.bravolix.openrecviewapp.feature.notification.ui.more

import app.base.addLoadingFull
import app.base.errorPage
import e.a.a.a.b.a.binding.Lifecycle
import app.domain.notification.Notification as Notification2
import app.base.loadingMore
import app.domain.resource.PagingResource
import app.shared.lib.base.feature.notification.notificationItem
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController

class MoreNotificationController(
    private val listener: Listener
) : TypedEpoxyController<PagingResource<List<Notification2>>>() {

    init {
        // Models whose ids repeat are dropped; item ids are notification ids, so a notification
        // appearing twice shows once.
        setFilterDuplicates(true)
    }

    override
    fun buildModels(resource: PagingResource<List<Notification2>>?) {
        // A null resource builds no models, leaving the list empty.
        if (resource == null) return
        with(listener) {
            when {
                // Order matters: a failed resource shows the error page even when it still holds a
                // list.
                resource.isLoadingWithoutValue -> {
                    addLoadingFull()
                }
                resource.isFailed -> {
                    errorPage {
                        id("error")
                        retryClickListener { start() }
                        spanSizeOverride(SpanSizeResolver.NORMAL)
                    }
                }
                else -> {
                    val list = resource.value
                    if (list != null) {
                        buildImportant(list)

                        if (resource.hasMore) {
                            loadingMore {
                                // Mixing in the list hash gives the loading row a new id after
                                // every page, e.g. 20 then 40 items, so it binds again and can
                                // request another page.
                                id("loadingMore", list.hashCode().toString())
                                spanSizeOverride(SpanSizeResolver.LOADING)
                                // Binding this row calls stop, which asks the view model for the
                                // next page.
                                onBind { _, _, _ ->
                                    stop()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun buildImportant(data: List<Notification2>) {
        data.forEachIndexed { index, it ->
            notificationItem {
                id(it.id.toString())
                data(it)
                // Only the final index gets true; an empty list builds no items.
                lastItem(index == data.lastIndex)
                // The notification is read from the clicked model rather than captured from the
                // loop.
                onClick { model, _, _, _ ->
                    listener.onNotificationClick(model.data())
                }
            }
        }
    }

    interface Listener : Lifecycle {
        // notification click events
        fun onNotificationClick(data: Notification2)
    }

    /**
     * Both defined types return spanCount, so error and loading rows span the full width.
     */
    private class SpanSizeResolver(private val type: Int) : EpoxyModel.SpanSizeOverrideCallback {
        override
        fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
            return when (type) {
                0 -> spanCount
                1 -> spanCount
                else -> throw NullPointerException()
            }
        }

        companion object {
            val NORMAL = SpanSizeResolver(0)
            val LOADING = SpanSizeResolver(1)
        }
    }
}
