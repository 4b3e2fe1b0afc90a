/*
 * Contract for objects that expose a string id.
 */
package app.domain.resource

interface Identifiable {
    val id: String
}
