/*
 * A Serializable purchase holding either a ticket id or a product id.
 */
package app.chat.model

import java.io.Serializable

sealed class Purchase2: Serializable {
    data class Ppv(val ticketId: String): Purchase2()
    data class Subs(val productId: String): Purchase2()
}
