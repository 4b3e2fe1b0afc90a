/*
 * Bundles a Poll with a nullable votedIndex; neither is checked here.
 */
package app.poll

data class LivePoll(
    val poll: Poll,
    val votedIndex: Int?
)
