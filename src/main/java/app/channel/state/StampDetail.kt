/*
 * Pairs a stamp with the status that says whether it can be used.
 */
package app.channel.state

data class StampDetail(
    val stamp: Stamp,
    val status: StampStatus
) {
    enum class StampStatus {
        Available,
        RequireSubs,
        RequireMoreTier,
        RequiredPremium;

        companion object
    }
}
