/*
 * Declares a single retry callback for implementers to react to a retry request.
 */
package app.base

interface ActionHandler {
    fun onRetry()
}
