/*
 * Extends ApiClient for an activity and adds a SubsBridge that Koin resolves lazily on first
 * access.
 */
package app.api.controller

import android.app.Activity
import app.bridge.SubsBridge
import org.koin.java.KoinJavaComponent

class ActivityViewModelHolder(activity: Activity) : ApiClient(activity) {
    internal val viewModel by KoinJavaComponent.inject<SubsBridge>(SubsBridge::class.java)
}
