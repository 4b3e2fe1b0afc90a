/*
 * Converts network poll payloads into Poll models, filling absent fields with defaults, and turns
 * any thrown error into a logged null. A chat system message's poll goes through PollItem.toModel,
 * and the message type may then replace the status. Each vote's percentage becomes a fraction.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

import app.support.util.Logger2
import app.legacy.observer.parseDate
import app.poll.Poll
import app.poll.PollStatus
import app.poll.PollTarget
import app.poll.Vote
import java.util.Date
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5Item
import jp.co.bravolix.openrecviewapp.legacy.network.model.PollItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.VoteItem

private const val PERCENT_100 = 100f

/**
 * Missing fields fall back to zero or empty text; for example, a ratio of 37.5 becomes 0.375, and
 * a missing ratio becomes 0.
 */
private fun VoteItem.toModel() =
  Vote(
    index = index ?: 0,
    text = text ?: "",
    count = count ?: 0,
    // ratio arrives as a percentage and is stored as a fraction
    ratio = (ratio?.toFloat() ?: 0f) / PERCENT_100,
    rank = rank ?: 0,
  )

fun ChatMessageV5Item.SystemMessageItem.toPoll(): Poll? =
  try {
    // The message type takes precedence over the item's own status, and any other type keeps the
    // status mapped from the item.
    this.poll?.toModel()
      ?.let { poll ->
        poll.copy(
          status = when (type) {
            "poll_finish" -> PollStatus.FINISH
            "poll_start" -> PollStatus.START
            else -> poll.status
          },
        )
      }
  } catch (e: Throwable) {
    Logger2.log(e.toString())
    null
  }

/**
 * Unknown status strings map to START, the same as a missing status.
 */
private fun String.toPollStatus() = when (this) {
  "finish" -> PollStatus.FINISH
  "start" -> PollStatus.START
  else -> PollStatus.START
}

private fun String.toPollTarget() = when (this) {
  "all" -> PollTarget.ALL
  "login-users" -> PollTarget.LOGIN_USERS
  "followers" -> PollTarget.FOLLOWERS
  "subscribers" -> PollTarget.SUBSCRIBERS
  else -> PollTarget.ALL
}

fun PollItem.toModel(): Poll? =
  try {
    // A null id throws at id!!, and the catch below turns the whole poll into null; a missing
    // startedAt becomes the epoch, Date(0).
    Poll(
      id = id!!,
      title = title ?: "",
      status = status?.toPollStatus() ?: PollStatus.START,
      target = target?.toPollTarget() ?: PollTarget.ALL,
      startedAt = startedAt?.parseDate() ?: Date(0),
      endedAt = endedAt?.parseDate(),
      totalCount = totalCount ?: 0,
      pollThumbnailUrl = pollThumbnailUrl,
      voteThumbnailUrl = voteThumbnailUrl,
      votes = votes?.map { it.toModel() } ?: emptyList(),
    )
  } catch (e: Throwable) {
    Logger2.log(e.toString())
    null
  }
