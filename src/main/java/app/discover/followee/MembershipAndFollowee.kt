/*
 * Holds a list of memberships together with a list of followee details.
 */
package app.discover.followee

import app.channel.model.FolloweeDetail
import app.subscription.Membership

data class MembershipAndFollowee(
    val memberships: List<Membership>,
    val followees: List<FolloweeDetail>
)
