/*
 * Marker interface with no members that extends LifecycleObserver.
 */
package app.base

import androidx.lifecycle.LifecycleObserver

interface LifecycleListener : LifecycleObserver {
}
