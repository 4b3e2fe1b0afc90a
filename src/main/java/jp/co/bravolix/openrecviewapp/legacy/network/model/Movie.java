/*
 * Holds one uploaded video or live broadcast as it arrives from the network, and answers the
 * questions screens and the player ask about it. Raw flags stored as byte or int are read as
 * booleans by comparing them with 1. The live state comes from the MovieLive on-air status
 * combined with movieType, and it feeds the live mark, the share URL, the yell rules and the DVR
 * checks. Playback uses the plain, low-latency and DVR URLs plus four quality lists, and
 * findQuality picks the option nearest a bitrate held in VideoPrefs. The class also builds Cast
 * MediaInfo, a fallback User and badge text for TextViews.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import app.account.ImageUtil;
import app.account.ViewUtil;
import app.account.VideoUtil;
import app.data.source.preference.AppPreferences;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.network.cache.UserCache;
import app.player.exo.VideoQuality;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Movie extends Item {
    /**
     * Values of lowLatencyType; getUrlLowLatency hands out urlLowLatency only for
     * LOW_LATENCY_TYPE_ULL, and it treats LAG_0, OFF and any unknown value alike as having no
     * low-latency URL.
     */
    public static final int LOW_LATENCY_TYPE_OFF = 0;
    public static final int LOW_LATENCY_TYPE_ULL = 1;
    public static final int LOW_LATENCY_TYPE_LAG_0 = 2;

    /**
     * Static and shared by every Movie. It returns true while the stored timestamp plus one day is
     * still after now: a time stored at T is confirmed at T+23h and not at T+25h. A stored 0
     * counts as never confirmed.
     */
    public static boolean isConfirmedCeroNG() {
        long time = ((AppPreferences) VideoPrefs.preferences.getValue()).getLastSeenVersion();
        return time + DateUtils.DAY_IN_MILLIS
                > System.currentTimeMillis();
    }

    /**
     * Writes the current time when confirming and 0 when clearing. The 0 makes isConfirmedCeroNG
     * false at once, because 0 plus one day is long past.
     */
    public static void setConfirmedCeroNG(boolean isConfirmed) {
        long time = 0;
        if (isConfirmed) {
            time = System.currentTimeMillis();
        }
        ((AppPreferences) VideoPrefs.preferences.getValue()).setSessionCount(time);
    }

    public static final int MOVIE_TYPE_LIVE = 8;
    /**
     * Keys written into the Cast customData JSON by createMediaInfo; only the movie id, identify
     * id, secret key and capture id keys are filled there.
     */
    public static final String KEY_MEDIA_INFO_MOVIE_ID = "key_media_info_movie_id";
    public static final String KEY_MEDIA_INFO_MOVIE_IDENTIFY_ID = "key_media_info_movie_identify_id";
    public static final String KEY_MEDIA_INFO_SECRET_KEY = "key_media_info_secret_key";
    public static final String KEY_MEDIA_INFO_CAPTURE_ID = "key_media_info_capture_id";
    public static final String KEY_MEDIA_INFO_PLAYBACK_RATE = "key_media_info_playback_rate";
    public static final String KEY_MEDIA_INFO_IS_DVR = "key_media_info_is_dvr";
    public static final String KEY_MEDIA_INFO_PLAYLIST_SUMMARY = "key_media_info_playlist_summary";

    /**
     * Compared against getPublicType by the isPublicType methods. A special movie always reports
     * PUBLIC_TYPE_PREMIUM, whatever the stored publicType is.
     */
    public static final String PUBLIC_TYPE_ALL = "all";
    public static final String PUBLIC_TYPE_MEMBER = "member";
    public static final String PUBLIC_TYPE_PREMIUM = "premium";
    public static final String PUBLIC_TYPE_MEMBER_TRIAL = "member_trial";

    public static final String CHAT_PUBLIC_TYPE_ALL = "all";
    public static final String CHAT_PUBLIC_TYPE_MEMBER = "member";

    private long movieId;
    private String identifyId;
    private String comment;
    private String userName;
    private long userId;
    private String userKeyId;
    private String userIcon;
    private long views;
    private String thumbnailUrl;
    private String sThumbnailUrl;
    private String creDt;
    private long gameId;
    private String metaData;
    private String url;
    private String urlLowLatency;
    private long playTime;
    private long playPosition;
    private byte favoriteFlg;
    private byte coolFlg;
    private byte officialFlg;
    private long width;
    private long height;
    private byte movieType;
    private byte liveFlg;
    private MovieLive movieLive;
    private long playListId;
    private String broadcastType;

    private String gameIdentifyId;
    private SpecialItem special;
    private String secretKey;
    private int captureFlg;
    private String captureId;
    private CaptureDataItem captureData;
    private int enabledYell;
    private long startTime;
    private int deviceType;
    private float orientation;
    private String publicDt;
    private String publicType;
    private String chatPublicType;
    /**
     * Stored as 0 or 1 by setViewersHidden; when it is 1, getViews and getLiveViews report 0.
     */
    private int isViewersHidden;

    private boolean isCas;

    /**
     * Cache for getPublicDtLong. Values of 0 or below mean not parsed yet.
     */
    private long publicDtLong;
    private String tag;
    /**
     * One of the LOW_LATENCY_TYPE_* constants. It gates getUrlLowLatency and, through it,
     * hasUrlLowLatency, getUrlUll and isNoVideo.
     */
    private int lowLatencyType;

    private String leagueId;

    /**
     * Start as empty lists, so the getters return non-null until a setter is passed null.
     */
    private List<VideoQuality.QualityOption> qualityList = new ArrayList<VideoQuality.QualityOption>();
    private List<VideoQuality.QualityOption> qualityDvrList = new ArrayList<VideoQuality.QualityOption>();
    private List<VideoQuality.QualityOption> qualityUllList = new ArrayList<VideoQuality.QualityOption>();
    private List<VideoQuality.QualityOption> qualityTrailerList = new ArrayList<VideoQuality.QualityOption>();
    /**
     * Defaults to true, so getUrlUll prefers the "-all" playlist variant unless told otherwise.
     */
    private boolean enabledUllAll = true;
    private VideoQuality.QualityOption currentQuality;
    private Game game;
    private SpriteImageItem spriteImage;
    private ViewLimitItem viewsLimit;
    private AdvertisementItem advertisement;
    private int spFlg;
    private long liveViews;
    private String archiveStatus;
    private MelvaRoItem melvaRo;
    private String urlDvr;
    private String urlDvrAudio;
    private int dvrFlg;
	private int ceroRating;
    private long fenronorUserId;
    private String audioUrl;
    private boolean isEnabledYellToUser;
    private int enabledOwnerYell;
    private int enabledCastYell;

    private boolean isFixedPhrase;

    private boolean chatForceWebsocket;

    private List<PermissionItem> permissions;

    public boolean chatForceWebsocket() {
        return chatForceWebsocket;
    }

    public void setChatForceWebsocket(boolean enabled) {
        this.chatForceWebsocket = enabled;
    }

    public Movie() {
    }

    /**
     * Shallow copy: nested objects such as MovieLive, Game, SpecialItem and the permissions list
     * are shared, not cloned. Fields not listed keep this object's values, among them userKeyId,
     * sThumbnailUrl, captureId, the quality lists and currentQuality. The hidden-viewers and
     * websocket flags are read directly from the fields, not through getters that could turn them
     * into something else.
     */
    public void copy(Movie movie) {
        this.movieId = movie.getMovieId();
        this.identifyId = movie.getIdentifyId();
        this.comment = movie.getComment();
        this.userName = movie.getUserName();
        this.userIcon = movie.getUserIcon();
        this.userId = movie.getUserId();
        this.thumbnailUrl = movie.getThumbnailUrl();
        this.views = movie.getViews();
        this.creDt = movie.getCreDt();
        this.gameId = movie.getGameId();
        this.metaData = movie.getMetaData();
        this.url = movie.getUrl();
        this.urlLowLatency = movie.getUrlLowLatency();
        this.playTime = movie.getPlayTime();
        this.favoriteFlg = movie.getFavoriteFlg();
        this.coolFlg = movie.getCoolFlg();
        this.officialFlg = movie.getOfficialFlg();
        this.width = movie.getWidth();
        this.height = movie.getHeight();
        this.movieType = movie.getMovieType();
        this.liveFlg = movie.getLiveFlg();
        this.movieLive = movie.getMovieLive();
        this.playListId = movie.getPlayListId();
        this.liveViews = movie.getLiveViews();
        this.audioUrl = movie.getAudioUrl();
        this.special = movie.getSpecial();
        this.advertisement = movie.getAdvertisement();
        this.enabledYell = movie.getEnabledYell();
        this.startTime = movie.getStartTime();
        this.lowLatencyType = movie.getLowLatencyType();
        this.tag = movie.getTag();
        this.playPosition = movie.getPlayPosition();
        this.ceroRating = movie.getCeroRating();
        this.melvaRo = movie.getMelvaRo();
        this.spFlg = movie.getSpFlg();
        this.urlDvr = movie.getUrlDvr();
        this.urlDvrAudio = movie.getUrlDvrAudio();
        this.dvrFlg = movie.getDvrFlg();
        this.deviceType = movie.getDeviceType();
        this.orientation = movie.getOrientation();
        this.leagueId = movie.getLeagueId();
        this.game = movie.getGame();
        this.secretKey = movie.getSecretKey();
        this.archiveStatus = movie.getArchiveStatus();
        this.publicType = movie.getPublicType();
        this.chatPublicType = movie.getChatPublicType();
        this.isViewersHidden = movie.isViewersHidden;
        this.chatForceWebsocket = movie.chatForceWebsocket;
        this.permissions = movie.getPermissions();
    }

    /**
     * Prefers the cached User for this user id. Only on a cache miss does it build a new User from
     * the movie's own fields; that new User is not added to the cache here.
     */
    public User createUser() {
        User user = UserCache.getInstance().getUser(getUserId());
        if (user == null) {
            user = new User();
            user.setUserIcon(getUserIcon());
            user.setUserName(getUserName());
            user.setUserId(getUserId());
            user.setUserKey(getUserKeyId());
            // userKeyId serves as both the user key and the identify id of the new User.
            user.setIdentifyId(getUserKeyId());
        }
        return user;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserKeyId(String userKeyId) {
        this.userKeyId = userKeyId;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setSThumbnailUrl(String sThumbnailUrl) {
        this.sThumbnailUrl = sThumbnailUrl;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    /**
     * Stores 1 for true and 0 for false, the encoding that isFavorite compares against.
     */
    public void setFavorite(boolean isFavorite) {
        setFavoriteFlg((byte) (isFavorite ? 1 : 0));
    }

    public void setFavoriteFlg(byte favoriteFlg) {
        this.favoriteFlg = favoriteFlg;
    }

    public void setCool(boolean isCool) {
        setCoolFlg((byte) (isCool ? 1 : 0));
    }

    public void setCoolFlg(byte coolFlg) {
        this.coolFlg = coolFlg;
    }

    public void setOfficialFlg(byte officialFlg) {
        this.officialFlg = officialFlg;
    }

    public void setMovieType(byte movieType) {
        this.movieType = movieType;
    }

    public void setLiveFlg(byte liveFlg) {
        this.liveFlg = liveFlg;
    }

    public void setLiveViews(long liveViews) {
        this.liveViews = liveViews;
    }

    public void setMovieLive(MovieLive movieLive) {
        this.movieLive = movieLive;
    }

    public void setGameIdentifyId(String gameIdentifyId) {
        this.gameIdentifyId = gameIdentifyId;
    }

    public void setPlayListId(long playListId) {
        this.playListId = playListId;
    }

    public void setSpecial(SpecialItem special) {
        this.special = special;
    }

    public void setAdvertisement(AdvertisementItem advertisement) {
        this.advertisement = advertisement;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlLowLatency(String urlLowLatency) {
        this.urlLowLatency = urlLowLatency;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setCapture(boolean isCapture) {
        this.captureFlg = isCapture ? 1 : 0;
    }

    public void setCaptureId(String captureId) {
        this.captureId = captureId;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public void setQualityList(List<VideoQuality.QualityOption> qualityList) {
        this.qualityList = qualityList;
    }

    /**
     * An empty or null DVR list also clears the DVR flag and the DVR URL. isEnabledDvrUrl then
     * returns false, so no DVR stream is offered without qualities to pick from.
     */
    public void setQualityDvrList(List<VideoQuality.QualityOption> qualityList) {
        this.qualityDvrList = qualityList;

        if (qualityList == null || qualityList.size() <= 0) {
            setDvrFlg(false);
            setUrlDvr(null);
        }
    }

    public void setQualityUllList(List<VideoQuality.QualityOption> qualityList) {
        this.qualityUllList = qualityList;
    }

    public void setQualityTrailerList(List<VideoQuality.QualityOption> qualityTrailerList) {
        this.qualityTrailerList = qualityTrailerList;
    }

    public void setEnabledUllAll(boolean enabledUllAll) {
        this.enabledUllAll = enabledUllAll;
    }

    public void setCurrentQuality(VideoQuality.QualityOption currentQuality) {
        setCurrentQuality(currentQuality, false);
    }

    public void setCurrentQuality(
            VideoQuality.QualityOption currentQuality,
            boolean isSetPref
    ) {
        this.currentQuality = currentQuality;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setSpriteImage(SpriteImageItem spriteImage) {
        this.spriteImage = spriteImage;
    }

    public void setSpFlg(boolean isSpFlg) {
        this.spFlg = isSpFlg ? 1 : 0;
    }

    public void setSpFlg(int spFlg) {
        this.spFlg = spFlg;
    }

    public void setViewsLimit(ViewLimitItem viewsLimit) {
        this.viewsLimit = viewsLimit;
    }

    public void setUrlDvr(String urlDvr) {
        this.urlDvr = urlDvr;
    }

    public void setUrlDvrAudio(String urlDvrAudio) {
        this.urlDvrAudio = urlDvrAudio;
    }

    public void setDvrFlg(boolean isDvrFlg) {
        this.dvrFlg = isDvrFlg ? 1 : 0;
    }

    public void setDvrFlg(int dvrFlg) {
        this.dvrFlg = dvrFlg;
    }

    public void setCeroRating(int ceroRating) {
        this.ceroRating = ceroRating;
    }

    public void setCas(boolean isCas) {
        this.isCas = isCas;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public void setPublicDt(String publicDt) {
        this.publicDt = publicDt;
    }

    public void setArchiveStatus(String archiveStatus) {
        this.archiveStatus = archiveStatus;
    }

    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLowLatencyType(int lowLatencyType) {
        this.lowLatencyType = lowLatencyType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMelvaRo(MelvaRoItem melvaRo) {
        this.melvaRo = melvaRo;
    }

    public MelvaRoItem getMelvaRo() {
        return melvaRo;
    }

    public void setFenronorUserId(long fenronorUserId) {
        this.fenronorUserId = fenronorUserId;
    }

    public void setEnabledYell(int enabledYell) {
        this.enabledYell = enabledYell;
    }

    public void setEnabledOwnerYell(boolean isEnabled) {
        enabledOwnerYell = isEnabled ? 1 : 0;
    }

    public void setEnabledCastYell(boolean isEnabled) {
        enabledCastYell = isEnabled ? 1 : 0;
    }

    public void setEnabledYellToUser(boolean isEnabledYellToUser) {
        this.isEnabledYellToUser = isEnabledYellToUser;
    }

    public void setPublicType(String publicType) {
        this.publicType = publicType;
    }

    public void setChatPublicType(String chatPublicType) {
        this.chatPublicType = chatPublicType;
    }

    public void setFixedPhrase(boolean isFixedPhrase) {
        this.isFixedPhrase = isFixedPhrase;
    }

    public void setViewersHidden(boolean isViewersHidden) {
        this.isViewersHidden = isViewersHidden ? 1 : 0;
    }

    public void setCaptureData(CaptureDataItem captureData) {
        this.captureData = captureData;
    }

    public void setPermissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
    }

    /**
     * Plain-list variant: no overlay icons, and theme colours instead of white.
     */
    public void setLiveMark(TextView view) {
        setLiveMark(view, false);
    }

    /**
     * Fills a status label. The first matching state wins: coming soon, then on air, then off air.
     * Anything else, such as an archive or an upload, shows the formatted play time.
     */
    public void setLiveMark(TextView view, boolean isOverlay) {
        if (view == null) {
            return;
        }

        // Clears any start icon first. A TextView reused for a movie in a different state would
        // otherwise keep the icon from its previous use.
        ViewUtil.setStartDrawable(view, 0);

        if (isLiveComingSoon()) {
            view.setText(R.string.mark_live_coming_up);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.press));
        } else if (isLiveOnAir()) {
            view.setTextColor(AppContext.getColor(R.color.vermillon));
            // The sp icon and text appear only in overlay mode, and only when spFlg is 1.
            if (isOverlay && isSpFlg()) {
                ViewUtil.setStartDrawable(view, R.drawable.icon_splive);
                view.setText(R.string.mark_sp_live);
            } else {
                view.setText(R.string.mark_live);
            }
        } else if (isLiveOffAir()) {
            view.setText(R.string.live_offline);
            view.setTextColor(!isOverlay ? ContextCompat.getColor(view.getContext(), R.color.font_first) : Color.WHITE);
        } else {
            view.setTextColor(!isOverlay ? ContextCompat.getColor(view.getContext(), R.color.font_first) : Color.WHITE);
            view.setText(CoroutineUtils.formatDuration(getPlayTime()));
            if (isOverlay && isSpFlg()) {
                ViewUtil.setStartDrawable(view, R.drawable.icon_sparchive);
            }
        }
    }

    /**
     * PPV is checked before member-only because isPpv already requires isMemberOnly. Reversing the
     * order would label every PPV movie as member-only.
     */
    public void setMemberBadge(TextView view) {
        if (view == null) {
            return;
        }

        if (isPpv()) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.ppv);
            return;
        }

        if (isMemberOnly()) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.member_only);
            return;
        }

        view.setVisibility(View.GONE);
    }

    public MediaInfo createMediaInfo() {
        return createMediaInfo(getUrl());
    }

    /**
     * Live movies are sent to Cast as a live stream and all others as buffered, always with the
     * HLS playlist MIME type. The title is metaData and the single image is thumbnailUrl.
     */
    public MediaInfo createMediaInfo(String url) {
        int streamType = isLive() ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;

        long playTime = this.playTime;
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, metaData);
        mediaMetadata.addImage(new WebImage(Uri.parse(thumbnailUrl)));
        JSONObject customData = null;

        // If a put throws, the exception is swallowed and the partly filled object is still
        // attached as custom data.
        try {
            customData = new JSONObject();
            customData.put(KEY_MEDIA_INFO_MOVIE_ID, movieId);
            customData.put(KEY_MEDIA_INFO_MOVIE_IDENTIFY_ID, identifyId);
            customData.put(KEY_MEDIA_INFO_SECRET_KEY, secretKey);
            customData.put(KEY_MEDIA_INFO_CAPTURE_ID, getCaptureId());
        } catch (JSONException ignored) {
        }

        return new MediaInfo.Builder(url)
                .setStreamType(streamType)
                .setContentType("application/x-mpegurl")
                .setMetadata(mediaMetadata)
                .setStreamDuration(playTime)
                .setCustomData(customData)
                .build();
    }

    public long getMovieId() {
        return movieId;
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserKeyId() {
        return userKeyId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /**
     * Returns 0 rather than the stored count when the broadcaster hides viewer numbers. The raw
     * value is still kept, and copy carries it over.
     */
    public long getViews() {
        if(isViewersHidden()) {
            return 0;
        }

        return views;
    }

    public long getLiveViews() {
        if(isViewersHidden()) {
            return 0;
        }

        return liveViews;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Falls back to the full thumbnail when no small one is set. A null and an empty string are
     * treated alike.
     */
    public String getSThumbnailUrl() {
        if (!TextUtils.isEmpty(sThumbnailUrl)) {
            return sThumbnailUrl;
        } else {
            return getThumbnailUrl();
        }
    }

    public String getCreDt() {
        return creDt;
    }

    public long getGameId() {
        return gameId;
    }

    /**
     * Replaces null with "" and stores it, so callers such as idName never see null.
     */
    public String getMetaData() {
        if (metaData == null)
            metaData = "";
        return metaData;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlLowLatency() {
        switch (getLowLatencyType()) {
            case LOW_LATENCY_TYPE_ULL:
                return urlLowLatency;
            case LOW_LATENCY_TYPE_LAG_0:
            case LOW_LATENCY_TYPE_OFF:
            default:
                return null;
        }
    }

    /**
     * Derives the "all" playlist by renaming the extension. For example, ".../index.m3u8" becomes
     * ".../index-all.m3u8". Every ".m3u8" in the URL is replaced, and null is returned when there
     * is no low-latency URL.
     */
    public String getUrlLowLatencyAll() {
        String lowLatency = getUrlLowLatency();
        return !TextUtils.isEmpty(lowLatency) ? lowLatency.replace(".m3u8", "-all.m3u8") : null;
    }

    /**
     * Chooses between the "-all" variant and the plain low-latency URL using enabledUllAll. Either
     * way it is null unless lowLatencyType is ULL.
     */
    public String getUrlUll() {
        return isEnabledUllAll() ? getUrlLowLatencyAll() : getUrlLowLatency();
    }

    public long getPlayTime() {
        return playTime;
    }

    public byte getFavoriteFlg() {
        return favoriteFlg;
    }

    public byte getCoolFlg() {
        return coolFlg;
    }

    public byte getOfficialFlg() {
        return officialFlg;
    }

    public byte getMovieType() {
        return movieType;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Returns if this movie is a portrait format or not.
     *
     * @return true if this movie is a portrait format.
     */
    public boolean isPortrait() {
        return getWidth() < getHeight();
    }

    public byte getLiveFlg() {
        return liveFlg;
    }

    public boolean hasMelvaRo() {
        // A chat rule shows only on live movies the viewer does not own, and only if the title or
        // description is set. hasMelvaRoMessage requires the title.
        return !isMe() && getMelvaRo() != null && (
                !CoroutineUtils.isNullOrEmpty(getMelvaRo().getTitle()) || !CoroutineUtils.isNullOrEmpty(getMelvaRo().getDescription())
        ) && (isLive());
    }
    public boolean hasMelvaRoMessage() {
        return !isMe() && getMelvaRo() != null && !CoroutineUtils.isNullOrEmpty(getMelvaRo().getTitle()) && isLive();
    }

    public MovieLive getMovieLive() {
        return movieLive;
    }

    public long getPlayListId() {
        return playListId;
    }

    public Game getGame() {
        return game;
    }

    /**
     * Rotation-enabled movies get the on-air or archive text regardless of shape. All others get
     * text split by on-air state and then by isPortrait, for example an on-air 720x1280 movie gets
     * the live portrait text.
     */
    public String getSpText() {
        return isEnabledRotation() ? isLiveOnAir() ? AppContext.getString(R.string.description_live_sp_ios) :
                AppContext.getString(R.string.description_archive_sp_ios) :
                isLiveOnAir() ? isPortrait() ? AppContext.getString(R.string.description_live_sp_portrait) :
                        AppContext.getString(R.string.description_live_sp_landscape) :
                        isPortrait() ? AppContext.getString(R.string.description_archive_sp_portrait) :
                                AppContext.getString(R.string.description_archive_sp_landscape);
    }

    public String getGameIdentifyId() {
        return gameIdentifyId;
    }

    public SpecialItem getSpecial() {
        return special;
    }

    public AdvertisementItem getAdvertisement() {
        return this.advertisement;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /** A movie opened with a secret key is a secret (limited-share) movie. */
    public boolean isSecret() {
        // TextUtils.isEmpty treats null and "" alike, so either value means not secret.
        return !TextUtils.isEmpty(secretKey);
    }

    public boolean isCapture() {
        return getCaptureFlg() == 1;
    }

    /**
     * No stream to play: captures always have one; a live that is off air or a movie without any
     * URL (plain, low-latency or DVR) has none.
     */
    public boolean isNoVideo() {
        if (isCaptureMovie()) {
            return false;
        }
        if (isLiveOffAir()) {
            return true;
        }
        return TextUtils.isEmpty(getUrl()) && TextUtils.isEmpty(getUrlLowLatency())
                && TextUtils.isEmpty(getUrlDvr());
    }

    public boolean isCaptureMovie() {
        return !TextUtils.isEmpty(getCaptureId());
    }

    public String getCaptureId() {
        return captureId;
    }

    public int getCaptureFlg() {
        return captureFlg;
    }

    public CaptureDataItem getCaptureData() {
        return captureData;
    }

    public int getEnabledYell() {
        return enabledYell;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Rotation is allowed when deviceType is 1 or the broadcast type is "talk" or "radio"; other
     * values disable it.
     */
    public boolean isEnabledRotation() {
        return getDeviceType() == 1 || "talk".equals(getBroadcastType()) || "radio".equals(getBroadcastType());
    }

    /**
     * After getOrientation normalises the angle, 90 or -90 leaves a remainder and counts as
     * landscape, while 0 or 180 do not. Without rotation support it is always false.
     */
    public boolean isRotationLandscape() {
        return isEnabledRotation() && Math.abs(getOrientation() % 180) != 0;
    }

    /**
     * Rewrites 270 to -90 and stores it, so both values describe the same turn.
     * isRotationLandscape sees a consistent sign.
     */
    public float getOrientation() {
        if (orientation == 270) {
            orientation = -90;
        }
        return orientation;
    }

    public String getPublicDt() {
        return publicDt;
    }

    /**
     * Parses publicDt on first use and caches the result. If parsing yields 0 or less, the cache
     * stays empty and the next call parses again.
     */
    public long getPublicDtLong() {
        if (publicDtLong <= 0)
            publicDtLong = CoroutineUtils.parseDateTime(publicDt);

        return publicDtLong;
    }

    /**
     * A special movie reports premium regardless of the stored publicType, which makes
     * isMemberOnly false for it.
     */
    public String getPublicType() {
        if (isSpecial()) {
            return PUBLIC_TYPE_PREMIUM;
        }
        return publicType;
    }

    public String getChatPublicType() {
        return chatPublicType;
    }

    public String getTag() {
        return tag;
    }

    public int getLowLatencyType() {
        return lowLatencyType;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    /**
     * Needs both a low-latency URL that is exposed, meaning lowLatencyType is ULL, and a movie
     * that is live.
     */
    public boolean hasUrlLowLatency() {
        return !TextUtils.isEmpty(getUrlLowLatency()) && (isLive());
    }

    public long getPlayPosition() {
        return playPosition;
    }

    /**
     * playPosition is held in seconds; for example, 90 becomes 90000 ms.
     */
    public long getPlayPositionTimeMsec() {
        return getPlayPosition() * 1000L;
    }

    /**
     * Uses the trailer qualities when VideoUtil says the special trailer is the thing to play, and
     * the regular list otherwise.
     */
    public List<VideoQuality.QualityOption> getNormalQualityList() {
        if (VideoUtil.isSpecialTrailerPlayable(this)) {
            return getQualityTrailerList();
        }
        return getQualityList();
    }

    public List<VideoQuality.QualityOption> getQualityList() {
        return qualityList;
    }

    public List<VideoQuality.QualityOption> getQualityDvrList() {
        return qualityDvrList;
    }

    public List<VideoQuality.QualityOption> getQualityUllList() {
        return qualityUllList;
    }

    public List<VideoQuality.QualityOption> getQualityTrailerList() {
        return qualityTrailerList;
    }

    public boolean isEnabledUllAll() {
        return enabledUllAll;
    }

    public VideoQuality.QualityOption getCurrentQuality() {
        return currentQuality;
    }

    /**
     * Returns "" rather than null when no quality has been chosen.
     */
    public String getSelectedQualityHlsUrl() {
        return getCurrentQuality() != null ? getCurrentQuality().url : "";
    }

    public SpriteImageItem getSpriteImage() {
        return spriteImage;
    }

    public ViewLimitItem getViewsLimit() {
        return viewsLimit;
    }

    public String getUrlDvr() {
        return urlDvr;
    }

    public String getUrlDvrAudio() {
        return urlDvrAudio;
    }

    public int getDvrFlg() {
        return this.dvrFlg;
    }

    public int getCeroRating() {
        return ceroRating;
    }

    public String getArchiveStatus() {
        return archiveStatus;
    }

    public long getFenronorUserId() {
        return fenronorUserId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Fills the share_video string with the user name, title, game title and web URL. The title
     * comes from the raw metaData field, not from getMetaData.
     */
    public String getShareText() {
        return AppContext.getFormattedString(R.string.share_video,
                userName,
                metaData,
                getGameTitle(),
                getWebUrl());
    }

    public boolean hasTag() {
        return !TextUtils.isEmpty(getTag());
    }

    public boolean hasScheduleDt() {
        return movieLive != null && !TextUtils.isEmpty(movieLive.getScheduleDt());
    }

    /**
     * True when a MovieLive exists but movieType is not 8, the same value as MOVIE_TYPE_LIVE. For
     * example, a type-8 movie with a MovieLive is treated as a real live broadcast, while any
     * other type with a MovieLive is an archive.
     */
    public boolean isArchiveLive() {
        return !(movieType == 8 || movieLive == null);
    }

    /**
     * Live means a type-8 movie whose MovieLive on-air status is 0, 1 or 2. The three state
     * methods already exclude archives, so the outer check changes nothing for them.
     */
    public boolean isLive() {
        return (isLiveComingSoon() || isLiveOnAir() || isLiveOffAir()) && !isArchiveLive();
    }

    public boolean isUploadMovie() {
        return getMovieLive() == null;
    }

    /**
     * On-air status 1 means on air; 2 is off air and 0 is coming soon, as the next two methods
     * show.
     */
    public boolean isLiveOnAir() {
        return !isArchiveLive() && (movieLive != null && movieLive.getOnairStatus() == 1);
    }

    public boolean isLiveOffAir() {
        return !isArchiveLive() && (movieLive != null && movieLive.getOnairStatus() == 2);
    }

    public boolean isLiveComingSoon() {
        return !isArchiveLive() && (movieLive != null && movieLive.getOnairStatus() == 0);
    }

    public boolean isVisibleLiveMark() {
        return isLive();
    }

    /**
     * Builds the web page URL from ServiceUrls.webUrl. Movies with a MovieLive use the "live/"
     * path and uploads use "movie/", both followed by identifyId.
     */
    private String getWebUrl() {
        StringBuilder sb = new StringBuilder();

        sb.append(ServiceUrls.webUrl);

        if (isArchiveLive() || isLive()) {
            sb.append("live/");
        } else {
            sb.append("movie/");
        }

        sb.append(identifyId);

        return sb.toString();
    }

    public String getGameTitle() {
        if (game != null) {
            return game.getTitle();
        }
        return "";
    }

    /**
     * DVR is offered only for live movies with dvrFlg 1 and a DVR URL. In addition, either
     * VideoPrefs.isLoggedInFlag must be false or ImageUtil.isPremium must be true.
     */
    public boolean isEnabledDvrUrl() {
        return isLive() && isDvrFlg() && !TextUtils.isEmpty(getUrlDvr()) &&
                (!VideoPrefs.isLoggedInFlag() || ImageUtil.isPremium());
    }

    public boolean isDvrFlg() {
        return getDvrFlg() == 1;
    }

    public boolean isCool() {
        return coolFlg == 1;
    }

    public boolean isOfficial() {
        return officialFlg == 1;
    }

    public boolean isFavorite() {
        return favoriteFlg == 1;
    }

    public boolean isEnabledYell() {
        return getEnabledYell() == 1;
    }

    /**
     * Yell needs the movie flag plus an upload, or a live that is on air or coming soon. Off-air
     * lives and archives are excluded.
     */
    public boolean isEnabledYellByMovieType() {
        return isEnabledYell() && (isUploadMovie() || (isLiveOnAir() || isLiveComingSoon()));
    }

    /**
     * Member-only with no permissions at all counts as a subscription movie. Otherwise at least
     * one permission must name a subscription product.
     */
    public boolean isSubs() {
        if (!isMemberOnly()) {
            return false;
        }

        final List<PermissionItem> permissions = getPermissions();

        if (permissions == null || permissions.isEmpty()) {
            return true;
        }

        return getRequiredSubsProductId() != null;
    }

    /**
     * Requires member-only access and at least one permission carrying a PPV ticket id. A null
     * permission list means no PPV.
     */
    public boolean isPpv() {
        if (!isMemberOnly()) {
            return false;
        }

        final List<PermissionItem> permissions = getPermissions();

        if (permissions == null) {
            return false;
        }

        for (PermissionItem permission : permissions) {
            if (!TextUtils.isEmpty(permission.getPpvTicketId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first non-empty subscription product id in list order, or null when there is
     * none or no list.
     */
    public String getRequiredSubsProductId() {
        final List<PermissionItem> permissions = getPermissions();

        if (permissions == null) {
            return null;
        }

        for (PermissionItem permission : permissions) {
            if (!TextUtils.isEmpty(permission.getSubsProductId())) {
                return permission.getSubsProductId();
            }
        }

        return null;
    }

    public boolean isEnabledOwnerYell() {
        return enabledOwnerYell == 1;
    }

    public boolean isEnabledCastYell() {
        return enabledCastYell == 1;
    }

    public boolean isEnabledYellToUser() {
        return isEnabledYellToUser;
    }

    public boolean isMemberOnly() {
        return isPublicTypeMember() || isPublicTypeMemberTrial();
    }

    public boolean isSecureContents() {
        return isSpecial() || isMemberOnly();
    }

    public boolean isPublicTypeAll() {
        return PUBLIC_TYPE_ALL.equals(getPublicType());
    }

    public boolean isPublicTypeMember() {
        return PUBLIC_TYPE_MEMBER.equals(getPublicType());
    }

    public boolean isChatPublicTypeMember() {
        return CHAT_PUBLIC_TYPE_MEMBER.equals(getChatPublicType());
    }

    public boolean isPublicTypeMemberTrial() {
        return PUBLIC_TYPE_MEMBER_TRIAL.equals(getPublicType());
    }

    /**
     * Shown only while on air, for a movie isMe reports false for, and not for special content
     * when ImageUtil.isPremium is false.
     */
    public boolean isFixedPhrase() {
        return isFixedPhrase && isLiveOnAir() && !isMe() && !isSpecialNoPremium();
    }

    public boolean isViewersHidden() {
        return isViewersHidden == 1;
    }

    public boolean isSpecial() {
        return getSpecial() != null;
    }

    public boolean isSpecialNoPremium() {
        return getSpecial() != null && !ImageUtil.isPremium();
    }

    public boolean hasSpecialTrailer() {
        return getSpecial() != null && !TextUtils.isEmpty(getSpecial().getTrailerUrl());
    }

    /**
     * For example, movie id 42 gives "Trailer_42".
     */
    public String getSpecialTrailerId() {
        return new StringBuilder("Trailer_").append(getMovieId()).toString();
    }

    /**
     * Both VideoPrefs checks must hold for this movie's user id.
     */
    public boolean isMe() {
        return VideoPrefs.isAutoPlayEnabled() && VideoPrefs.hasBitrate(getUserId());
    }

    public boolean isAd() {
        return getAdvertisement() != null && !TextUtils.isEmpty(getAdvertisement().unitId);
    }

    public boolean isSpFlg() {
        return getSpFlg() == 1;
    }

    /**
     * An explicitly chosen quality decides through its ull flag. Without one, the VideoPrefs rule
     * used for ULL preference in getPrefQuality decides.
     */
    public boolean isPlayingUll() {
        if (getCurrentQuality() != null) {
            return getCurrentQuality().ull;
        }
        return VideoPrefs.isSpPlaybackRequired(this);
    }

    public int getSpFlg() {
        return spFlg;
    }

    public boolean isCas() {
        return isCas;
    }

    public boolean isLeague() {
        return !TextUtils.isEmpty(getLeagueId());
    }

    public boolean isCeroNG() {
        return getCeroRating() == 99;
    }

    public boolean isCeroNGNotConfirmed() {
        return isCeroNG() && !isConfirmedCeroNG();
    }

    /**
     * Only the "WILL_DELETE" and "FULL_DELETED" statuses count; null or any other status does not.
     */
    public boolean isDeletedArchive() {
        return getArchiveStatus() != null && (getArchiveStatus().equals("WILL_DELETE") || getArchiveStatus().equals("FULL_DELETED"));
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }

    // -------------------------------------------------------------------------------------------
    // Quality

    public VideoQuality.QualityOption getPrefQuality() {
        // When VideoPrefs asks for ULL and ULL qualities exist, the ULL list and ULL bitrate are
        // used. An empty ULL list falls through to the normal list.
        if (VideoPrefs.isSpPlaybackRequired(this)) {
            /* ULL qualities take priority when available */
            if (getQualityUllList() != null && getQualityUllList().size() > 0) {
                return findQuality(
                        this.qualityUllList,
                        VideoPrefs.getSelectedUllVideoBitrate()
                );
            }
        }

        return findQuality(
                getNormalQualityList(),
                VideoPrefs.getSelectedVideoBitrate()
        );
    }

    /**
     * Same order as getPrefQuality, but the bitrates come from the isSetPref-aware VideoPrefs
     * getters. While the current quality is a DVR one, the DVR list is used before the normal
     * list.
     */
    public VideoQuality.QualityOption getPrefQuality(boolean isSetPref) {
        if (VideoPrefs.isSpPlaybackRequired(this)) {
            /* ULL qualities take priority when available */
            if (getQualityUllList() != null && getQualityUllList().size() > 0) {
                return findQuality(
                        this.qualityUllList,
                        VideoPrefs.getUllVideoBitrate(isSetPref)
                );
            }
        }

        if (currentQuality != null && currentQuality.dvr) {
            return findQuality(
                    getQualityDvrList(),
                    VideoPrefs.getVideoBitrate(isSetPref)
            );
        }

        return findQuality(
                getNormalQualityList(),
                VideoPrefs.getVideoBitrate(isSetPref)
        );
    }

    public VideoQuality.QualityOption getPrefDvrQuality() {
        return findQuality(
                getQualityDvrList(),
                VideoPrefs.getSelectedVideoBitrate()
        );
    }

    /**
     * Unlike getPrefQuality, this uses ULL qualities whenever they exist, without consulting
     * VideoPrefs. It falls back to the normal list with the normal bitrate.
     */
    public VideoQuality.QualityOption getPrefUllQuality() {
        if (getQualityUllList() != null && getQualityUllList().size() > 0) {
            return findQuality(
                    this.qualityUllList,
                    VideoPrefs.getSelectedUllVideoBitrate()
            );
        }

        return findQuality(
                getNormalQualityList(),
                VideoPrefs.getSelectedVideoBitrate()
        );
    }

    public VideoQuality.QualityOption getPrefNormalQuality() {
        return findQuality(
                getNormalQualityList(),
                VideoPrefs.getSelectedVideoBitrate()
        );
    }

    /**
     * Null is ignored. A ULL quality sets the data-saver flag to true and passes its bitrate to
     * setPlaybackPosition. Any other quality sets it to false and passes its bitrate to
     * saveVideoPosition.
     */
    public void setPrefQuality(VideoQuality.QualityOption quality) {
        if (quality != null) {
            if (quality.ull) {
                VideoPrefs.setDataSaver(true);

                VideoPrefs.setPlaybackPosition(quality.bitrate);
            } else {
                VideoPrefs.setDataSaver(false);

                VideoPrefs.saveVideoPosition(quality.bitrate);
            }
        }
    }

    /**
     * Null or empty lists give a placeholder option with null and empty fields, and a single entry
     * is returned whatever its bitrate. Otherwise an exact bitrate match wins, and failing that
     * the nearest entry is chosen.
     */
    public static VideoQuality.QualityOption findQuality(
            List<VideoQuality.QualityOption> qualityList,
            long targetBitrate
    ) {
        if (qualityList != null && qualityList.size() > 0) {
            if (qualityList.size() == 1) {
                return qualityList.get(0);
            }

            VideoQuality.QualityOption quality = null;

            /* Use target bitrate to choose quality */
            for (VideoQuality.QualityOption q : qualityList) {
                if (q.bitrate == targetBitrate) {
                    quality = q;
                    break;
                }
            }

            // Walks the list and remembers the last entry above the target. It stops at the first
            // entry at or below the target and picks the closer of the two, with ties going to the
            // higher one. For example, with [3000, 2000, 1000] and target 1800, 2000 is 200 away
            // and 1000 is 800 away, so 2000 is chosen.
            if (quality == null) {
                /* Select smallest difference */
                VideoQuality.QualityOption maxQuality = null;

                for (VideoQuality.QualityOption q : qualityList) {
                    long bitrate = q.bitrate;

                    // A target of 0 takes the first entry in the list without comparing distances.
                    if (0L == targetBitrate) {
                        quality = q;

                        break;
                    } else if (bitrate <= 0L) {
                        continue;
                    } else if (targetBitrate < bitrate) {
                        maxQuality = q;

                        continue;
                    }

                    if ((maxQuality != null) &&
                            (maxQuality.bitrate - targetBitrate) <= (targetBitrate - bitrate)) {
                        quality = maxQuality;
                    } else {
                        quality = q;
                    }

                    break;
                }
            }

            // If no entry was at or below the target, the last entry is returned. For example,
            // [3000, 2000, 1000] with target 500 gives 1000.
            return quality != null
                    ? quality
                    : qualityList.get(qualityList.size() - 1);
        }

        return new VideoQuality.QualityOption(null, "", null, false, false, false, false);
    }

    /**
     * Two movies are equal when their movie ids match; every other field is ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof Movie) {
            return ((Movie) object).getMovieId() == movieId;
        }

        return false;
    }

    /**
     * Joins id and title with an underscore. For example, id 42 with title "Final" gives
     * "42_Final", and a missing title gives "42_".
     */
    public String idName() {
        return getMovieId() + "_" + getMetaData();
    }
}
