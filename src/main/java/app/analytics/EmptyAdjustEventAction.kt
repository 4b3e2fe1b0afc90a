/*
 * A do-nothing action for AdjustEvent, usable wherever an event callback is required.
 */
package app.analytics

import com.adjust.sdk.AdjustEvent

object EmptyAdjustEventAction : Function1<AdjustEvent, Unit> {
    override fun invoke(adjustEvent: AdjustEvent) {
    }
}
