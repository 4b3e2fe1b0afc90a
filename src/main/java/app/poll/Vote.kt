/*
 * Serializable result for one choice; all values are stored as given, unchecked.
 */
package app.poll

import java.io.Serializable

data class Vote(
    val index: Int,
    val text: String,
    val count: Int,
    val ratio: Float,
    val rank: Int
) : Serializable
