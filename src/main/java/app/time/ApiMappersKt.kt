/*
 * Converts API v5 response objects for movies, channels, memberships, subscription orders,
 * playlist entries and point logs into the app's domain models. A MovieResponse goes through
 * toMovie, which picks a VideoItem subtype from is_live and onair_status and then either calls
 * toComingUpMovie or toOnAirMovie or builds the Uploaded or Archive item inline. toChannel,
 * getViewCount, toDeviceType and toPublicType are shared helpers across those paths. Optional
 * fields usually fall back to empty strings, zero, false or EpochTime.EPOCH, while ids, channel
 * and subscription objects are read with !!, so a missing one throws NullPointerException.
 * toModels is where per-item failures are caught and the failing items dropped.
 */
package app.time

import app.base.booleanOrFalse
import app.legacy.observer.AppContext.getFormattedString
import app.base.getStringRes
import app.base.isSameDay
import app.base.toCalendar
import app.base.toCaptureModel
import app.base.toCastGame
import app.base.toDate
import app.base.toFormattedHmm
import app.base.toFormattedMonthDay
import app.base.toGameModel
import app.base.toMovieMedia
import app.base.toPermissions
import app.base.toSubsChannel
import app.base.toSubsModel
import app.base.toSubsProduct
import app.channel.model.Channel
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.ChannelType
import app.chat.model.DeleteStatus
import app.chat.model.DevicePlatform
import app.chat.model.VideoItem
import app.domain.resource.ImageUrl
import app.error2.MessageException2
import app.model.membership.AccessTier
import app.model.membership.MembershipAccess
import app.model.membership.PublicType
import app.model.membership.TrialAccess
import app.movie.upload.MyUploadedMovie
import app.movie.upload.ToggleStatus
import app.movie.upload.UploadStatus
import app.playlist2.ContentEntry
import app.purchase.PayType
import app.purchase.PurchaseStatus
import app.subscription.Charge
import app.subscription.ChargeStatus
import app.subscription.Membership
import app.subscription.SubsOrder
import app.util.locale.LocaleSettings
import app.support.util.Logger2

import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MembershipResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PlaylistCaptureResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PlaylistMovieResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PointLogResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsOrderResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5SubsPlatform

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Null cre_dt throws IllegalArgumentException, and text not matching the pattern makes parse throw
 * ParseException. The text is read in the device's default time zone. A new SimpleDateFormat is
 * built per call because that class is not safe to share across threads.
 */
fun parseCreDate(response: PointLogResponse): Date {
    return response.cre_dt?.let {
        val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).parse(it)
        date
    } ?: throw IllegalArgumentException("Required value was null.")
}

/**
 * Only the first on-air broadcast movie is kept, and a null or empty list yields a null movie.
 * toOnAirMovie's !! reads apply to that first entry.
 */
fun toChannelWithOnAirMovie(response: ChannelResponse): ChannelWithOnAirMovie {
    return ChannelWithOnAirMovie(
        toChannel(response),
        response.onair_broadcast_movies?.firstOrNull()?.let { toOnAirMovie(it) }
    )
}

/**
 * Only the exact string "member" gives MEMBER. Null and every other value, including
 * "member_trial", give ALL.
 */
fun toChatPublicType(value: String?): PublicType {
    return if (value == "member") PublicType.MEMBER else PublicType.ALL
}

/**
 * The schedule text is computed once, from the clock at mapping time, so it is not refreshed
 * later. A missing will_start_at becomes EpochTime.EPOCH.
 */
fun toComingUpMovie(response: MovieResponse): VideoItem.ComingUp {
    return VideoItem.ComingUp(
        id = response.id!!,
        legacyId = response.movie_id!!,
        title = response.title ?: "",
        introduction = response.introduction ?: "",
        thumbnailUrl = response.s_thumbnail_url ?: "",
        channel = toChannel(response.channel!!),
        game = response.game?.let { toGameModel(it) },
        tags = response.tags ?: listOf(),
        totalViews = getViewCount(response),
        totalYells = response.total_yells ?: 0,
        publishedAt = response.published_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        publicType = toPublicType(response),
        subsChannel = response.subs_channel?.let { it.toSubsChannel() },
        permissions = response.permissions.toPermissions,
        deviceType = toDeviceType(response.device_type),
        schedule = (response.will_start_at?.let { toDate(it) } ?: EpochTime.EPOCH).let { start ->
            val now = Date(System.currentTimeMillis())
            // In Japanese, a start on today's date shows the daily string plus the start time, and
            // any other start shows month and day. If will_end_at is present, an end on the
            // start's day adds only its time and a later end adds its month and day. For example,
            // a show running today from 20:00 to 22:00 gives "<daily> 20:00 - 22:00", though the
            // exact shape depends on toFormattedHmm.
            if (LocaleSettings.currentLanguage() == LocaleSettings.Language.JP) {
                val months = toFormattedMonthDay(start)
                val timeHm = toFormattedHmm(start)
                if (isSameDay(toCalendar(start), toCalendar(now))) {
                    getStringRes(R.string.daily) + " " + timeHm
                } else {
                    months
                }.let { timeHint ->
                    response.will_end_at?.let { toDate(it) }?.let { willEndAt ->
                        val endText = if (isSameDay(
                                toCalendar(willEndAt),
                                toCalendar(start)
                            )
                        ) {
                            // same day
                            toFormattedHmm(willEndAt)
                        } else {
                            //different day
                            toFormattedMonthDay(willEndAt)
                        }
                        "$timeHint - $endText"
                    } ?: timeHint
                }
            } else {
                // Other languages get a countdown in whole hours, with integer division truncating
                // toward zero. At 90 minutes ahead, diffSeconds is 5400 and hours is 1. At 59
                // minutes ahead, or for any past start including EPOCH, hours is 0 or below, which
                // falls into the first branch.
                val diffSeconds = (start.time - now.time) / 1000
                val hours = (diffSeconds / 3600).toInt()
                if (hours <= 0) {
                    // Past or imminent starts are shown with zero hours, never a negative count.
                    getFormattedString(R.string.in_hours, 0)
                } else if (hours <= 24) {
                    // Exactly 24 hours still uses the hours-only string.
                    getFormattedString(R.string.in_hours, hours)
                } else {
                    // At 50 hours ahead, days is 2 and hours % 24 is 2, giving in_day_hours(2, 2).
                    val days = hours / 24
                    getFormattedString(R.string.in_day_hours, days, hours % 24)
                }
            }
        }
    )
}

/**
 * Null and any code outside 0 to 2 fall back to PC, the same as code 0.
 */
fun toDeviceType(value: Int?): DevicePlatform {
    return when (value) {
        0 -> DevicePlatform.PC
        1 -> DevicePlatform.IOS
        2 -> DevicePlatform.Android
        else -> DevicePlatform.PC
    }
}

/**
 * Branch order matters. Anything whose is_live is not true, whether false or null, becomes
 * Uploaded regardless of onair_status. A live movie with onair_status 0, 1 or 2 becomes ComingUp,
 * OnAir or Archive respectively.
 */
fun toMovie(response: MovieResponse): VideoItem {
    when {
        response.is_live != true -> {
            return VideoItem.Uploaded(
                id = response.id!!,
                legacyId = response.movie_id!!,
                title = response.title ?: "",
                introduction = response.introduction ?: "",
                thumbnailUrl = response.s_thumbnail_url ?: "",
                channel = toChannel(response.channel!!),
                game = response.game?.let { toGameModel(it) },
                tags = response.tags ?: listOf(),
                totalViews = getViewCount(response),
                totalYells = response.total_yells ?: 0,
                publishedAt = response.published_at?.let { toDate(it) } ?: EpochTime.EPOCH,
                publicType = response.getAccessLevel(),
                subsChannel = response.subs_channel?.let { it.toSubsChannel() },
                permissions = response.permissions.toPermissions,
                deviceType = toDeviceType(response.device_type),
                media = response.media?.toMovieMedia(),
                playTime = response.play_time ?: 0L
            )
        }
        response.onair_status == 0 -> {
            return toComingUpMovie(response)
        }
        response.onair_status == 1 -> {
            return toOnAirMovie(response)
        }
        response.onair_status == 2 -> {
            // Archive uses MembershipAccess rather than TrialAccess, so "member" and
            // "member_trial" both become Member and the trial distinction is lost here.
            return VideoItem.Archive(
                id = response.id!!,
                legacyId = response.movie_id!!,
                title = response.title ?: "",
                introduction = response.introduction ?: "",
                thumbnailUrl = response.s_thumbnail_url ?: "",
                isMobile = response.is_mobile ?: false,
                channel = toChannel(response.channel!!),
                game = response.game?.let { toGameModel(it) },
                tags = response.tags ?: listOf(),
                media = response.media?.toMovieMedia(),
                broadcastType = response.broadcast_type.let {
                    ChannelType.Normal
                },
                totalViews = getViewCount(response),
                totalYells = response.total_yells ?: 0L,
                publishedAt = response.published_at?.let { toDate(it) } ?: EpochTime.EPOCH,
                startedAt = response.started_at?.let { toDate(it) } ?: EpochTime.EPOCH,
                playTime = response.play_time ?: 0L,
                publicType = when (response.public_type) {
                    "member", "member_trial" -> MembershipAccess.Member(
                        chatPublicType = toChatPublicType(response.chat_public_type),
                    )
                    "premium" -> MembershipAccess.PremiumAccess
                    else -> MembershipAccess.AllAccess
                },
                subsChannel = response.subs_channel?.let { it.toSubsChannel() },
                permissions = response.permissions.toPermissions,
                deviceType = toDeviceType(response.device_type),
                archiveStatus = when (response.archive_status) {
                    "WILL_DELETE" -> DeleteStatus.WILL_DELETE
                    "FULL_DELETED" -> DeleteStatus.FULL_DELETED
                    else -> DeleteStatus.NONE
                }
            )
        }
        else -> {
            // A live movie whose onair_status is null or outside 0 to 2 throws a bare Exception.
            // toModels catches this, but direct callers such as toPlaylistMovie do not.
            throw Exception()
        }
    }
}

/**
 * When is_viewers_hidden is true the count becomes 0L, so callers cannot tell hidden counts from
 * real zero views. A null total_views is also 0L.
 */
fun getViewCount(response: MovieResponse): Long {
    return response.total_views?.let {
        if (response.is_viewers_hidden.booleanOrFalse()) {
            null
        } else {
            it
        }
    } ?: 0L
}

/**
 * An unrecognised or null status becomes UNKNOWN. Missing start and end dates become EPOCH, while
 * the trial dates stay null. A null auto_renewal reads as false.
 */
fun toCharge(charge: MembershipResponse.Charge): Charge {
    return Charge(
        status = when (charge.status) {
            "SUBSCRIBED" -> ChargeStatus.SUBSCRIBED
            "DOWNGRADING" -> ChargeStatus.DOWNGRADING
            "UNSUBSCRIBING" -> ChargeStatus.UNSUBSCRIBING
            "GRACED" -> ChargeStatus.GRACED
            else -> {
                ChargeStatus.UNKNOWN
            }
        },
        trialStartedAt = charge.trial_started_at?.let { toDate(it) },
        trialEndedAt = charge.trial_ended_at?.let { toDate(it) },
        startedAt = charge.started_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        endedAt = charge.ended_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        autoRenewal = charge.auto_renewal == true,
        platform = when (charge.platform) {
            // Platform is matched against the V5SubsPlatform wire values. Null or any other value
            // is treated as WEB.
            V5SubsPlatform.IOS.value -> Charge.Platform.IOS
            V5SubsPlatform.Android.value -> Charge.Platform.Android
            else -> Charge.Platform.WEB
        }
    )
}

/**
 * uploadStatus defaults to a value derived from upload_status, but a caller may pass its own to
 * override it. Null or unknown codes become Failed.
 */
fun toUploadedMovie(
    response: MovieResponse,
    uploadStatus: UploadStatus = when (response.upload_status) {
        "SB" -> UploadStatus.WaitingForUpload
        "SR" -> UploadStatus.Transcoding
        "SU" -> UploadStatus.Uploading
        "SK" -> UploadStatus.Success
        else -> UploadStatus.Failed
    },
): MyUploadedMovie {
    return MyUploadedMovie(
        id = response.id!!,
        movieId = response.movie_id!!,
        title = response.title ?: "",
        introduction = response.introduction ?: "",
        thumbnailUrl = response.s_thumbnail_url ?: "",
        game = response.game?.toCastGame(),
        tags = response.tags ?: listOf(),
        totalViews = response.total_views ?: 0,
        totalYells = response.total_yells ?: 0L,
        createdAt = (response.created_at?.let { toDate(it) } ?: EpochTime.EPOCH),
        publishedAt = response.published_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        tierAccess = response.getAccessLevel(),
        media = response.media?.toMovieMedia(),
        duration = if (uploadStatus.isSuccess) {
            // Duration is exposed only after a successful upload, and it can still be null if
            // play_time is absent.
            response.play_time
        } else {
            null
        },
        isBeingBanned = response.is_banned == true,
        isPublic = response.is_public == true,
        monetizeStatus = when (response.monetize_status) {
            // Null and any value other than 1 or 2 map to OFF.
            1 -> {
                ToggleStatus.ON
            }
            2 -> {
                ToggleStatus.NG
            }
            else -> ToggleStatus.OFF
        },
        enabledYell = response.enabled_yell == true,
        enabledAd = response.enabled_ad == true,
        uploadStatus = uploadStatus,
        progress = when (uploadStatus) {
            // This when is an expression with no else, so it compiles only while it covers every
            // UploadStatus. Adding a new status requires a branch here.
            UploadStatus.Failed -> {
                0f
            }
            UploadStatus.WaitingForUpload -> {
                0f
            }
            UploadStatus.Transcoding -> {
                1f
            }
            UploadStatus.Uploading -> {
                0f
            }
            UploadStatus.Success -> {
                1f
            }
        },
        administratorComment = response.administrator_comment ?: "",
        permissions = response.permissions.toPermissions
    )
}

/**
 * The live view count follows the same hidden-viewers rule as getViewCount, repeated inline.
 * Missing latency and DVR flags default to false.
 */
fun toOnAirMovie(response: MovieResponse): VideoItem.OnAir {
    return VideoItem.OnAir(
        id = response.id!!,
        legacyId = response.movie_id!!,
        title = response.title ?: "",
        introduction = response.introduction ?: "",
        thumbnailUrl = response.s_thumbnail_url ?: "",
        isMobile = response.is_mobile ?: false,
        isEnabledUll = response.is_low_latency ?: false,
        isEnabledDvr = response.is_dvr ?: false,
        channel = toChannel(response.channel!!),
        game = response.game?.let { toGameModel(it) },
        tags = response.tags ?: listOf(),
        media = response.media?.toMovieMedia(),
        broadcastType = response.broadcast_type.let {
            ChannelType.Normal
        },
        liveViews = response.live_views?.let {
            if (response.is_viewers_hidden.booleanOrFalse()) {
                null
            } else {
                it
            }
        } ?: 0L,
        totalViews = getViewCount(response),
        popularity = response.popularity ?: 0L,
        totalYells = response.total_yells ?: 0L,
        publishedAt = response.published_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        startedAt = response.started_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        publicType = toPublicType(response),
        subsChannel = response.subs_channel?.let { it.toSubsChannel() },
        permissions = response.permissions.toPermissions,
        deviceType = toDeviceType(response.device_type)
    )
}

/**
 * Both "member" and "member_trial" require membership; they differ only in isTrial, which is
 * true for the trial variant. Unknown or null types become TrialAll.
 */
fun toPublicType(e: MovieResponse): TrialAccess {
    // chat_public_type is consulted only for the two member variants and ignored for premium and
    // all.
    return when (e.public_type) {
        "member" -> TrialAccess.Member(
            isTrial = false,
            chatPublicType = toChatPublicType(e.chat_public_type)
        )
        "member_trial" -> TrialAccess.Member(
            isTrial = true,
            chatPublicType = toChatPublicType(e.chat_public_type)
        )
        "premium" -> TrialAccess.TrialPremium
        else -> TrialAccess.TrialAll
    }
}

/**
 * Hidden movies are removed only when excludeHiddenMovie is true, and a null is_hidden counts as
 * not hidden. Order is preserved, but the result can be shorter than the input.
 */
fun toModels(response: List<MovieResponse>, excludeHiddenMovie: Boolean = false): List<VideoItem> {
    return response
        .run {
            if (excludeHiddenMovie) {
                filterNot {
                    it.is_hidden.booleanOrFalse()
                }
            } else {
                this
            }
        }.mapNotNull {

            // Any Throwable from toMovie is logged at debug level and the item dropped, which
            // includes NullPointerException from missing ids or channel and the unknown-status
            // Exception. This keeps one bad entry from failing the whole list.
            try {
                toMovie(it)
            } catch (e: Throwable) {
                Logger2.d(e.toString())
                null
            }
        }
}

/**
 * The channel id fills both id and key. Missing counters become 0L, and a missing last_updated_at
 * stays null rather than defaulting to EPOCH.
 */
fun toChannel(response: ChannelResponse): Channel {
    return Channel(
        id = response.id,
        key = response.id,
        recxUserId = response.recxuser_id,
        legacyId = response.fenronor_user_id,
        nickname = response.nickname ?: "",
        icon = ImageUrl(
            smallUrl = response.icon_image_url ?: "",
            largeUrl = response.l_icon_image_url ?: ""
        ),
        coverImageUrl = response.cover_image_url ?: "",
        introduction = response.introduction ?: "",
        isPremium = response.is_premium ?: false,
        isOfficial = response.is_official ?: false,
        isFresh = response.is_fresh ?: false,
        isOnAir = response.is_live ?: false,
        stats = Channel.Stats(
            liveViews = response.live_views ?: 0L,
            lastUpdatedAt = response.last_updated_at?.let { toDate(it) },
            moviesCount = response.movies ?: 0L,
            totalViews = response.views ?: 0L,
        )
    )
}

/**
 * A null id throws, while a missing capture relation gives an entry with a null value.
 */
fun toPlaylistCapture(response: PlaylistCaptureResponse): ContentEntry.CaptureEntry {
    return ContentEntry.CaptureEntry(
        id = response.id!!,
        value = response.capture_relation?.toCaptureModel(),
    )
}

/**
 * A null movie gives a null value. Exceptions from toMovie propagate to the caller, unlike in
 * toModels.
 */
fun toPlaylistMovie(response: PlaylistMovieResponse): ContentEntry.MovieEntry {
    return ContentEntry.MovieEntry(
        id = response.id!!,
        value = response.movie?.let { toMovie(it) },
    )
}

/**
 * A missing started_at defaults to the current time, unlike most other mappers here, which use
 * EPOCH. subs_channel and subs_product must be present or this throws.
 */
fun toMembership(response: MembershipResponse): Membership {
    return Membership(
        isActive = response.is_active ?: false,
        startedAt = response.started_at?.let { toDate(it) } ?: Date(),
        badgeResetAt = response.badge_reset_at?.let { toDate(it) },
        subsChannel = response.subs_channel!!.toSubsChannel(),
        subsProduct = response.subs_product!!.toSubsProduct(),
        badge = response.badge?.toSubsModel(),
        charge = response.charge?.let { toCharge(it) }
    )
}

@Suppress("SpellCheckingInspection")
@Throws(MessageException2::class)
fun toSubsOrder(response: SubsOrderResponse): SubsOrder {
    // The id is a fresh random UUID on every call, so mapping the same response twice gives two
    // orders with different ids.
    return SubsOrder(
        id = UUID.randomUUID().toString(),
        orderAt = response.ordered_at?.let { toDate(it) } ?: EpochTime.EPOCH,
        orderType = when (response.order_type) {
            "RESUME" -> SubsOrder.OrderType.Resume
            "CHANGE_PAY" -> SubsOrder.OrderType.ChangePay
            "DOWNGRADE" -> SubsOrder.OrderType.Downgrade
            "JOIN" -> SubsOrder.OrderType.Join
            "LEAVE" -> SubsOrder.OrderType.Leave
            "REFRESH" -> SubsOrder.OrderType.Refresh
            "UPGRADE" -> SubsOrder.OrderType.Upgrade
            else -> throw MessageException2("unknown subs order type")
        },
        payType = when (response.pay_type) {
            "APPLE_IAP" -> PayType.Wallet
            "AU" -> PayType.Cash
            "CREDIT_CARD" -> PayType.Mobile
            "DOCOMO" -> PayType.Bank
            "GOOGLE_IAB" -> PayType.Voucher
            "PAYPAY" -> PayType.Transfer
            "SOFTBANK" -> PayType.Gift
            else -> PayType.Other(response.pay_type ?: "")
        },
        status = when (response.status) {
            "FAILED" -> PurchaseStatus.Failed
            "PROCESSING" -> PurchaseStatus.Processing
            "SUCCEEDED" -> PurchaseStatus.Succeeded
            else -> throw MessageException2("unknown subs order status")
        },
        subsChannel = response.subs_channel!!.toSubsChannel()
    )
}

/**
 * Tier is coarser than TrialAccess: both member variants give MEMBER, and null or unknown types
 * give ALL.
 */
fun MovieResponse.getAccessLevel(): AccessTier {
    return when (public_type) {
        "member", "member_trial" -> AccessTier.MEMBER
        "premium" -> AccessTier.PREMIUM
        else -> AccessTier.ALL
    }
}

// Extension forms the repositories call
@JvmName("movieOf") fun MovieResponse.toMovie(): VideoItem = toMovie(this)
@JvmName("modelsOf") fun List<MovieResponse>.toModels(excludeHiddenMovie: Boolean = false): List<VideoItem> =
    toModels(this, excludeHiddenMovie)
/**
 * Forwards to the top-level toChannel. Inside the body, the explicit argument picks the
 * one-parameter function rather than this extension.
 */
@JvmName("channelOf") fun ChannelResponse.toChannel(): Channel = toChannel(this)
@JvmName("channelWithOnAirMovieOf") fun ChannelResponse.toChannelWithOnAirMovie(): ChannelWithOnAirMovie =
    toChannelWithOnAirMovie(this)
@JvmName("membershipOf") fun MembershipResponse.toMembership(): Membership = toMembership(this)
@JvmName("chargeOf") fun MembershipResponse.Charge.toCharge(): Charge = toCharge(this)
@JvmName("subsOrderOf") fun SubsOrderResponse.toSubsOrder(): SubsOrder = toSubsOrder(this)
@JvmName("playlistCaptureOf") fun PlaylistCaptureResponse.toPlaylistCapture(): ContentEntry.CaptureEntry =
    toPlaylistCapture(this)
/**
 * Unlike toModels, failures inside toMovie are not caught here and reach the caller.
 */
@JvmName("playlistMovieOf") fun PlaylistMovieResponse.toPlaylistMovie(): ContentEntry.MovieEntry = toPlaylistMovie(this)
