/*
 * Works out what a viewer may do on a movie play page (play the video, send chat, send comments)
 * and whether an appeal or a device-limit notice applies. createPermission picks one of three data
 * variants, Ppv, Subs or Normal, from the movie flags and the user's tier. Each variant derives
 * its flags from its constructor values. updateCharge and updateExceedsDeviceLimit return copies
 * so that the flags are derived again. isChangedPermission compares two results flag by flag.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

import app.base.booleanOrFalse
import app.endpoints.VideoPrefs
import app.ppv.MoviePpvEvent
import app.subscription.Charge
import app.subscription.ChargeStatus
import app.subscription.Membership
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import java.io.Serializable
import java.util.Date

/**
 * Only subtypes that implement Permission grant anything; the has* accessors below give false for
 * Disabled.
 */
sealed class MoviePlayPagePermission : Serializable {
    abstract val movie: Movie
    abstract val subsChannel: SubsChannel?
    abstract val membership: Membership?
    abstract val subsProducts: List<SubsProduct>?

    // can play video / send chat / send comment
    interface Permission {
        val movie: Movie
        val movieExceedsDeviceLimit: Boolean

        val superPermission: Boolean

        // can play video
        val videoPermission: Boolean

        // can send chat
        val chatPermission: Boolean

        // can send comment
        val commentPermission: Boolean

        val isExceedsDeviceLimit: Boolean

        // Gives false for null and true when the other value is not a Permission; otherwise it is
        // true only if one of the four compared flags differs, and superPermission itself is not
        // compared.
        fun isChanged(permission: MoviePlayPagePermission?): Boolean {
            permission ?: return false
            return when {
                permission !is Permission -> true
                videoPermission != permission.videoPermission ||
                        chatPermission != permission.chatPermission ||
                        commentPermission != permission.commentPermission ||
                        isExceedsDeviceLimit != permission.isExceedsDeviceLimit -> true
                else -> false
            }
        }
    }

    interface MemberPermission : Permission {
        val memberPermission: Boolean
        val requiredAppeal: Boolean

        override val superPermission get() = isMyMovie(movie) || movie.isSecret

        /**
         * && binds tighter than ||, so a super permission always plays. Otherwise the device limit
         * must not be exceeded and the user must be a member or on trial. Example: not super,
         * limit not exceeded, no membership and a trial movie give isTrial true, so the video
         * plays.
         */
        override val videoPermission get() = superPermission || !movieExceedsDeviceLimit && (memberPermission || isTrial)

        /**
         * Non-players may still chat when chat is not limited to members and the movie is not an
         * archived live.
         */
        override val chatPermission get() = videoPermission || !movie.isChatPublicTypeMember && !movie.isArchiveLive

        override val commentPermission get() = videoPermission || !movie.isChatPublicTypeMember

        /**
         * A super permission hides the device-limit state even when the limit flag is set.
         */
        override val isExceedsDeviceLimit get() = !superPermission && movieExceedsDeviceLimit

        /**
         * A differing memberPermission counts as a change only when both sides are
         * MemberPermission; against Normal only the shared flags are compared.
         */
        override fun isChanged(permission: MoviePlayPagePermission?) = when {
            permission == null -> false
            permission is Permission && (permission !is MemberPermission || memberPermission == permission.memberPermission) -> super.isChanged(permission)
            else -> true
        }

        val isTrial: Boolean get() = movie.isPublicTypeMemberTrial && !memberPermission
    }

    val hasVideoPermission get() = (this as? Permission)?.videoPermission ?: false
    val hasChatPermission get() = (this as? Permission)?.chatPermission ?: false
    val hasCommentPermission get() = (this as? Permission)?.commentPermission ?: false
    /**
     * Normal has no memberPermission field, so for it an active membership alone counts.
     */
    val hasMemberPermission
        get() = when (this) {
            is Subs -> memberPermission
            is Ppv -> memberPermission
            is Normal -> membership?.isActive.booleanOrFalse
            else -> false
        }

    val isDeviceLimit get() = (this as? Permission)?.isExceedsDeviceLimit ?: false
    /**
     * For Normal, an appeal is needed when the movie has a subscription channel but the membership
     * is missing or inactive.
     */
    val isRequiredAppeal: Boolean
        get() = when (this) {
            is Subs -> requiredAppeal
            is Ppv -> requiredAppeal
            is Normal -> subsChannel != null && !isActiveMembership
            else -> false
        }
    val isMemberTrial get() = (this as? MemberPermission)?.isTrial ?: false
    val ppv get() = this as? Ppv
    val subs get() = this as? Subs
    val isActiveMembership get() = membership?.isActive.booleanOrFalse
    /**
     * A product id not found in subsProducts gives tier 0. A missing, inactive or productless
     * membership gives -1, so a non-member stays below even tier 0.
     */
    val requiredSubsProductTier get() = subsProductTier(movie.requiredSubsProductId)
    val mySubsProductTier get() = myTier(membership)

    fun isChangedPermission(permission: MoviePlayPagePermission?) = (this as? Permission)?.isChanged(permission) ?: false

    fun subsProductTier(subsProductId: String?) = subsProducts?.firstOrNull { it.id == subsProductId }?.tier ?: 0

    data class Ppv(
        override val movie: Movie,
        override val movieExceedsDeviceLimit: Boolean,
        override val subsChannel: SubsChannel?,
        override val membership: Membership?,
        override val subsProducts: List<SubsProduct>?,
        val moviePpvEvent: MoviePpvEvent?,
        val hasTicket: Boolean
    ) : MoviePlayPagePermission(), MemberPermission {

        /**
         * Set once from the ticket and the super check, so a ticket gained later needs a new Ppv
         * instance.
         */
        override val memberPermission = hasTicket || superPermission
        override val requiredAppeal = !memberPermission

        val ppvEvent = moviePpvEvent?.event
        val webUrl = ppvEvent?.buildUrl(movie.identifyId)
    }

    data class Subs(
        override val movie: Movie,
        override val movieExceedsDeviceLimit: Boolean,
        override val subsChannel: SubsChannel?,
        override val membership: Membership?,
        override val subsProducts: List<SubsProduct>?
    ) : MoviePlayPagePermission(), MemberPermission {

        private val activeMembership = membership?.takeIf { it.isActive }
        private val inactiveMembership = membership?.takeIf { !it.isActive }
        private val minimumSubsProductTier = subsProducts?.minBy { it.tier }?.tier ?: 0
        /**
         * && binds before ||: this needs an active membership at or above the required tier, or a
         * super permission. Example: my tier 1 and required tier 2 give false; with no membership
         * activeMembership is null, so the result is false.
         */
        override val memberPermission: Boolean = activeMembership != null && mySubsProductTier >= requiredSubsProductTier || superPermission
        /**
         * An active member below the required tier gets false here even though memberPermission is
         * also false.
         */
        override val requiredAppeal: Boolean = !memberPermission && activeMembership == null
        /**
         * Example: product tiers 1, 2 and 3 with a required tier of 2 give 2 > 1, so true. A
         * required id not in the list gives tier 0, so false.
         */
        val isRequiredHigherPlan: Boolean = requiredSubsProductTier > minimumSubsProductTier
        /**
         * Names of the products at or above the required tier, one per line; empty when
         * subsProducts is null.
         */
        val higherPlansString: String =
            subsProducts?.filter { it.tier >= requiredSubsProductTier }
                ?.joinToString("\n") { it.name } ?: ""
        /**
         * Only an active membership can report unsubscribing.
         */
        val isUnsubscribing: Boolean = activeMembership?.charge?.status == ChargeStatus.UNSUBSCRIBING

        // inactive membership whose badge reset date has not passed yet
        val badgeResetAlertMembership: Membership? = inactiveMembership?.takeIf { it.badgeResetAt?.before(Date(System.currentTimeMillis())) == false }
    }

    data class Normal(
        override val movie: Movie,
        override val movieExceedsDeviceLimit: Boolean = false,
        override val subsChannel: SubsChannel? = null,
        override val membership: Membership? = null,
        override val subsProducts: List<SubsProduct>? = null
    ) : MoviePlayPagePermission(), Permission {

        /**
         * Chat and comment follow video, so without a super permission only the device limit can
         * block a Normal movie.
         */
        override val superPermission: Boolean = isMyMovie(movie) || movie.isSecret
        override val videoPermission = superPermission || !movieExceedsDeviceLimit
        override val chatPermission = videoPermission
        override val commentPermission = videoPermission
        override val isExceedsDeviceLimit = !superPermission && movieExceedsDeviceLimit

        /**
         * create turns the device limit off and leaves out subscription data, so every grant flag
         * comes out true.
         */
        companion object {
            @JvmStatic
            fun create(movie: Movie) =
                Normal(movie = movie)
        }
    }

    /**
     * Disabled is not a Permission, so its flags and isChangedPermission are all false, and the
     * update functions return it unchanged.
     */
    object Disabled : MoviePlayPagePermission() {
        override val movie: Movie = Movie()
        override val subsChannel: SubsChannel? = null
        override val membership: Membership? = null
        override val subsProducts: List<SubsProduct>? = null
    }

    /**
     * isMyMovie needs both checks, and isMe is given the movie's userId.
     */
    object PreferencesWrapper {
        val isLogin
            get() = VideoPrefs.isAutoPlayEnabled()

        fun isMe(userId: Long) = VideoPrefs.hasBitrate(userId)
    }

    companion object {

        // return 無料会員の場合は -1, それ以外はtier（ランク）
        private fun myTier(membership: Membership?) =
            if (membership?.isActive == true) membership.subsProduct?.tier
                ?: -1 else -1

        // return tier（ランク）, subsProductsがnullか、該当するproductがない場合は、0で返す
        private fun subsProductTier(
            subsProducts: List<SubsProduct>?,
            subsProductId: String?
        ) = subsProducts?.firstOrNull { it.id == subsProductId }?.tier ?: 0

        @JvmStatic
        fun createPermission(
            movie: Movie, movieV5: MovieV5Item, movieDetailV5Item: MovieDetailV5Item?, subsProducts: List<SubsProduct>?
        ): MoviePlayPagePermission {

            val membership = movieDetailV5Item?.getMembership(movieV5.channel)
            // A missing detail item means no membership, no ticket and no device limit.
            val movieExceedsDeviceLimit = movieDetailV5Item?.isExceedsDeviceLimit.booleanOrFalse

            // return tier（ランク）, subsProductsがnullか、該当するproductがない場合は、0で返す
            val requiredSubsProductTier = subsProductTier(subsProducts, movie.requiredSubsProductId)

            // return ユーザーのtier（ランク）
            // 無料会員の場合は -1
            val mySubsProductTier = myTier(membership)

            // A PPV movie uses Ppv unless it is also a subscription movie that the user's tier
            // already covers. Example: a PPV and subs movie with required tier 2 and user tier -1
            // gives 2 > -1, so Ppv; with user tier 3 it gives Subs.
            return if (movie.isPpv && (!movie.isSubs || requiredSubsProductTier > mySubsProductTier)) {

                val moviePpvEvent = movieV5.moviePpvEvent
                val hasTicket = movieDetailV5Item?.hasPpvTicker().booleanOrFalse
                Ppv(movie, movieExceedsDeviceLimit, movieV5.subsChannel, membership, subsProducts, moviePpvEvent, hasTicket)
            } else when {
                movie.isSubs -> Subs(movie, movieExceedsDeviceLimit, movieV5.subsChannel, membership, subsProducts)
                else -> Normal(movie, movieExceedsDeviceLimit, movieV5.subsChannel, membership, subsProducts)
            }
        }

        @JvmStatic
        fun updateCharge(permission: MoviePlayPagePermission, charge: Charge?): MoviePlayPagePermission {
            charge ?: return permission

            // The membership is rebuilt with the new charge and all other fields kept. With no
            // membership the copy stays null, so the charge is dropped.
            val membership = permission.membership?.let { m ->
                Membership(
                    m.isActive, m.startedAt, m.badgeResetAt, m.subsChannel, m.subsProduct, m.badge, charge
                )
            }
            // copy runs each data class's initialisers again, so stored flags such as
            // Subs.isUnsubscribing reflect the new charge.
            return when (permission) {
                is Subs -> permission.copy(membership = membership)
                is Normal -> permission.copy(membership = membership)
                is Ppv -> permission.copy(membership = membership)
                else -> permission
            }
        }

        @JvmStatic
        fun updateExceedsDeviceLimit(permission: MoviePlayPagePermission, isExceedsDeviceLimit: Boolean) =
            when {
                // This compares against isDeviceLimit, which is false under a super permission. So
                // a super permission given false returns the same instance even if its stored flag
                // is true.
                permission.isDeviceLimit == isExceedsDeviceLimit -> permission
                else -> when (permission) {
                    is Ppv -> permission.copy(movieExceedsDeviceLimit = isExceedsDeviceLimit)
                    is Subs -> permission.copy(movieExceedsDeviceLimit = isExceedsDeviceLimit)
                    is Normal -> permission.copy(movieExceedsDeviceLimit = isExceedsDeviceLimit)
                    else -> permission
                }
            }

        private fun isMyMovie(movie: Movie) = PreferencesWrapper.run { isLogin && isMe(movie.userId) }
    }
}
