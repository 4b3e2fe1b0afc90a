/*
 * A choice of ALL or MEMBER, held by both Member subtypes.
 */
package app.model.membership

enum class PublicType {
    ALL, MEMBER
}
