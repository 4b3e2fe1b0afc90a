/*
 * Holds one movie record as parsed from a network response and turns it into the app's legacy
 * Movie and User models, and into chat moderation, chapter, poll, pay-per-view, subscription and
 * ad models. toMovie copies fields one by one and builds a MovieLive block only for live entries.
 * When given a MovieDetailV5Item, toMovie also takes play position, favorite state and media from
 * it, and writes that detail's blacklist into UnfollowCache and its chat flags into shared
 * preferences. getChannel and toUser fold movie-level state into the channel's user. Some getters
 * change or derive state rather than just return a field.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.data.source.preference.AppPreferences;
import app.legacy.observer.CoroutineUtils;
import app.core.base.common.legacy.ResourceUtil;
import app.network.cache.UnfollowCache;
import app.endpoints.VideoPrefs;
import app.account.DisplayUtil;
import app.chat.model.Chapter;
import app.chat.model.MelvaRoSetting;
import app.poll.Poll;
import app.ppv.MoviePpvEvent;
import app.ppv.PpvEvent;
import app.subscription.SubsChannel;

import kotlin.Lazy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.ChapterMapperKt;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.GameMapperKt;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.MemberMapperKt;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.NotNullUtil;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.PollMapperKt;

public class MovieV5Item extends Item {
    /**
     * Public types for which toMovie picks media through the subscription path instead of the
     * plain media field.
     */
    public static final String PUBLIC_TYPE_MEMBER = "member";
    public static final String PUBLIC_TYPE_MEMBER_TRIAL = "member_trial";
    private String id;
    private long movieId;
    private String title;
    private int totalYells;
    private String publicType;
    private String chatPublicType;
    private boolean chatForceWebsocket;
    private String startedAt;
    private String endedAt;
    private String willStartAt;
    private String willEndAt;
    private int startTime;
    private int playTime;
    /**
     * getOrientation rewrites a stored 270 to -90.
     */
    private int orientation;
    private String movieType;
    private boolean isLive;
    private String publishedAt;
    private String createdAt;
    private long totalViews;
    private int liveViews;
    private UserV5Item channel;
    private List<UserV5Item> casts;
    /**
     * Only 1 counts as on air in isLiveOnAir, which also drives the live flag that getChannel sets
     * on the channel.
     */
    private int onairStatus;
    private boolean enabledYell;
    private boolean enabledCastYell;
    private boolean enabledOwnerYell;
    private boolean isDvr;
    private boolean isMobile;
    private boolean isLowLatency;
    private boolean isCapture;
    private boolean enabledAd;
    /**
     * A value of 2 or more sets the reconnect flag on the MovieLive block built by toMovie.
     */
    private int connectCount;
    private boolean isFixedPhrase;
    private List<String> tags;
    private int width;
    private int height;
    /**
     * isEnabledRotation treats only 1 as rotatable; toMovie copies the raw value.
     */
    private int deviceType;
    private long playListId;
    private String introduction;
    private String leagueId;
    private String lThumbnailUrl;
    private String sThumbnailUrl;
    private String lSpriteImageUrl;
    private String sSpriteImageUrl;
    private String broadcastType;
    private String archiveStatus;
    private ChatSettingItem chatSetting;
    private GameV5Item game;
    private List<ChapterItem> chapters;
    /**
     * Kept as a raw item and converted to a Movie, without detail data, on each getNext call.
     */
    private MovieV5Item next;
    private SpriteImageItem spriteImage;

    private MediaItem media;
    /**
     * Last fallback media for member and member_trial movies when the detail gives no usable URL.
     */
    private MediaItem subsTrialMedia;
    private boolean isViewersHidden;
    private List<PermissionItem> permissions;
    private SubsChannelItem subsChannel;
    private PpvEventItem ppvEvent;
    private AdItem ad;
    private PollItem poll;

    /**
     * Writes this movie's on-air state, live viewer count and, when a game is set, its title into
     * the channel on every call, so the returned object is changed as a side effect; returns null
     * when there is no channel.
     */
    public UserV5Item getChannel() {
        if (channel != null) {
            channel.setLive(isLiveOnAir());
            channel.setLiveViews(liveViews);
            if (game != null) {
                channel.setLiveGameTitle(game.getTitle());
            }
        }
        return channel;
    }

    public void setChannel(UserV5Item channel) {
        this.channel = channel;
    }

    public SpriteImageItem getSpriteImage() {
        return spriteImage;
    }

    public void setSpriteImage(SpriteImageItem spriteImage) {
        this.spriteImage = spriteImage;
    }

    public String getId() {
        return id;
    }

    public long getMovieId() {
        return movieId;
    }

    public List<UserV5Item> getCasts() {
        return casts;
    }

    /**
     * Converts without detail data, so media comes from this item's own fields and no preference
     * or cache is written.
     */
    public Movie toMovie() {
        return toMovie(null);
    }

    /**
     * Starts from the channel's user, or a new User when there is no channel, then overlays follow
     * state from the detail, name color and premium-hidden flag from the chat setting, and the
     * game title; each overlay is skipped when its source is null.
     */
    public User toUser(MovieDetailV5Item movieDetail) {
        User user = channel != null ? channel.toUser() : new User();
        if (movieDetail != null) {
            user.setFollow(movieDetail.isFollowing());
        }
        if (chatSetting != null) {
            user.setUserColor(chatSetting.getNameColor());
            user.setIsPremiumHidden(chatSetting.isPremiumHidden());
        }
        if (game != null) {
            user.setLiveGameTitle(game.getTitle());
        }
        return user;
    }

    /**
     * movieDetail may be null; then detail-only fields stay unset, media falls back to this item's
     * own fields, and the preference and cache writes below do not run.
     */
    public Movie toMovie(MovieDetailV5Item movieDetail) {
        Movie movie = new Movie();
        movie.setMovieId(movieId);
        movie.setIdentifyId(id);
        movie.setMetaData(title);
        movie.setComment(introduction);

        // movieType holds a number as text; a non-numeric value throws, the exception is swallowed
        // and the movie type stays unset, and a parsed int is narrowed to a byte.
        try {
            if (!TextUtils.isEmpty(movieType)) {
                movie.setMovieType((byte) Integer.valueOf(movieType).intValue());
            }
        } catch (Exception e) {
        }
        movie.setLiveFlg((byte) (isLive ? 1 : 0));

        // Schedule and on-air data exist only for live entries; other entries get no MovieLive.
        if (isLive) {
            MovieLive movieLive = new MovieLive();
            movieLive.setOnairStartDt(CoroutineUtils.toDateString(CoroutineUtils.parseTimestamp(startedAt)));
            movieLive.setOnairEndDt(CoroutineUtils.toDateString(CoroutineUtils.parseTimestamp(endedAt)));
            movieLive.setOnairStatus(onairStatus);
            movieLive.setCurrentDt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

            StringBuilder scheduleStartDt = new StringBuilder();
            // With no planned start the builder stays empty, so only the " - " separator is stored
            // below.
            if (!TextUtils.isEmpty(willStartAt)) {
                long now = CoroutineUtils.parseDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                long worship = CoroutineUtils.parseTimestamp(willStartAt);
                // Clamping now to the planned start means a start already passed reads as today in
                // the Japanese branch and as zero hours in the other branch, never a negative gap.
                if (now > worship) {
                    now = worship;
                }

                // Japanese locale shows a clock time labelled today or tomorrow, or a month/day
                // date; other locales show a countdown in days and hours.
                if (DisplayUtil.isJapanese()) {
                    Calendar calDateNow = Calendar.getInstance();
                    Calendar calDateWorship = Calendar.getInstance();
                    calDateNow.setTimeInMillis(now);
                    calDateWorship.setTimeInMillis(worship);
                    int yearWorship = calDateWorship.get(Calendar.YEAR);
                    int dayOfYearWorship = calDateWorship.get(Calendar.DAY_OF_YEAR);
                    int dayOfYearNow = calDateNow.get(Calendar.DAY_OF_YEAR);
                    int yearNow = calDateNow.get(Calendar.YEAR);
                    int monthWorship = calDateWorship.get(Calendar.MONTH);
                    int dayWorship = calDateWorship.get(Calendar.DAY_OF_MONTH);
                    int hourWorship = calDateWorship.get(Calendar.HOUR_OF_DAY);
                    int minuteWorship = calDateWorship.get(Calendar.MINUTE);

                    // Calendar.add rolls over the year, so when now is 31 December tomorrow is day
                    // 1 of the next year and the tomorrow check still matches.
                    calDateNow.add(Calendar.DAY_OF_YEAR, 1);
                    int dayOfYearTomorrow = calDateNow.get(Calendar.DAY_OF_YEAR);
                    int yearTomorrow = calDateNow.get(Calendar.YEAR);

                    if (yearWorship == yearNow && dayOfYearWorship == dayOfYearNow) {
                        scheduleStartDt.append(String.format(Locale.US, "%s %d:%02d", ResourceUtil.getString(R.string.daily), hourWorship, minuteWorship));
                    } else if (yearWorship == yearTomorrow && dayOfYearWorship == dayOfYearTomorrow) {
                        scheduleStartDt.append(String.format(Locale.US, "%s %d:%02d", ResourceUtil.getString(R.string.tomorrow), hourWorship, minuteWorship));
                    } else {
                        // Example: a start on 5 March at 9:05 gives "3/5 9:05"; Calendar.MONTH is
                        // zero-based, hence the +1.
                        scheduleStartDt
                                .append(String.format(Locale.US, "%d/%d %d:%02d", monthWorship + 1, dayWorship, hourWorship, minuteWorship));
                    }
                } else {
                    // Example: a gap of 90,000,000 ms gives day 1 and, after subtracting
                    // 86,400,000, hour 1, so in_day_hours is used; under one day only whole hours
                    // show, truncated, and the 24L keeps the subtraction in long arithmetic.
                    long diff = worship - now;
                    int day = (int) (diff / (24 * 60 * 60 * 1000));
                    int hour = (int) ((diff - (day * 24L * 60 * 60 * 1000)) / (60 * 60 * 1000));
                    if (day > 0) {
                        scheduleStartDt.append(ResourceUtil.getFormattedString(R.string.in_day_hours, day, hour));
                    } else {
                        scheduleStartDt.append(ResourceUtil.getFormattedString(R.string.in_hours, hour));
                    }
                }
            }

            scheduleStartDt.append(" - ");
            movieLive.setScheduleStartDt(scheduleStartDt.toString());
            movieLive.setScheduleDt(CoroutineUtils.toDateString(CoroutineUtils.parseTimestamp(willStartAt)));
            // connectCount of 2 or more sets the reconnect flag.
            movieLive.setReconnectFlg(connectCount >= 2);

            // The archive is marked unlimited only when the detail has a non-empty media URL and
            // either has no views limit or one not yet viewed.
            if (movieDetail != null && movieDetail.getMedia() != null && !TextUtils.isEmpty(movieDetail.getMedia().getUrl())
                    && (movieDetail.getViewsLimit() == null || !movieDetail.getViewsLimit().isViewed())) {
                movieLive.setArchiveUnlimited(true);
            }

            movie.setMovieLive(movieLive);
        }
        movie.setThumbnailUrl(lThumbnailUrl);
        movie.setSThumbnailUrl(sThumbnailUrl);
        movie.setLiveViews(liveViews);
        movie.setViews(totalViews);
        movie.setSpFlg(isMobile);
        movie.setLowLatencyType(isLowLatency ? 1 : 0);

        movie.setDvrFlg(isDvr);
        movie.setEnabledYell(enabledYell ? 1 : 0);
        movie.setEnabledCastYell(enabledCastYell);
        movie.setEnabledOwnerYell(enabledOwnerYell);
        movie.setCreDt(CoroutineUtils.formatDate(CoroutineUtils.parseDate(publishedAt)));
        movie.setStartTime(startTime);
        movie.setPlayTime(playTime);
        movie.setOrientation(orientation);
        movie.setDeviceType(deviceType);
        movie.setWidth(width);
        movie.setHeight(height);

        // Only the first tag is kept; a null or empty list stores null.
        movie.setTag(tags != null && !tags.isEmpty() ? tags.get(0) : null);
        movie.setPlayListId(playListId);
        movie.setLeagueId(leagueId);
        movie.setArchiveStatus(archiveStatus);
        movie.setFixedPhrase(isFixedPhrase);
        movie.setBroadcastType(broadcastType);
        movie.setPublicType(publicType);
        movie.setChatPublicType(chatPublicType);
        movie.setChatForceWebsocket(chatForceWebsocket);
        // Without a channel the Movie gets no user name, icon, ids or official flag.
        if (channel != null) {
            movie.setUserName(channel.getNickname());
            movie.setUserIcon(channel.getIconImageUrl());
            movie.setUserId(channel.getRecxuserId());
            movie.setUserKeyId(channel.getId());
            movie.setFenronorUserId(channel.getFenronorUserId());
            movie.setOfficialFlg((byte) (channel.isOfficial() ? 1 : 0));
        }
        if (game != null) {
            movie.setGameId(NotNullUtil.get(game.getGameId()));
            movie.setCeroRating(NotNullUtil.get(game.getCeroRating()));
            movie.setGame(GameMapperKt.toLegacyGame(game));
        }
        // Uses the same publishedAt as the creation date above, parsed by a different helper into
        // a different format.
        movie.setPublicDt(CoroutineUtils.toDateString(CoroutineUtils.parseTimestamp(publishedAt)));

        if (chatSetting != null) {
            MelvaRoItem melvaRo = new MelvaRoItem();
            melvaRo.setTitle(chatSetting.getMelvaRo());
            melvaRo.setDescription(chatSetting.getMelvaRoDescription());
            melvaRo.setChatTermsRequired(chatSetting.isChatTermsRequired());
            movie.setMelvaRo(melvaRo);
        }


        // These steps do more than copy: they mark each blacklisted user as unfollowed in the
        // UnfollowCache singleton and store the detail's chat flags in preferences, so a call with
        // a detail changes app-wide state.
        if (movieDetail != null) {
            movie.setPlayPosition(movieDetail.getPlayPosition());
            movie.setFavorite(movieDetail.isFavorite());

            for (UserV5Item blacklist : movieDetail.getBlacklist()) {
                UnfollowCache.getInstance().unfollow(blacklist.getRecxuserId());
            }
            if (movieDetail.getChatSetting() != null) {
                // Each chat-setting flag of the detail is written to one preference setter on the
                // object held by the lazy VideoPrefs.prefs, cast to AppPreferences at each use;
                // the flag-to-setter pairing is exactly as written here.
                Lazy<?> _chatPrefs = VideoPrefs.prefs;
                boolean isDontShowTutorial = movieDetail.getChatSetting().isMutedWarnedUser();
                ((AppPreferences) _chatPrefs.getValue()).setTutorialShown(isDontShowTutorial);
                boolean hideButton = movieDetail.getChatSetting().isMutedFreshUser();
                ((AppPreferences) _chatPrefs.getValue()).setAutoUpdate(hideButton);
                boolean hideGiftChat = movieDetail.getChatSetting().isMutedUnauthenticatedUser();
                ((AppPreferences) _chatPrefs.getValue()).setPushEnabled(hideGiftChat);
                boolean showAlert = movieDetail.getChatSetting().isMutedBannedWord();
                ((AppPreferences) _chatPrefs.getValue()).setMutedBannedWord(showAlert);
                boolean syncOnCharge = movieDetail.getChatSetting().isAdjustChatDelay();
                ((AppPreferences) _chatPrefs.getValue()).setAdjustChatDelay(syncOnCharge);
                boolean safeMode = movieDetail.getChatSetting().isSmallSizeStamp();
                ((AppPreferences) _chatPrefs.getValue()).setSmallSizeStamp(safeMode);
                boolean SoundEnabled = movieDetail.getChatSetting().isFixedPhraseHidden();
                ((AppPreferences) _chatPrefs.getValue()).setSoundEnabled(SoundEnabled);
                boolean roamingState = movieDetail.getChatSetting().isSubsBadgeHidden();
                ((AppPreferences) _chatPrefs.getValue()).setRoamingAllowed(roamingState);
                boolean guestMode = movieDetail.getChatSetting().isSubsDurationHidden();
                ((AppPreferences) _chatPrefs.getValue()).setGuestMode(guestMode);
            }
        }

        MediaItem media;
        // member and member_trial movies use the detail's media, then the detail's trial media,
        // each only with a non-empty URL, then this item's trial media; other movies take the
        // detail's media as is, even if null, or this item's media when there is no detail.
        boolean isMember = PUBLIC_TYPE_MEMBER.equals(publicType) || PUBLIC_TYPE_MEMBER_TRIAL.equals(publicType);
        if (isMember) {
            if (movieDetail != null) {
                if (movieDetail.getMedia() != null && !TextUtils.isEmpty(movieDetail.getMedia().getUrl())) {
                    media = movieDetail.getMedia();
                } else if (movieDetail.getSubsTrialMedia() != null && !TextUtils.isEmpty(movieDetail.getSubsTrialMedia().getUrl())) {
                    media = movieDetail.getSubsTrialMedia();
                } else {
                    media = subsTrialMedia;
                }
            } else {
                media = subsTrialMedia;
            }
        } else {
            if (movieDetail != null) {
                media = movieDetail.getMedia();
            } else {
                media = this.media;
            }
        }
        // With no media the Movie keeps no stream URLs.
        if (media != null) {
            movie.setUrl(media.getUrl());
            movie.setUrlDvr(media.getUrlDvr());
            movie.setUrlLowLatency(media.getUrlLowLatency());
            movie.setAudioUrl(media.getUrlAudio());
            movie.setUrlDvrAudio(media.getUrlDvrAudio());
            // A non-empty trailer URL goes into a SpecialItem attached to the movie.
            if (!TextUtils.isEmpty(media.getUrlTrailer())) {
                SpecialItem special = new SpecialItem();
                special.setTrailerUrl(media.getUrlTrailer());
                movie.setSpecial(special);
            }
        }
        // getSpriteImage is a plain getter, so this copies the field unchanged.
        movie.setSpriteImage(getSpriteImage());
        movie.setCapture(isCapture);
        movie.setViewersHidden(isViewersHidden);
        movie.setPermissions(permissions);

        return movie;
    }

    /**
     * Null when there is no channel.
     */
    public List<UserV5Item> getBlacklist() {
        return channel != null ? channel.getBlacklist() : null;
    }

    /**
     * Builds the chat moderation setting, or null when there is no chat setting; each threshold is
     * matched exactly, so a continuous threshold of 300 gives MIN_5, an unfollower threshold of
     * 86400 gives DAY_1, and a continuous threshold of 120 gives MIN_1.
     */
    public MelvaRoSetting getMelvaRoSetting() {
        if (chatSetting == null) {
            return null;
        }
        // Threshold values are seconds; unknown values fall back to each setting's default.
        int continuousThreshold;
        int unfollowerThreshold;
        int freshUserThreshold;
        int temporaryBlacklistThreshold;
        return new MelvaRoSetting(
                new MelvaRoSetting.LimitedContinuousChat(chatSetting.isLimitedContinuousChat(),
                        (continuousThreshold = chatSetting.getContinuousChatThreshold()) == 60 ? MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_1
                                : continuousThreshold == 300 ? MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_5
                                : continuousThreshold == 600 ? MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_10
                                : MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_1),
                new MelvaRoSetting.LimitedUnfollowerChat(chatSetting.isLimitedUnfollowerChat(),
                        (unfollowerThreshold = chatSetting.getUnfollowerChatThreshold()) == 0 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.ALL
                                : unfollowerThreshold == 600 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.MIN_10
                                : unfollowerThreshold == 1800 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.MIN_30
                                : unfollowerThreshold == 3600 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.HOUR_1
                                : unfollowerThreshold == 86400 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.DAY_1
                                : unfollowerThreshold == 604800 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.WEEK_1
                                : unfollowerThreshold == 2592000 ? MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.MONTH_1
                                : MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.ALL),
                new MelvaRoSetting.LimitedFreshUserChat(chatSetting.isLimitedFreshUserChat(),
                        (freshUserThreshold = chatSetting.getFreshUserChatThreshold()) == 600 ? MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MIN_10
                                : freshUserThreshold == 1800 ? MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MIN_30
                                : freshUserThreshold == 3600 ? MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.HOUR_1
                                : freshUserThreshold == 86400 ? MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.DAY_1
                                : freshUserThreshold == 604800 ? MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.WEEK_1
                                : freshUserThreshold == 2592000 ? MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MONTH_1
                                : MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MIN_10),
                new MelvaRoSetting.LimitedTemporaryBlacklist(chatSetting.isLimitedTemporaryBlacklist(),
                        (temporaryBlacklistThreshold = chatSetting.getTemporaryBlacklistThreshold()) == 600 ? MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MIN_10
                                : temporaryBlacklistThreshold == 1800 ? MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MIN_30
                                : temporaryBlacklistThreshold == 3600 ? MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.HOUR_1
                                : temporaryBlacklistThreshold == 86400 ? MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.DAY_1
                                : temporaryBlacklistThreshold == 604800 ? MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.WEEK_1
                                : temporaryBlacklistThreshold == 2592000 ? MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MONTH_1
                                : MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MIN_10),
                new MelvaRoSetting.LimitedWarnedUserChat(chatSetting.isLimitedWarnedUserChat()),
                chatSetting.getMelvaRo(), chatSetting.isChatTermsRequired());
    }

    /**
     * Chapters are mapped together with startedAt; null when the response had none.
     */
    public List<Chapter> getChapters() {
        return chapters != null ? ChapterMapperKt.toModel(chapters, startedAt) : null;
    }

    /**
     * Passes this movie's id along with the event; null when there is no event.
     */
    public MoviePpvEvent getMoviePpvEvent() {
        return ppvEvent != null ? MemberMapperKt.toMoviePpvEvent(ppvEvent, id) : null;
    }

    public PpvEvent getPpvEvent() {
        return ppvEvent != null ? MemberMapperKt.toModel(ppvEvent) : null;
    }

    /**
     * Passes the subscription channel's own owner to the mapper; null when absent.
     */
    public SubsChannel getSubsChannel() {
        return subsChannel != null ? MemberMapperKt.toModel(subsChannel, subsChannel.getOwner()) : null;
    }

    /**
     * Rewrites 270 to -90 in the field itself, so later reads, and toMovie if it runs afterwards,
     * see -90; other values pass through.
     */
    public int getOrientation() {
        if (orientation == 270) {
            orientation = -90;
        }
        return orientation;
    }

    public boolean isLiveOnAir() {
        return onairStatus == 1;
    }

    public Poll getPoll() {
        return poll != null ? PollMapperKt.toModel(poll) : null;
    }

    /**
     * Converts afresh on each call, with no detail data.
     */
    public Movie getNext() {
        return next != null ? next.toMovie() : null;
    }

    public String getPublicType() {
        return publicType;
    }

    public void setPublicType(String publicType) {
        this.publicType = publicType;
    }

    public String getChatPublicType() {
        return chatPublicType;
    }

    public void setChatPublicType(String chatPublicType) {
        this.chatPublicType = chatPublicType;
    }

    public boolean isEnabledRotation() {
        return deviceType == 1;
    }

    public boolean enabledAd() {
        return enabledAd;
    }

    /**
     * Returns a one-item list holding the Android phone stream only when ads are enabled, an ad
     * exists and its stream URL is non-empty; otherwise null, not an empty list.
     */
    public List<AdvertisementItem> toAdvertisementItem() {
        List<AdvertisementItem> advertisements = null;
        if (enabledAd && ad != null && !TextUtils.isEmpty(ad.androidPhoneStream)) {
            advertisements = new ArrayList<>();
            AdvertisementItem item = new AdvertisementItem();
            item.videoUrl = ad.androidPhoneStream;
            advertisements.add(item);
        }
        return advertisements;
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
    }

    /**
     * Ad stream data read by toAdvertisementItem; the private constructor lets only code inside
     * MovieV5Item create one directly.
     */
    public static class AdItem extends Item {
        private String androidPhoneStream;

        private AdItem() {
        }
    }
}
