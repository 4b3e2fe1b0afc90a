/*
 * Serializable pairing of a YellProduct with optional league id and member.
 */
package app.yell.model

import app.channel.model.Channel
import java.io.Serializable

data class YellDetail(
    val yell: YellProduct,
    val leagueId: String?,
    val selectedMember: Channel?
): Serializable
