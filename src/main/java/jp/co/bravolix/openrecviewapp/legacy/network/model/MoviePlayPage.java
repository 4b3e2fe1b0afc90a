/*
 * Builds and holds the state of a video play page. One static factory builds it from a v5 movie
 * with optional detail and subscription products, and another builds it from a capture clip;
 * instance getters then answer playback questions. After filling movie, user, game, blacklist and
 * permission, the v5 path calls updateItem, which swaps the user for the shared UserCache instance
 * and copies user, view-limit and game data into the movie. Predicates such as isNoVideo,
 * hasInstreamAd and isDisableBackground combine movie state with the permission object, which
 * getPermission creates lazily if no factory set it. The v5 factory clears the shared
 * UnfollowCache, and the capture factory adds its detail blacklist to it.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.account.ImageUtil;
import app.account.VideoUtil;
import app.chat.model.Chapter;
import app.chat.model.MelvaRoSetting;
import app.endpoints.VideoPrefs;
import app.legacy.observer.CoroutineUtils;
import app.network.cache.UnfollowCache;
import app.network.cache.UserCache;
import app.poll.Poll;
import app.strings.StringHelper;
import app.subscription.Charge;
import app.subscription.SubsProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MoviePlayPage extends Item {
    private List<AdvertisementItem> advertisements;
    private Movie movie;
    private User user;
    private Game game;
    private List<SubsProduct> subsProducts;

    /**
     * ユーザーのブラックリスト
     */
    private List<UserV5Item> blacklist;

    /**
     * 出演者一覧
     */
    private List<User> casts;

    /**
     * 次の動画
     */
    private Movie nextMovie;

    /**
     * ユーザーの権限
     */
    private MoviePlayPagePermission mPermission;

    /**
     * 視聴制限
     */
    private ViewLimitItem viewsLimit;

    /**
     * アンケート
     */
    private Poll poll;

    /**
     * 自分がモデレーターか
     */
    private boolean isMeModerator;

    /**
     * チャットルール
     */
    private MelvaRoSetting melvaRoSetting;

    /**
     * YellReply
     */
    private YellReplyItem yellReply;

    /**
     * チャプター
     */
    private List<Chapter> chapters;

    private UserSettingItem userSetting;

    /**
     * ベースAPI v5のオリジナルムービーデータ
     */
    private MovieV5Item movieV5Item;

    /**
     * ベースAPI  v5のオリジナルムービー詳細データ
     */
    private MovieDetailV5Item movieDetailV5Item;

    /**
     * Order matters: movie is set before game is read from it, and viewsLimit and user are set
     * before updateItem pushes them into the movie; a null movieDetail leaves the view limit,
     * moderator flag, yell reply and user setting unset.
     */
    public static MoviePlayPage convertMoviePlayPage(MovieV5Item movie, MovieDetailV5Item movieDetail, List<SubsProduct> subsProducts, final String secretKey) {
        // Empties the shared unfollow list first, so entries left from an earlier page do not
        // apply to this one.
        UnfollowCache.getInstance().unfollowed.clear();

        MoviePlayPage moviePlayPage = new MoviePlayPage();

        Movie movieV5 = movie.toMovie(movieDetail);
        movieV5.setSecretKey(secretKey);
        moviePlayPage.setMovie(movieV5);
        moviePlayPage.setUser(movie.toUser(movieDetail));
        moviePlayPage.setGame(moviePlayPage.getMovie().getGame());
        // Ads are kept only when the movie enables them; otherwise the list is null, which
        // hasInstreamAd treats as no ad.
        moviePlayPage.setAdvertisements(movie.enabledAd() ? movie.toAdvertisementItem() : null);
        moviePlayPage.casts = getCasts(movie.getCasts(), movieDetail != null ? movieDetail.getCasts() : null);
        moviePlayPage.setBlacklist(movie.getBlacklist());
        moviePlayPage.nextMovie = movie.getNext();
        moviePlayPage.poll = movie.getPoll();
        moviePlayPage.melvaRoSetting = movie.getMelvaRoSetting();
        moviePlayPage.chapters =  movie.getChapters();

        if (movieDetail != null) {
            ViewLimitItem viewsLimit = movieDetail.getViewsLimit();
            moviePlayPage.setViewsLimit(viewsLimit);
            moviePlayPage.getMovie().setViewsLimit(viewsLimit);

            moviePlayPage.setMeModerator(movieDetail.isModerating());
            moviePlayPage.setYellReply(movieDetail.getYellReply());
            moviePlayPage.userSetting = movieDetail.getUserSetting();
        }

        // Permission is built from the raw subsProducts argument, which may still be null here;
        // the empty-list replacement below affects only the stored field.
        moviePlayPage.mPermission = MoviePlayPagePermission.createPermission(moviePlayPage.movie, movie, movieDetail, subsProducts);
        // Runs after user, viewsLimit and game are set, because updateItem copies exactly those
        // into the movie.
        moviePlayPage.updateItem();
        moviePlayPage.movieV5Item = movie;
        moviePlayPage.movieDetailV5Item = movieDetail;

        if (subsProducts != null) {
            moviePlayPage.subsProducts = subsProducts;
        } else {
            moviePlayPage.subsProducts = Collections.emptyList();
        }

        return moviePlayPage;
    }

    /**
     * The movie gets a synthetic off-air live record with unlimited archive, started at the
     * capture's chat start time, and permission is the plain Normal one with no products.
     */
    public static MoviePlayPage convertMoviePlayPage(CaptureItem captureItem, CaptureDetailItem captureDetailItem) {
        MoviePlayPage moviePlayPage = new MoviePlayPage();

        MovieLive movieLive = new MovieLive();
        movieLive.setOnairStatus(MovieLive.LIVE_STATE_OFF_AIR);
        Date date = CoroutineUtils.parseDate(captureItem.getCapture().getChatFromAt());
        movieLive.setOnairStartDt(CoroutineUtils.formatDate(date));
        movieLive.setArchiveUnlimited(true);

        Movie movie = captureItem.getMovie().toMovie();
        Movie movieV5 = new Movie();
        movieV5.setMovieId(movie.getMovieId());
        movieV5.setUrl(captureItem.getCapture().getUrl());
        movieV5.setIdentifyId(captureItem.getMovie().getId());
        movieV5.setMovieLive(movieLive);
        movieV5.setUserId(captureItem.getMovie().getChannel().getRecxuserId());
        movieV5.setUserIcon(captureItem.getMovie().getChannel().getIconImageUrl());
        movieV5.setUserKeyId(captureItem.getMovie().getChannel().getId());
        movieV5.setUserName(captureItem.getMovie().getChannel().getNickname());
        movieV5.setFenronorUserId(captureItem.getMovie().getChannel().getFenronorUserId());
        movieV5.setCaptureId(captureItem.getCapture().getId());
        movieV5.setGame(captureItem.getGame());
        movieV5.setOrientation(movie.getOrientation());
        movieV5.setDeviceType(movie.getDeviceType());
        moviePlayPage.setMovie(movieV5);

        moviePlayPage.setGame(captureItem.getGame());
        moviePlayPage.setUser(captureItem.getMovie().getChannel().toUser(false));
        moviePlayPage.setBlacklist(captureItem.getMovie().getChannel().getBlacklist());
        moviePlayPage.mPermission = MoviePlayPagePermission.Normal.create(movieV5);
        moviePlayPage.subsProducts = Collections.emptyList();

        // This path does not clear the unfollow cache; it adds each blacklisted user from the
        // detail, and does nothing when the detail is null.
        if (captureDetailItem != null) {
            for (UserV5Item item : captureDetailItem.getBlacklist()) {
                UnfollowCache.getInstance().unfollow(item.getRecxuserId());
            }
        }

        return moviePlayPage;
    }

    /**
     * Returns null, not an empty list, when casts is null; each cast's follow flag comes from the
     * detail entry whose userId equals the cast's identifyId, and defaults to false.
     */
    private static List<User> getCasts(List<UserV5Item> casts, List<CastDetailItem> castDetails) {
        List<User> users = null;
        if (casts != null) {
            users = new ArrayList<User>();
            for (UserV5Item cast : casts) {
                User u = cast.toUser();
                u.setFollow(isCastFollowing(castDetails, u.getIdentifyId()));
                users.add(u);
            }
        }
        return users;
    }

    /**
     * Stops at the first matching entry; an empty userId, a null list or no match gives false.
     */
    private static boolean isCastFollowing(List<CastDetailItem> casts, String userId) {
        boolean result = false;
        if (!TextUtils.isEmpty(userId) && casts != null) {
            for (CastDetailItem i : casts) {
                if (userId.equals(i.getUserId())) {
                    result = (i.isFollowing() == Boolean.TRUE);
                    break;
                }
            }
        }
        return result;
    }

    public List<AdvertisementItem> getAdvertisements() {
        return advertisements;
    }

    /**
     * Returns the first ad's video URL, or null when hasInstreamAd says no ad should play.
     */
    public String getInstreamAdUrl() {
        String url = null;
        if (hasInstreamAd()) {
            AdvertisementItem ad = getAdvertisements().get(0);
            url = ad.getVideoUrl();
        }
        return url;
    }

    public List<UserV5Item> getBlacklist() {
        return blacklist;
    }

    /**
     * Never returns null: a null blacklist gives an empty list.
     */
    public ArrayList<Long> getBlacklistIds() {
        ArrayList<Long> ids = new ArrayList<Long>();

        if (blacklist != null) {
            for (UserV5Item u : blacklist) {
                ids.add(u.getRecxuserId());
            }
        }

        return ids;
    }

    public List<User> getCasts() {
        return casts;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public MelvaRoSetting getMelvaRoSetting() {
        return melvaRoSetting;
    }

    /**
     * Lazily creates an empty Game so callers never get null; getMovie and getUser follow the same
     * pattern.
     */
    public Game getGame() {
        if (game == null) {
            game = new Game();
        }
        return game;
    }

    public Movie getMovie() {
        if (movie == null) {
            movie = new Movie();
        }
        return movie;
    }

    public MovieDetailV5Item getMovieDetailV5Item() {
        return movieDetailV5Item;
    }

    public MovieV5Item getMovieV5Item() {
        return movieV5Item;
    }

    public Movie getNextMovie() {
        return nextMovie;
    }

    /**
     * Falls back to a Normal permission built from the movie field, which may itself be null, and
     * keeps it for later calls.
     */
    public MoviePlayPagePermission getPermission() {
        if (mPermission == null) {
            mPermission = MoviePlayPagePermission.Normal.create(movie);
        }
        return mPermission;
    }

    public Poll getPoll() {
        return poll;
    }

    public List<SubsProduct> getSubsProducts() {
        return subsProducts;
    }

    public User getUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public ViewLimitItem getViewsLimit() {
        return viewsLimit;
    }

    public YellReplyItem getYellReply() {
        return yellReply;
    }

    public boolean hasChatModerator() {
        return isOwnerMe() || isMeModerator();
    }

    /**
     * The user setting can suppress ads, either with ad-hidden for a premium user or with
     * subscriber-ad-hidden when the permission has member rights. Example: with adHidden true but
     * the user not premium, and subsAdHidden false, the check falls through to the list, so one ad
     * gives true.
     */
    public boolean hasInstreamAd() {
        boolean hasAd = false;
        if (userSetting != null) {
            if (userSetting.getAdHidden() && ImageUtil.isPremium()) {
                return false;
            } else if (userSetting.getSubsAdHidden() &&
                    getPermission().getHasMemberPermission()) {
                return false;
            }
        }

        if (getAdvertisements() != null && getAdvertisements().size() > 0) {
            hasAd = true;
        }
        return hasAd;
    }

    /**
     * These live checks read the movie field directly, so they return false rather than creating
     * an empty Movie when none is set.
     */
    public boolean hasMovieLive() {
        return movie != null && movie.getMovieLive() != null;
    }

    public boolean isArchiveLive() {
        return movie != null && movie.isArchiveLive();
    }

    /**
     * バックグラウンド再生が無効か
     */
    public boolean isDisableBackground() {
        // Background play is off when there is no video, the movie is a trailer-playable special,
        // the permission is a member trial, or video permission is missing.
        return isNoVideo() ||
                VideoUtil.isSpecialTrailerPlayable(movie) ||
                getPermission().isMemberTrial() ||
                getPermission().getHasVideoPermission() == false;
    }

    /**
     * ChromeCast再生機能が無効
     */
    public boolean isDisableChromeCast() {
        // Same as background, plus capture movies; getMovie creates an empty Movie if none is set.
        return isDisableBackground() || getMovie().isCaptureMovie();
    }

    public boolean isFixedPhrase() {
        // Moderators are exempt from fixed-phrase mode even when the movie has it on.
        return movie != null && movie.isFixedPhrase() && !isMeModerator();
    }

    /**
     * ライブ動画かを判定
     */
    public boolean isLive() {
        return movie != null && movie.isLive();
    }

    /**
     * ライブ動画が放送待ちかを判定
     */
    public boolean isLiveComingSoon() {
        return movie != null && movie.isLiveComingSoon();
    }

    /**
     * ライブ動画が停止中である判定
     */
    public boolean isLiveOffline() {
        // Both the coming-soon and the off-air state count as offline.
        return movie != null && (movie.isLiveComingSoon() || movie.isLiveOffAir());
    }

    /**
     * ライブ動画が現在放送中か判定
     */
    public boolean isLiveOnAir() {
        return movie != null && movie.isLiveOnAir();
    }

    public boolean isMeModerator() {
        return isMeModerator;
    }

    /**
     * MoviePlayPageと比べてプレーヤーをリセットする必要があるか
     */
    public boolean isNeedMovieReset(MoviePlayPage another) {
        // A null page gives false; otherwise a reset is needed when the on-air state or the video
        // permission differs, and getMovie here creates an empty Movie if none is set.
        if (another == null) {
            return false;
        }

        // ライブのOnAir/OffAirが変わった場合
        return getMovie().isLiveOnAir() != another.isLiveOnAir() ||
            // 動画の視聴権限が変わった場合
            getPermission().getHasVideoPermission() != another.getPermission().getHasVideoPermission();
    }

    /**
     * The checks run in order and the first match wins, so a device limit blocks even a
     * trailer-playable special, and special trailers and captures are playable before any live or
     * archive check. Example: a coming-soon live with both a secret key and a URL passes the fifth
     * check and continues down to the permission check.
     */
    public boolean isNoVideo() {
        if (movie == null) {
            return true;

        // 端末数制限中
        } else if (getPermission().isDeviceLimit()) {
            return true;

        // 特別動画（トレーラー再生可）
        } else if (VideoUtil.isSpecialTrailerPlayable(movie)) {
            return false;

        // キャプチャ動画
        } else if (movie.isCaptureMovie()) {
            return false;

        // ライブ動画が放送待ちで、シークレットキーまたはURLが無い
        } else if (isLiveComingSoon() &&
                    (TextUtils.isEmpty(movie.getSecretKey()) || TextUtils.isEmpty(movie.getUrl()))) {
            return true;

        // ライブ動画の配信終了時
        } else if (movie.isLiveOffAir()) {
            return true;

        // 特別動画（トレーラー無し）
        } else if (VideoUtil.isSpecialWithoutTrailer(movie)) {
            return true;

        } else if (VideoUtil.isArchiveLiveMovie(movie)) {
            return true;

        } else if (VideoUtil.isArchiveNotViewed(movie)) {
            return true;
        }

        // Reached only when no case above matched; playability then rests on the video permission
        // alone.
        return !getPermission().getHasVideoPermission();
    }

    public boolean isOwnerMe() {
        return VideoPrefs.isAutoPlayEnabled() &&
                getUser() != null &&
                VideoPrefs.hasBitrate(getUser().getUserId());
    }

    public boolean isSeekableVideo() {
        // Seekable means playable and either not on air, or on air with a DVR URL enabled; movie
        // is dereferenced only after isLiveOnAir is true, which needs a non-null movie.
        return !isNoVideo() && (!isLiveOnAir() || movie.isEnabledDvrUrl());
    }

    public boolean isSpecialNoPremium() {
        return movie != null && movie.isSpecialNoPremium();
    }

    public void setAdvertisements(List<AdvertisementItem> advertisements) {
        this.advertisements = advertisements;
    }

    public void setBlacklist(List<UserV5Item> blacklist) {
        this.blacklist = blacklist;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setMeModerator(boolean isMeModerator) {
        this.isMeModerator = isMeModerator;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public void setPermission(MoviePlayPagePermission permission) {
        mPermission = permission;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setViewsLimit(ViewLimitItem viewsLimit) {
        this.viewsLimit = viewsLimit;
    }

    public void setYellReply(YellReplyItem yellReply) {
        this.yellReply = yellReply;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("movie:").append(movie)
                .append(", user:").append(user)
                .append(", game:").append(game)
                .toString();
    }

    /**
     * 課金内容を権限に反映させる
     */
    public void updateCharge(Charge charge) {
        // Derives the new permission from the current one, creating the default Normal permission
        // first if none was set.
        mPermission = MoviePlayPagePermission.updateCharge(getPermission(), charge);
    }

    /**
     * Swaps user for the instance returned by UserCache, which may differ from the one set, then
     * copies user, view-limit and game data into the movie when each is present.
     */
    public void updateItem() {
        user = UserCache.getInstance().cacheUser(user);

        if (movie != null) {
            if (user != null) {
                movie.setFenronorUserId(user.getFenronorUserId());
                // && binds tighter than ||, so yell is enabled when the movie is a league one and
                // the user has the league yell flag, or when cast yell is enabled on its own.
                movie.setEnabledYellToUser(
                        movie.isLeague() && user.isLeagueYellFlg() ||
                                movie.isEnabledCastYell());
                movie.setUserKeyId(user.getId());
            }
            // A null view limit leaves the movie's own value unchanged instead of clearing it.
            if (getViewsLimit() != null) {
                movie.setViewsLimit(getViewsLimit());
            }
            if (game != null) {
                movie.setGame(this.game);
                movie.setGameIdentifyId(this.game.getIdentifyId());
            }
        }
    }
}
