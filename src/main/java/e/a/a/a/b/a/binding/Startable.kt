package e.a.a.a.b.a.binding

/**
 * Only a start call, with no matching stop.
 *
 * Screens implement it as onRetry, while the list controllers call start; both are one action.
 */
interface Startable {
    fun start() = onRetry()

    fun onRetry() {}
}
