/*
 * Serializable product record holding id, image URL and three integer amounts.
 */
package app.yell.model

import java.io.Serializable

data class YellProduct(
    val id: Long,
    val imageUrl: String,
    val points: Int,
    val yells: Int,
    val duration: Int
): Serializable
