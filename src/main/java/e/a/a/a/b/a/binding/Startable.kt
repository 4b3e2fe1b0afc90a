package e.a.a.a.b.a.binding

/**
 * Only a start call, with no matching stop.
 */
interface Startable {
    fun start()
}
