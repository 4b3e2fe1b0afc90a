/*
 * Converts the legacy network models (Movie, MoviePlayPage, User, PermissionItem) into the app's
 * Kotlin models (VideoItem subtypes, MovieDetail, Channel, MovieCast, Purchase2), and converts
 * Channel back into User. toKotlinMovie picks a VideoItem subtype from the movie's status flags,
 * and each subtype builder calls toKotlinChannel with a non-null assertion, so a channel that
 * fails to map throws up to the caller's catch. The detail mappers build on this: they combine
 * toKotlinMovie, toPlayState and toCastUser, and wrap each step in a try that logs and yields
 * null. The small string and Int converters at the end map any unknown or null code to a default
 * constant.
 */
package app.movie.mapper

import app.base.booleanOrFalse
import app.channel.model.Channel
import app.chat.model.ChannelType
import app.chat.model.MelvaRoSetting
import app.chat.model.DeleteStatus
import app.chat.model.DevicePlatform
import app.chat.model.MovieCast
import app.chat.model.MovieDetail
import app.chat.model.Purchase2
import app.chat.model.VideoItem
import app.domain.resource.ImageUrl
import app.endpoints.VideoPrefs
import app.legacy.observer.CoroutineUtils
import app.support.util.Logger2
import app.model.membership.AccessTier
import app.model.membership.MembershipAccess
import app.model.membership.PublicType
import app.model.membership.TrialAccess
import app.subscription.SubsChannel
import java.util.Date
import jp.co.bravolix.openrecviewapp.legacy.network.model.CastDetailItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.User
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.toModel

/**
 * Mapping logic between the legacy Java models and the Kotlin models.
 * Mapping failures are logged and reported as null.
 */
object MovieMapper {

    /**
     * Maps a Java Movie to a Kotlin VideoItem.
     * Determines the concrete subtype based on movie status fields.
     */
    @JvmStatic
    fun toKotlinMovie(
        movie: Movie,
        subsChannel: SubsChannel? = null
    ): VideoItem? {
        // The order of the branches decides the subtype when several flags are set: isLiveOnAir
        // wins over isLiveComingSoon, and a movie becomes an archive only when neither live flag
        // is set. Anything else becomes an Uploaded item.
        return try {
            when {
                movie.isLiveOnAir -> toLiveMovie(movie, subsChannel)
                movie.isLiveComingSoon -> toComingSoonMovie(movie, subsChannel)
                movie.isArchiveLive -> toArchiveMovie(movie, subsChannel)
                else -> toPlainMovie(movie, subsChannel)
            }
        } catch (t: Throwable) {
            // Throwable is caught, not just Exception, so the NullPointerException raised by a
            // subtype builder's non-null assertion on a failed channel ends here as a null result.
            Logger2.d(t.toString())
            null
        }
    }

    /**
     * Maps a MoviePlayPage to a Kotlin VideoItem.
     * Extracts the movie and subs channel from the page data.
     */
    @JvmStatic
    fun toKotlinMovie(page: MoviePlayPage): VideoItem? {
        return try {
            val movie = page.movie
            // If reading the page throws, the catch below handles it. The inner toKotlinMovie has
            // its own try, so a failure while mapping the movie returns null and does not reach
            // this catch.
            val sub = page.permission.subsChannel
            toKotlinMovie(movie, sub)
        } catch (t: Throwable) {
            Logger2.d(t.toString())
            null
        }
    }

    /**
     * Maps a Java Movie to a Kotlin MovieDetail when only the movie is available.
     * Uses default/empty values for fields not present in Movie data.
     */
    fun toKotlinMovieDetail(movie: Movie): MovieDetail? {
        return try {
            // The assertion turns a null movie, already logged by toKotlinMovie, into an exception
            // caught below. The whole detail is then null instead of holding no movie, and the
            // failure is logged twice.
            val videoItem = toKotlinMovie(movie)!!

            // Movie alone carries no chat limits, so every limit starts disabled. Only the
            // terms-required flag comes from the movie, and it is false when melvaRo or its value
            // is null.
            val melvaRoSetting = MelvaRoSetting(
                limitedContinuousChat = MelvaRoSetting.LimitedContinuousChat(
                    isEnable = false
                ),
                limitedUnfollowerChat = MelvaRoSetting.LimitedUnfollowerChat(
                    isEnable = false
                ),
                limitedFreshUserChat = MelvaRoSetting.LimitedFreshUserChat(
                    isEnable = false
                ),
                limitedTemporaryBlacklist = MelvaRoSetting.LimitedTemporaryBlacklist(
                    isEnable = false
                ),
                limitedWarnedUserChat = MelvaRoSetting.LimitedWarnedUserChat(isEnable = false),
                melvaRo = null,
                isRequiredChatTerms = movie.melvaRo?.isChatTermsRequired.booleanOrFalse()
            )

            // Movie carries no follow counts, so both counts are zero here, unlike the page-based
            // overload, which reads them from page.user.
            val channelDetail = MovieDetail.ChannelDetail(followerNum = 0, followNum = 0)

            // Without page data there is no viewer state, cast, chapter or PPV event, so these
            // stay null or empty.
            MovieDetail(
                movie = videoItem,
                melvaRoSetting = melvaRoSetting,
                authenticatedInfo = null,
                channelDetail = channelDetail,
                casts = emptyList(),
                chapters = emptyList(),
                moviePpvEvent = null
            )
        } catch (t: Throwable) {
            Logger2.d(t.toString())
            null
        }
    }

    /**
     * Maps legacy User to Kotlin Channel data model.
     */
    @JvmStatic
    fun toKotlinChannel(user: User): Channel? {
        return try {
            // Nullable text fields fall back to empty strings, while key, legacyId and recxUserId
            // are passed through unchanged. lastUpdatedAt stays null when updateDt is null.
            Channel(
                id = user.id ?: "",
                key = user.userKey,
                legacyId = user.fenronorUserId,
                recxUserId = user.userId,
                nickname = user.userName ?: "",
                icon = ImageUrl(
                    smallUrl = user.userIcon ?: "",
                    largeUrl = user.lUserIcon ?: ""
                ),
                coverImageUrl = user.backgroundFile ?: "",
                introduction = user.introduce ?: "",
                isPremium = user.isPremium(),
                isOfficial = user.isOfficial,
                isFresh = user.isFresh(),
                isOnAir = user.isLive(),
                stats = Channel.Stats(
                    liveViews = user.liveViews.toLong(),
                    lastUpdatedAt = user.updateDt?.let { CoroutineUtils.toDate(it) },
                    moviesCount = user.movies,
                    totalViews = user.movieTotalViews
                )
            )
        } catch (t: Throwable) {
            Logger2.d(t.toString())
            null
        }
    }

    /**
     * Maps Kotlin Channel to legacy User.
     */
    fun toJavaUser(channel: Channel): User {
        // No try here, so any failure propagates to the caller. Not every Channel field is written
        // back; the stats' lastUpdatedAt and totalViews are not copied.
        return User().apply {
            identifyId = channel.id
            userKey = channel.key
            fenronorUserId = channel.legacyId
            userId = channel.recxUserId
            userName = channel.nickname
            userIcon = channel.icon.smallUrl
            lUserIcon = channel.icon.largeUrl
            backgroundFile = channel.coverImageUrl
            introduce = channel.introduction
            setIsPremium(if (channel.isPremium) 1 else 0)
            // Whether the user is official is stored as userType, 1 for official and 0 otherwise,
            // and the other flags use the same 1/0 encoding through their setters. isLive takes a
            // Byte.
            userType = if (channel.isOfficial) 1 else 0
            setIsFresh(if (channel.isFresh) 1 else 0)
            setIsLive(if (channel.isOnAir) 1.toByte() else 0.toByte())
            liveViews = channel.stats.liveViews.toInt()
            movies = channel.stats.moviesCount
        }
    }

    /**
     * Maps legacy PermissionItem list to Kotlin Purchase2 list.
     */
    fun toPermissions(permissionItems: List<PermissionItem>?): List<Purchase2> {
        // A null list yields an empty list. A PPV ticket takes priority over a subscription
        // product, and items with neither are dropped. For example, [ticket "a"; product "b";
        // neither] gives [Ppv(a), Subs(b)].
        return permissionItems?.mapNotNull { permissionItem ->
            when {
                !permissionItem.ppvTicketId.isNullOrEmpty() -> {
                    Purchase2.Ppv(ticketId = permissionItem.ppvTicketId)
                }
                !permissionItem.subsProductId.isNullOrEmpty() -> {
                    Purchase2.Subs(productId = permissionItem.subsProductId)
                }
                else -> null
            }
        } ?: emptyList()
    }

    /**
     * Maps the viewer's play state from a MoviePlayPage.
     * Returns null when VideoPrefs.isAutoPlayEnabled() is false.
     */
    fun toPlayState(page: MoviePlayPage): MovieDetail.AuthenticatedInfo? {
        return try {
            // The preference is checked before the page is read, so when it is off, no viewer info
            // is built and MovieDetail.authenticatedInfo is null.
            if (!VideoPrefs.isAutoPlayEnabled()) return null
            val movie = page.movie
            val user = page.user
            // Push notices are always reported as disabled. A missing PPV permission, or a null
            // hasTicket, gives hasPpvTicket false.
            MovieDetail.AuthenticatedInfo(
                isFavorite = movie.isFavorite.booleanOrFalse(),
                isFollowing = user.isFollow.booleanOrFalse(),
                isModerating = page.user.isModerator(),
                isEnabledPushNotice = false,
                playPosition = movie.playPosition,
                membership = page.permission.membership,
                hasPpvTicket = page.permission.ppv?.hasTicket.booleanOrFalse(),
                chatWatchSetting = CoroutineUtils.toChatWatchSetting(page.movieDetailV5Item?.chatSetting)
            )
        } catch (t: Throwable) {
            Logger2.d(t.toString())
            null
        }
    }

    // ─── Detail mappers ──────────────────────────────────────────────────────

    /**
     * Maps a full MoviePlayPage (including MovieDetailV5Item, casts, chapters) to MovieDetail.
     * Fails (returns null) when the page's movie cannot be mapped.
     */
    fun toKotlinMovieDetail(page: MoviePlayPage): MovieDetail? {
        return try {
            // These V5 cast entries are only a lookup table for follow and membership data. When
            // the V5 item or its casts are absent, every cast gets isFollowing false and no
            // membership.
            val castDetailItems = page.movieDetailV5Item?.casts?.toList() ?: emptyList()

            // The assertion makes the whole detail null when the page's movie cannot be mapped.
            // Casts that fail to map are silently skipped by mapNotNull, and a missing melvaRo
            // setting falls back to the default MelvaRoSetting().
            MovieDetail(
                movie = toKotlinMovie(page)!!,
                melvaRoSetting = page.melvaRoSetting ?: MelvaRoSetting(),
                authenticatedInfo = toPlayState(page),
                channelDetail = MovieDetail.ChannelDetail(
                    followerNum = page.user.followers,
                    followNum = page.user.follows
                ),
                casts = page.casts?.mapNotNull { user ->
                    toCastUser(user, castDetailItems)
                } ?: emptyList(),
                chapters = page.chapters ?: emptyList(),
                moviePpvEvent = page.movieV5Item?.moviePpvEvent
            )
        } catch (t: Throwable) {
            Logger2.d(t.toString())
            null
        }
    }

    /**
     * Maps a legacy User (from cast list) to MovieCast.
     * Finds the matching CastDetailItem for follow status and membership info.
     */
    fun toCastUser(user: User, castDetailItems: List<CastDetailItem>): MovieCast? {
        return try {
            // The match compares CastDetailItem.userId with User.id, and find returns the first
            // match. With no match, castDetailItem is null and both derived fields take their
            // fallbacks.
            val castDetailItem = castDetailItems.find {
                it.userId == user.id
            }
            // If the user's channel fails to map, the assertion throws and the cast returns null,
            // so toKotlinMovieDetail drops that cast from its list.
            MovieCast(
                channel = toKotlinChannel(user)!!,
                isFollowing = castDetailItem?.isFollowing.booleanOrFalse(),
                membership = castDetailItem?.membership?.toModel(user.toUserV5())
            )
        } catch (t: Throwable) {
            Logger2.d(t.toString())
            null
        }
    }

    // ─── Subtype movie mappers ────────────────────────────────────────────────

    /**
     * Maps to VideoItem.OnAir — a currently live broadcast.
     */
    fun toLiveMovie(movie: Movie, subsChannel: SubsChannel?): VideoItem.OnAir {
        // Unlike the public entry points, this builder has no try and throws when the creator's
        // channel cannot be mapped or movieLive is unusable. Low latency is enabled only when
        // lowLatencyType is exactly 1, and startedAt is derived from movieLive.onairStartDt.
        return VideoItem.OnAir(
            id = movie.identifyId,
            legacyId = movie.movieId,
            title = movie.metaData ?: "",
            introduction = movie.comment ?: "",
            thumbnailUrl = movie.sThumbnailUrl,
            channel = toKotlinChannel(movie.createUser())!!,
            game = CoroutineUtils.toGame2(movie.game),
            tags = movie.tag?.let { CoroutineUtils.toTagList(it) } ?: emptyList(),
            totalViews = movie.views,
            totalYells = 0L,
            broadcastType = toBroadcastType(movie.broadcastType),
            publishedAt = Date(movie.publicDtLong),
            publicType = toPublicSetting(movie),
            subsChannel = subsChannel,
            permissions = toPermissions(movie.permissions),
            deviceType = toDeviceType(movie.deviceType),
            0L,
            isMobile = movie.isSpFlg,
            isEnabledUll = movie.lowLatencyType == 1,
            isEnabledDvr = movie.isDvrFlg,
            media = null,
            liveViews = movie.liveViews.toLong(),
            startedAt = Date(CoroutineUtils.toEpochMillis(movie.movieLive.onairStartDt))
        )
    }

    /**
     * Maps to VideoItem.ComingUp — a scheduled broadcast that has not yet started.
     */
    fun toComingSoonMovie(movie: Movie, subsChannel: SubsChannel?): VideoItem.ComingUp {
        // A scheduled broadcast gets no broadcast type, and its schedule is always an empty string
        // here. Access uses the same TrialAccess mapping as live movies.
        return VideoItem.ComingUp(
            id = movie.identifyId,
            legacyId = movie.movieId,
            title = movie.metaData ?: "",
            introduction = movie.comment ?: "",
            thumbnailUrl = movie.sThumbnailUrl,
            channel = toKotlinChannel(movie.createUser())!!,
            game = CoroutineUtils.toGame2(movie.game),
            tags = movie.tag?.let { CoroutineUtils.toTagList(it) } ?: emptyList(),
            totalViews = movie.views,
            totalYells = 0L,
            publishedAt = Date(movie.publicDtLong),
            publicType = toPublicSetting(movie),
            subsChannel = subsChannel,
            permissions = toPermissions(movie.permissions),
            deviceType = toDeviceType(movie.deviceType),
            schedule = ""
        )
    }

    /**
     * Maps to VideoItem.Uploaded — a regular uploaded video.
     */
    fun toPlainMovie(movie: Movie, subsChannel: SubsChannel?): VideoItem.Uploaded {
        // Uploaded items use AccessTier, which has no trial variant: "member" and "member_trial"
        // both become MEMBER, so the trial distinction is dropped. A null or unknown publicType
        // gives ALL.
        return VideoItem.Uploaded(
            id = movie.identifyId,
            legacyId = movie.movieId,
            title = movie.metaData ?: "",
            introduction = movie.comment ?: "",
            thumbnailUrl = movie.sThumbnailUrl,
            channel = toKotlinChannel(movie.createUser())!!,
            game = CoroutineUtils.toGame2(movie.game),
            tags = movie.tag?.let { CoroutineUtils.toTagList(it) } ?: emptyList(),
            totalViews = movie.views,
            totalYells = 0L,
            publishedAt = Date(movie.publicDtLong),
            publicType = when (movie.publicType) {
                "premium" -> AccessTier.PREMIUM
                "member", "member_trial" -> AccessTier.MEMBER
                else -> AccessTier.ALL
            },
            subsChannel = subsChannel,
            permissions = toPermissions(movie.permissions),
            deviceType = toDeviceType(movie.deviceType),
            media = null,
            playTime = movie.playTime
        )
    }

    /**
     * Maps to VideoItem.Archive — an on-demand playback of a finished broadcast.
     */
    fun toArchiveMovie(movie: Movie, subsChannel: SubsChannel?): VideoItem.Archive {
        // Only this builder defaults a null thumbnail to an empty string, and isMobile is always
        // false. Member archives carry the chat visibility from toChatPublicType, and an
        // unrecognised archiveStatus maps to NONE.
        return VideoItem.Archive(
            id = movie.identifyId,
            legacyId = movie.movieId,
            title = movie.metaData ?: "",
            introduction = movie.comment ?: "",
            thumbnailUrl = movie.sThumbnailUrl ?: "",
            channel = toKotlinChannel(movie.createUser())!!,
            game = CoroutineUtils.toGame2(movie.game),
            tags = movie.tag?.let { CoroutineUtils.toTagList(it) } ?: emptyList(),
            totalViews = movie.views,
            totalYells = 0L,
            broadcastType = toBroadcastType(movie.broadcastType),
            publishedAt = Date(movie.publicDtLong),
            publicType = when (movie.publicType) {
                "premium" -> MembershipAccess.PremiumAccess
                "member", "member_trial" -> MembershipAccess.Member(toChatPublicType(movie.chatPublicType))
                else -> MembershipAccess.AllAccess
            },
            subsChannel = subsChannel,
            permissions = toPermissions(movie.permissions),
            deviceType = toDeviceType(movie.deviceType),
            isMobile = false,
            media = null,
            startedAt = Date(CoroutineUtils.toEpochMillis(movie.movieLive.onairStartDt)),
            playTime = movie.playTime,
            archiveStatus = when (movie.archiveStatus) {
                "WILL_DELETE" -> DeleteStatus.WILL_DELETE
                "FULL_DELETED" -> DeleteStatus.FULL_DELETED
                else -> DeleteStatus.NONE
            }
        )
    }

    // ─── Utility mappers ──────────────────────────────────────────────────────

    fun toPublicSetting(movie: Movie): TrialAccess {
        // The match on publicType is exact. For example, "member_trial" with chatPublicType
        // "member" gives Member(isTrial = true, MEMBER), while null or any other value gives
        // TrialAll.
        return when (movie.publicType) {
            "premium" -> TrialAccess.TrialPremium
            "member" -> TrialAccess.Member(
                isTrial = false,
                chatPublicType = toChatPublicType(movie.chatPublicType)
            )
            "member_trial" -> TrialAccess.Member(
                isTrial = true,
                chatPublicType = toChatPublicType(movie.chatPublicType)
            )
            else -> TrialAccess.TrialAll
        }
    }

    /**
     * Only the exact string "member" restricts chat to members. Null, other casing or any other
     * value gives ALL.
     */
    fun toChatPublicType(sourceChatPublicType: String?): PublicType {
        return when (sourceChatPublicType) {
            "member" -> PublicType.MEMBER
            else -> PublicType.ALL
        }
    }

    /**
     * Codes are matched exactly: 1 gives IOS and 2 gives Android. Null, 0 or any other number
     * falls through to PC.
     */
    fun toDeviceType(integer: Int?): DevicePlatform {
        return when (integer) {
            1 -> DevicePlatform.IOS
            2 -> DevicePlatform.Android
            else -> DevicePlatform.PC
        }
    }

    /**
     * Matching is exact and case-sensitive, so null or an unlisted type such as "Talk" gives
     * Normal.
     */
    fun toBroadcastType(sourceBroadcastType: String?): ChannelType {
        return when (sourceBroadcastType) {
            "talk" -> ChannelType.Talk
            "radio" -> ChannelType.Radio
            "game" -> ChannelType.Game
            else -> ChannelType.Normal
        }
    }
}
