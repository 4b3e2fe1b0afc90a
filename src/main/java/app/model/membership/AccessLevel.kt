/*
 * Boolean access flags that AccessTier, MembershipAccess and TrialAccess each implement.
 */
package app.model.membership

interface AccessLevel {
    val isAll: Boolean
    val isMemberOnly: Boolean
    val isPremiumOnly: Boolean
    val isMemberOnlyTrial: Boolean
}
