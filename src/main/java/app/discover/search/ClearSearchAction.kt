package app.discover.search

internal class ClearSearchAction(private val target: v0.k.f) : () -> Unit {
    override fun invoke() {
        // Each invocation forwards straight to the target.
        target.a()
    }
}
