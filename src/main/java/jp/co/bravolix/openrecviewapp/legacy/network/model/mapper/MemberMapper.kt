/*
 * Turns subscription and pay-per-view network items into app models. Each mapper wraps
 * construction in try/catch, logs any throwable and returns null. A parent built with `!!` on a
 * child result therefore becomes null itself when a required child fails. Optional children such
 * as badge and charge just stay null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

import app.support.util.Logger2
import app.base.isTrue
import app.ppv.MoviePpvEvent
import app.ppv.PpvEvent
import app.subscription.Charge
import app.subscription.ChargeStatus
import app.subscription.Membership
import app.subscription.SubsBadge
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import app.viewer.main.core.util.backendDate
import java.util.Date
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.PpvEventItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.SubsChannelItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.SubsMembershipItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item

/**
 * Returns null unless both subsChannel and subsProduct convert. A null child result hits `!!`, and
 * the NPE is caught below.
 */
fun SubsMembershipItem.toModel(channel: UserV5Item): Membership? {
    var membership: Membership? = null
    try {
        membership = Membership(
            isActive = isActive ?: false,
            startedAt = startedAt?.let { backendDate(it) } ?: Date(), // 未設定時は現在日時で埋める
            badgeResetAt = badgeResetAt?.let { backendDate(it) },
            subsChannel = subsChannel!!.toModel(channel)!!,
            subsProduct = subsProduct!!.toModel()!!,
            badge = badge?.toModel(),
            charge = charge?.toModel()
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return membership
}

/**
 * Returns null when movieId is null or the event cannot be converted. requireNotNull throws, and
 * the exception is caught and logged.
 */
fun PpvEventItem.toMoviePpvEvent(movieId: String?): MoviePpvEvent? {
    var moviePpvEvent: MoviePpvEvent? = null
    try {
        // Only the first ticket is read. With no tickets this is null, so the flag passed to
        // isTrue is null.
        val ticket: PpvEventItem.MoviePpvTicket? = moviePpvTickets?.firstOrNull()
        moviePpvEvent = MoviePpvEvent(
            movieId = requireNotNull(movieId),
            event = requireNotNull(toModel()),
            payablePointAndroid = ticket?.payablePointAndroid.isTrue()
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return moviePpvEvent
}

/**
 * id and name are required; a missing tier becomes 0 and a missing Google Play id becomes an empty
 * string.
 */
private fun SubsMembershipItem.SubsProductItem.toModel(): SubsProduct? {
    var subsProduct: SubsProduct? = null
    try {
        subsProduct = SubsProduct(
            id = id!!,
            tier = tier ?: 0,
            name = name!!,
            googlePlayId = googleplayProductId ?: ""
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return subsProduct
}

/**
 * channel is nullable in the signature but required: a null channel, or an owner that fails to
 * convert, yields null.
 */
fun SubsChannelItem.toModel(channel: UserV5Item?): SubsChannel? {
    var subsChannel: SubsChannel? = null
    try {
        subsChannel = SubsChannel(
            id = id!!,
            description = description,
            bannerImageUrl = bannerImageUrl,
            bannerSmallImageUrl = sBannerImageUrl,
            bannerLargeImageUrl = lBannerImageUrl,
            badgeImageUrl = defaultBadgeImageUrl,
            owner = channel!!.toModel()!!,
            payableAndroid = payableAndroid.isTrue()
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return subsChannel
}

/**
 * id is passed through unchanged, while a missing image URL, months or tier become an empty string
 * or 0.
 */
private fun BadgeItem.toModel(): SubsBadge? {
    var badge: SubsBadge? = null
    try {
        badge = SubsBadge(
            id = id,
            imageUrl = imageUrl ?: "",
            months = subscription?.months ?: 0,
            tier = subscription?.tier ?: 0
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return badge
}

private fun SubsMembershipItem.ChargeItem.toModel(): Charge? {
    var charge: Charge? = null
    try {
        // An unrecognised or null status maps to UNKNOWN and an unknown platform to WEB. Missing
        // start or end dates become the epoch, Date(0), and a null autoRenewal counts as false.
        charge = Charge(
            status = when (status) {
                "SUBSCRIBED" -> ChargeStatus.SUBSCRIBED
                "DOWNGRADING" -> ChargeStatus.DOWNGRADING
                "UNSUBSCRIBING" -> ChargeStatus.UNSUBSCRIBING
                "GRACED" -> ChargeStatus.GRACED
                else -> ChargeStatus.UNKNOWN
            },
            trialStartedAt = trialStartedAt?.let { backendDate(it) },
            trialEndedAt = trialEndedAt?.let { backendDate(it) },
            startedAt = startedAt?.let { backendDate(it) } ?: Date(0),
            endedAt = endedAt?.let { backendDate(it) } ?: Date(0),
            platform = when (platform) {
                "IOS" -> Charge.Platform.IOS
                "ANDROID" -> Charge.Platform.Android
                else -> Charge.Platform.WEB
            },
            autoRenewal = autoRenewal == true
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return charge
}

/**
 * id and a convertible owner are required. A null content image list becomes empty, and missing
 * image URLs become empty strings.
 */
fun PpvEventItem.toModel(): PpvEvent? {
    var ppvEvent: PpvEvent? = null
    try {
        ppvEvent = PpvEvent(
            id = id!!,
            title = title ?: "",
            description = description ?: "",
            contentImages = (contentImages?.map {
                PpvEvent.ContentImage(
                    smallImageUrl = it.sContentImageUrl ?: "",
                    largeImageUrl = it.lContentImageUrl ?: ""
                )
            } ?: emptyList()),
            owner = owner!!.toModel()!!,
            payablePointAndroid = payablePointAndroid.isTrue()
        )
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return ppvEvent
}
