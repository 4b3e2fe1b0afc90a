package app.chat.actions

/**
 * Class used to hold all the data for a username.
 */
data class ChannelName(
    val nickname: String?,
    val userColor: Int?,
    val isOfficial: Boolean,
    val isModerator: Boolean,
    val isPremium: Boolean,
    val isFresh: Boolean,
    val isWarned: Boolean,
    val subsBadgeUrl: String?,
    val subsTierAndMonth: Pair<Int, Int>?,
    val enabledOutline: Boolean
)
