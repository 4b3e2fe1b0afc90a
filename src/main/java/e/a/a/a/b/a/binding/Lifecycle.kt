package e.a.a.a.b.a.binding

/**
 * Paired start and stop calls.
 *
 * Screens implement them as onRetry and onLoadMore, while the list controllers call start and
 * stop; each pair is one action, so a screen overrides whichever name it uses.
 */
interface Lifecycle {
    fun start() = onRetry()

    fun stop() = onLoadMore()

    fun onRetry() {}

    fun onLoadMore() {}
}
