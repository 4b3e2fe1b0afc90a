/*
 * Models the four states of a video listing (live, uploaded, archived and scheduled) as a sealed
 * hierarchy, so callers can switch exhaustively on the subtype. Each data class carries the shared
 * listing fields plus its own, such as live view counts, play time or a schedule string. Broadcast
 * type and the CAS flag are supplied or derived per subtype. The parent adds computed properties
 * that either branch on the subtype or delegate to extension functions.
 */
package app.chat.model

import app.channel.model.Channel
import app.domain.resource.Identifiable
import app.game.model.Game2
import app.legacy.observer.isArchivedInDays
import app.legacy.observer.isVipPitaOrAbove
import app.model.membership.AccessTier
import app.model.membership.MembershipAccess
import app.model.membership.TrialAccess
import app.subscription.SubsChannel
import java.io.Serializable
import java.util.Date

/**
 * Because startedAtMillis and isArchiveReady use when as an expression over every subtype, adding
 * a subclass forces both to be extended before the code compiles.
 */
sealed class VideoItem : MovieItem, Serializable, Identifiable {

    /**
     * Live broadcast, and the only state carrying popularity, liveViews, isEnabledUll and
     * isEnabledDvr.
     */
    data class OnAir(
        override val id: String,
        override val legacyId: Long,
        override val title: String,
        override val introduction: String,
        override val thumbnailUrl: String,
        override val channel: Channel,

        override val game: Game2?,
        override val tags: List<String>,
        override val totalViews: Long,
        override val totalYells: Long,
        override val broadcastType: ChannelType,
        override val publishedAt: Date,

        override val publicType: TrialAccess,
        override val subsChannel: SubsChannel?,
        override val permissions: List<Purchase2>,

        override val deviceType: DevicePlatform,

        val popularity: Long,
        val isMobile: Boolean,
        val isEnabledUll: Boolean,
        val isEnabledDvr: Boolean,

        val media: MediaUrls?,
        val liveViews: Long,
        val startedAt: Date

    ) : VideoItem() {

        /**
         * The CAS flag follows the channel type, so for a live item it changes only when
         * broadcastType does.
         */
        override val isCasEnabled: Boolean get() = broadcastType.isCas
    }


    data class Uploaded(
        override val id: String,
        override val legacyId: Long,
        override val title: String,
        override val introduction: String,
        override val thumbnailUrl: String,
        override val channel: Channel,

        override val game: Game2?,
        override val tags: List<String>,
        override val totalViews: Long,
        override val totalYells: Long,

        override val publishedAt: Date,

        /** 公開設定。 */
        override val publicType: AccessTier,
        override val subsChannel: SubsChannel?,
        override val permissions: List<Purchase2>,

        override val deviceType: DevicePlatform,

        val media: MediaUrls?,

        val playTime: Long

    ) : VideoItem() {

        /**
         * Uploaded is the one subtype without a broadcast type, so any reader of broadcastType
         * must handle null.
         */
        override val broadcastType: ChannelType? get() = null

        override val isCasEnabled get() = false
    }


    data class Archive(
        override val id: String,
        override val legacyId: Long,
        override val title: String,
        override val introduction: String,
        override val thumbnailUrl: String,
        override val channel: Channel,

        override val game: Game2?,
        override val tags: List<String>,
        override val totalViews: Long,
        override val totalYells: Long,
        override val broadcastType: ChannelType,
        override val publishedAt: Date,

        /** 公開設定。 */
        override val publicType: MembershipAccess,
        override val subsChannel: SubsChannel?,
        override val permissions: List<Purchase2>,

        override val deviceType: DevicePlatform,

        val isMobile: Boolean,

        val media: MediaUrls?,

        val startedAt: Date,
        val playTime: Long,

        val archiveStatus: DeleteStatus

    ) : VideoItem() {

        override val isCasEnabled: Boolean get() = broadcastType.isCas
    }


    data class ComingUp(
        override val id: String,
        override val legacyId: Long,
        override val title: String,
        override val introduction: String,
        override val thumbnailUrl: String,
        override val channel: Channel,

        override val game: Game2?,
        override val tags: List<String>,
        override val totalViews: Long,
        override val totalYells: Long,
        override val publishedAt: Date,

        override val publicType: TrialAccess,
        override val subsChannel: SubsChannel?,
        override val permissions: List<Purchase2>,

        override val deviceType: DevicePlatform,

        val schedule: String

    ) : VideoItem() {

        /**
         * A scheduled item always reports ChannelType.Normal and never CAS, whatever the item's
         * data.
         */
        override val broadcastType get() = ChannelType.Normal

        override val isCasEnabled get() = false
    }


    /**
     * Both flags are computed by the imported extension functions on each access rather than
     * stored, so neither takes part in any subclass's equality.
     */
    override val isPaid: Boolean
        get() = isVipPitaOrAbove()

    override val isNew: Boolean
        get() = isArchivedInDays()

    /** 配信開始日時（ミリ秒）。OnAirとArchiveのみ。 */
    val startedAtMillis: Long?
        get() = when (this) {
            is OnAir -> startedAt.time
            is Archive -> startedAt.time
            is Uploaded -> null
            is ComingUp -> null
        }


    /**
     * This depends on DeleteStatus declaration order, so reordering its constants or inserting one
     * before the first changes which archives count as ready. Every non-archive subtype yields
     * false.
     */
    val isArchiveReady: Boolean
        get() = when (this) {
            // archiveStatusの先頭の値のみfalse
            is Archive -> archiveStatus.ordinal != 0
            is OnAir, is Uploaded, is ComingUp -> false
        }


    /**
     * Declared abstract so each subclass must supply these. The data classes generate them from
     * constructor properties only, so derived values such as isCasEnabled or broadcastType in
     * Uploaded and ComingUp don't affect equality.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    abstract override val id: String

    /**
     * Nullable here so Uploaded can return null, while OnAir, Archive and ComingUp narrow it to a
     * non-null ChannelType.
     */
    abstract val broadcastType: ChannelType?

    abstract val channel: Channel

    abstract val deviceType: DevicePlatform

    abstract val game: Game2?

    abstract val introduction: String

    abstract val publishedAt: Date

    abstract val thumbnailUrl: String

    abstract val subsChannel: SubsChannel?

    abstract val tags: List<String>

    abstract val totalViews: Long

    abstract val totalYells: Long

    /**
     * Derived in every subtype rather than passed in: it comes from broadcastType.isCas for OnAir
     * and Archive, and is fixed false for Uploaded and ComingUp.
     */
    abstract val isCasEnabled: Boolean
}
