/*
 * Adds Kotlin builder functions on EpoxyController that create a notification row model, let the
 * lambda configure it and then add it.
 */
package app.shared.lib.base.feature.notification

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the notification rows, in the shape Epoxy's processor generates.
 */

inline fun EpoxyController.importantNotificationItem(modelInitializer: ImportantNotificationItemModelBuilder.() -> Unit) {
    // The initializer runs before addTo, so the id and every value must be set inside it.
    ImportantNotificationItemModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * Builds the same model type as importantNotificationItem.
 */
inline fun EpoxyController.notificationItem(modelInitializer: ImportantNotificationItemModelBuilder.() -> Unit) {
    ImportantNotificationItemModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.normalNotificationItem(modelInitializer: NormalNotificationItemModelBuilder.() -> Unit) {
    NormalNotificationItemModel().apply {
        modelInitializer()
    }.addTo(this)
}
