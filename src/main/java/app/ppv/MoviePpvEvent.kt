/*
 * Links a movie id to a PpvEvent, with its own payablePointAndroid flag.
 */
package app.ppv

import java.io.Serializable

data class MoviePpvEvent(
    val movieId: String,
    val event: PpvEvent,
    val payablePointAndroid: Boolean
) : Serializable
