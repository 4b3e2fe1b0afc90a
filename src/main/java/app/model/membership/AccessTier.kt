/*
 * The enum form of AccessLevel: each of the first three flags is true for exactly one constant,
 * and both trial flags are always false.
 */
package app.model.membership

enum class AccessTier : AccessLevel {
    ALL, MEMBER, PREMIUM;

    override val isAll: Boolean
        get() = this == ALL
    override val isMemberOnly: Boolean
        get() = this == MEMBER

    override val isPremiumOnly: Boolean
        get() = this == PREMIUM

    override val isMemberOnlyTrial: Boolean = false
    val isMemberOnlyNoTrial: Boolean
        get() = false
}
