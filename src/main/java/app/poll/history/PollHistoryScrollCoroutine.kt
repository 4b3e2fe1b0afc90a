/*
 * Serves as a suspending position callback that smooth-scrolls the poll history list; it does not
 * suspend itself.
 */
package app.poll.history

import app.ui.binding4.SpacedListBinding
import e.a.a.a.b.a.binding.SnapScroller

class PollHistoryScrollCoroutine(
    private val binding: SpacedListBinding,
) : suspend (Int) -> Unit {

    /**
     * Posting queues the scroll on the root view's message queue, so it runs after work already
     * waiting there rather than inside the caller.
     */
    override suspend fun invoke(position: Int) {
        binding.root.post(
            ScrollToPositionRunnable(
                binding,
                position
            )
        )
    }

    private class ScrollToPositionRunnable(
        private val binding: SpacedListBinding,
        private val position: Int
    ) : Runnable {

        override fun run() {
            val recyclerView = binding.recycler
            val layoutManager = recyclerView.layoutManager
            val smoothScroller = SnapScroller(
                recyclerView,
                -1,
                recyclerView.context
            ).apply {
                targetPosition = position
            }
            // With no layout manager attached yet, nothing scrolls.
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
}
