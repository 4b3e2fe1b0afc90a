/*
 * Converts a VideoItem (ComingUp, OnAir, Archive or Uploaded) into the mutable legacy Movie.
 * Subtypes and enums are translated into the numeric and string codes the legacy fields hold. Any
 * exception while building is logged and null is returned.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

import app.support.util.Logger2
import app.chat.model.ChannelType
import app.viewer.main.core.model.chat.DeviceType
import app.chat.model.VideoItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieLive

fun VideoItem.toLegacyMovie(): Movie? {
    var movie: Movie? = null
    try {
        movie = Movie().also {
            it.identifyId = id
            it.movieId = durationSeconds
            // Low-latency type is 1 only for an OnAir item with ULL enabled, else 0.
            it.lowLatencyType = if (this is VideoItem.OnAir && isEnabledUll) 1 else 0
            // Only mobile OnAir or Archive items set the sp flag; Uploaded and ComingUp always get
            // false.
            it.setSpFlg((this is VideoItem.OnAir && isMobile) || (this is VideoItem.Archive && isMobile))
            it.setDvrFlg(this is VideoItem.OnAir && isEnabledDvr)
            // Stream URLs are copied only when the rating's isAll is true. Otherwise, and for
            // ComingUp, which has no media, the URL fields stay unset.
            if (rating?.isAll == true) {
                when (val media = when (this) {
                    is VideoItem.ComingUp -> null
                    is VideoItem.OnAir -> media
                    is VideoItem.Archive -> media
                    is VideoItem.Uploaded -> media
                }) {
                    null -> Unit
                    else -> {
                        it.url = media.url
                        it.urlDvr = media.urlDvr
                        it.urlLowLatency = media.urlUll
                        it.audioUrl = media.urlAudio
                        it.urlDvrAudio = media.urlDvrAudio
                    }
                }
            }
            it.liveFlg = getLegacyLiveFrag()
            it.movieType = getLegacyMovieType()
            it.movieLive = getLegacyMovieLive()
            it.deviceType = getLegacyDeviceType()
            it.broadcastType = getLegacyBroadcastType()
        }
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return movie
}

/**
 * Uploaded maps to 0 and every other subtype to 1.
 */
private fun VideoItem.getLegacyLiveFrag(): Byte = if (this is VideoItem.Uploaded) 0 else 1

/**
 * ComingUp and OnAir give 8; Archive and Uploaded give 0.
 */
private fun VideoItem.getLegacyMovieType(): Byte = when (this) {
    is VideoItem.ComingUp,
    is VideoItem.OnAir -> 8
    else -> 0
}

/**
 * Uploaded has no MovieLive. Otherwise onairStatus is 1 for OnAir, 0 for ComingUp and 2 for
 * Archive.
 */
private fun VideoItem.getLegacyMovieLive(): MovieLive? = when (this) {
    is VideoItem.Uploaded -> null
    else -> MovieLive().also {
        it.onairStatus = when (this) {
            is VideoItem.OnAir -> 1
            is VideoItem.ComingUp -> 0
            else -> 2
        }
    }
}

/**
 * There is no else branch, so a new DeviceType value stops this from compiling until a code is
 * chosen.
 */
private fun VideoItem.getLegacyDeviceType(): Int = when (deviceType) {
    DeviceType.PC -> 0
    DeviceType.IOS -> 1
    DeviceType.Android -> 2
}

/**
 * Channel types other than these three leave broadcastType null.
 */
private fun VideoItem.getLegacyBroadcastType(): String? = when (broadcastType) {
    ChannelType.Talk -> "talk"
    ChannelType.Radio -> "radio"
    ChannelType.Game -> "game"
    else -> null
}
