/*
 * Maps a string resource id to its text, or to null.
 */
package app.tracking.screen

interface StringResolver {
    fun resolve(resId: Int): String?
}
