/*
 * A sealed, Serializable AccessLevel whose flags follow from the subtype, and isMemberOnlyTrial is
 * always false.
 */
package app.model.membership

import java.io.Serializable

sealed class MembershipAccess : Serializable, AccessLevel {
    override val isAll: Boolean get() = this is AllAccess
    override val isMemberOnly: Boolean get() = this is Member
    override val isPremiumOnly: Boolean get() = this is PremiumAccess
    override val isMemberOnlyTrial: Boolean get() = false
    object AllAccess : MembershipAccess()
    /**
     * Only Member carries a PublicType, and none of the flags read it.
     */
    data class Member(val chatPublicType: PublicType) : MembershipAccess()
    object PremiumAccess: MembershipAccess()
}
