/*
 * Converts legacy User and UserV5Item payloads into Channel and Followee models. A User is first
 * turned into a UserV5Item by toUserV5 and then mapped. Each entry point catches any throwable,
 * logs it and returns null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

import app.channel.model.Channel
import app.channel.model.Followee
import app.support.util.Logger2
import app.domain.resource.ImageUrl
import app.legacy.observer.parseDate
import jp.co.bravolix.openrecviewapp.legacy.network.model.User
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item

fun User.toFollowee(): Followee? =
  try {
    // A null channel from toModel throws at !!, so this returns null.
    Followee(toModel()!!, isFollow)
  } catch (e: Throwable) {
    Logger2.log(e.toString())
    null
  }

fun List<User>.toFollowees(): List<Followee>? =
  try {
    // If any single user fails to convert, the entire result is null, not a shorter list.
    map { Followee(it.toModel()!!, it.isFollow) }
  } catch (e: Throwable) {
    Logger2.log(e.toString())
    null
  }

/**
 * The single id fills both the channel id and the user key; total views are always 0 here.
 */
internal fun UserV5Item.toModel(): Channel? =
  try {
    Channel(
      id = id,
      key = id,
      recxUserId = recxuserId,
      legacyId = fenronorUserId,
      nickname = nickname ?: "",
      icon = ImageUrl(iconImageUrl ?: "", lIconImageUrl ?: ""),
      coverImageUrl = coverImageUrl ?: "",
      introduction = introduction ?: "",
      isPremium = isPremium,
      isOfficial = isOfficial,
      isFresh = isFresh,
      isOnAir = isLive,
      stats = Channel.Stats(
        liveViews = liveViews.toLong(),
        lastUpdatedAt = lastUpdateAt?.parseDate(),
        moviesCount = movies,
        totalViews = 0,
      ),
    )
  } catch (e: Throwable) {
    Logger2.log(e.toString())
    null
  }

fun User.toModel(): Channel? =
  try {
    // UserV5Item.toModel already catches its own errors, so this catch covers failures thrown by
    // toUserV5.
    toUserV5().toModel()
  } catch (e: Throwable) {
    Logger2.log(e.toString())
    null
  }
