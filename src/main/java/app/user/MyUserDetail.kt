/*
 * Pairs MyUser with a Set of hidden channel IDs, so repeated IDs are stored once.
 */
package app.user

data class MyUserDetail(
    val data: MyUser,
    /**
     * ブロックしているチャンネルのID
     */
    val hiddenChannelIds: Set<String>,
)
