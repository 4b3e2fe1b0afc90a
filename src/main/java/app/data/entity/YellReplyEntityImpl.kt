/*
 * Plain data class of three nullable ids, each null by default, with no Room annotations.
 */
package app.data.entity

data class YellReplyEntityImpl(
    val id: Long? = null,
    val legacyUserId: Long? = null,
    val yellReplyId: Long? = null
)
