/*
 * Holds important and normal counts; their sum, outside the constructor, is excluded from equals.
 */
package app.domain.notification

data class NotificationInfo(
    val importantCount: Int,
    val normalCount: Int
) {
    val totalCount = importantCount + normalCount
}
