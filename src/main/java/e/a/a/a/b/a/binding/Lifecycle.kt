package e.a.a.a.b.a.binding

/**
 * Paired start and stop calls.
 */
interface Lifecycle {
    fun start()

    fun stop()
}
