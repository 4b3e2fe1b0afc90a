/*
 * The deletion states a chat item can be in: NONE, WILL_DELETE or FULL_DELETED.
 */
package app.chat.model

enum class DeleteStatus {
    NONE,
    WILL_DELETE,
    FULL_DELETED,
}
