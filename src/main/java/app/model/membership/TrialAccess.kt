/*
 * A sealed, Serializable AccessLevel shaped like MembershipAccess, except that its Member also
 * records whether it is a trial.
 */
package app.model.membership

import java.io.Serializable

sealed class TrialAccess : Serializable, AccessLevel {
    override val isAll: Boolean get() = this is TrialAll
    override val isMemberOnly: Boolean get() = this is Member
    override val isPremiumOnly: Boolean get() = this is TrialPremium
    /**
     * True only for a Member with isTrial set, while isMemberOnly ignores isTrial.
     */
    override val isMemberOnlyTrial: Boolean get() = this is Member && this.isTrial
    object TrialAll : TrialAccess()
    data class Member(val isTrial: Boolean, val chatPublicType: PublicType) : TrialAccess()
    object TrialPremium: TrialAccess()
}
