/*
 * Holds one user's profile as the legacy network model, storing yes/no attributes as 0/1 ints or
 * bytes and exposing predicates that test for exactly 1. Derived values such as the ID string,
 * share text, web URL and display labels are rebuilt from the fields on every call, never cached.
 * Equality rests on the numeric userId alone, and some predicates read process-wide state (the
 * unfollow cache and the stored own user ID) rather than fields. copy overwrites this instance
 * from another User, toUserV5 produces the newer UserV5Item shape, and UserV5Item.toUser converts
 * back, often into a cached instance of this class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.channel.model.MovieBadge;
import app.core.base.shared.legacy.ResourceUtil;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.network.cache.UnfollowCache;

import jp.co.bravolix.openrecviewapp.R;

public class User extends Item {

    /**
     * Raw userStatus strings matched by getUserStatusValue; matching is case-sensitive, and any
     * other value, including null, maps to MovieBadge.UNKNOWN.
     */
    public static final String USER_STATUS_PUBLISH = "publish";
    public static final String USER_STATUS_BANG = "bang";
    public static final String USER_STATUS_LIMITED = "limited";
    public static final String USER_STATUS_SPECIAL = "special";

    private long userId;
    private String userKey;
    private String identifyId;
    private String userName;
    /**
     * 自己紹介
     */
    private String userIntroduce;
    private String userIcon;
    private String backgroundFile;
    private String email;
    private String updateAt;
    private String updateDt;
    private String twitterScreenName;
    private String liveGameTitle;

    /**
     * Flag fields: only the value 1 counts as true in the matching is... predicate, so a stored 2
     * or -1 reads as false, while the getIs... getters return the raw number.
     */
    private int isFresh;
    private int isWarned;
    private int isPremium;
    private int isPremiumHidden;
    private int isModerator;
    private int isCreator;
    /**
     * These two flags are bytes rather than ints, which is why setFollow and UserV5Item.toUser
     * cast 1 or 0 to byte before storing.
     */
    private byte isLive;
    private byte followedFlg;

    /**
     * 0. 通常 <br/>
     * 1. 公式
     */
    private int userType;
    private long cools;
    private long movies;
    private long follows;
    private long followers;
    private int liveViews;
    private long movieTotalViews;

    private String userColor;

    /**
     * ユーザステータス（userStatus）<br/>
     */
    private String userStatus;

    /**
     * ユーザサポーター数（supporters）<br/>
     */
    private int supporters;

    /**
     * FenroNor ID
     */
    private long fenronorUserId;

    /**
     * Large icon URL; getLUserIcon falls back to userIcon while this is null or empty.
     */
    private String lUserIcon;

    /**
     * リーグ応援フラグ（leagueYellFlg）
     */
    private int leagueYellFlg;

    /**
     * チームフラグ（teamFlg）
     */
    private int teamFlg;

    /**
     * Only userId is compared, so two instances with different names but the same ID are equal;
     * null and non-User objects fail the instanceof check and return false.
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof User)) {
            return false;
        }

        User other = (User) o;
        return other.getUserId() == userId;
    }

    public String getBackgroundFile() {
        return backgroundFile;
    }

    public long getCools() {
        return cools;
    }

    public String getEmail() {
        return email;
    }

    public byte getFollowedFlg() {
        return followedFlg;
    }

    public long getFollowers() {
        return followers;
    }

    public long getFollows() {
        return follows;
    }

    /**
     * userKey wins when non-empty; otherwise identifyId is returned, e.g. userKey "" and
     * identifyId "abc" gives "abc". The result is null when userKey is empty and identifyId is
     * null.
     */
    public String getId() {
        if (!TextUtils.isEmpty(getUserKey())) {
            return getUserKey();
        }
        return getIdentifyId();
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public String getIntroduce() {
        return userIntroduce;
    }

    public int getIsCreator() {
        return isCreator;
    }

    public int getIsFresh() {
        return isFresh;
    }

    public byte getIsLive() {
        return isLive;
    }

    public int getIsModerator() {
        return isModerator;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public int getIsPremiumHidden() {
        return isPremiumHidden;
    }

    public int getIsWarned() {
        return isWarned;
    }

    /**
     * 大きなプロフィール画像を取得.
     *
     * @return 大きなプロフィール画像
     */
    public String getLUserIcon() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the normal icon,
        // which may itself be null.
        if (TextUtils.isEmpty(lUserIcon)) {
            return getUserIcon();
        }
        return lUserIcon;
    }


    public int getLeagueYellFlg() {
        return leagueYellFlg;
    }

    public String getLiveGameTitle() {
        return liveGameTitle;
    }

    public int getLiveViews() {
        return liveViews;
    }

    public long getMovieTotalViews() {
        return movieTotalViews;
    }

    public long getMovies() {
        return movies;
    }

    public long getFenronorUserId() {
        return fenronorUserId;
    }

    /**
     * Name and web URL are joined by a newline; a null name is rendered as the text "null" by Java
     * string concatenation.
     */
    public String getShareText() {
        return getUserName() + "\n" + getWebUrl();
    }

    /**
     * Builds ServiceUrls.webUrl + "team/" or "user/" + key, using the same key preference as getId
     * but reading the fields directly. Example: teamFlg 1, empty userKey and identifyId "abc" give
     * webUrl followed by "team/abc".
     */
    private String getWebUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ServiceUrls.webUrl);
        if (isTeamFlg()) {
            sb.append("team/");
        } else {
            sb.append("user/");
        }

        if (TextUtils.isEmpty(userKey)) {
            sb.append(identifyId);
        } else {
            sb.append(userKey);
        }
        return sb.toString();
    }

    /**
     * Only a positive count qualifies; zero and negative values return false.
     */
    public boolean hasSupporters() {
        return getSupporters() > 0;
    }

    /**
     * 通常 userId + 表示名
     */
    public String idName() {
        // Example: userId 42 and name "Taro" give "42_Taro"; a null name yields "42_null".
        return getUserId() + "_" + getUserName();
    }

    public boolean isBlackList() {
        // The answer comes from the UnfollowCache singleton keyed by userId, so it can change
        // without this object changing.
        return UnfollowCache.getInstance().isUnfollowed(userId);
    }

    public boolean isCreator() {
        return getIsCreator() == 1;
    }

    public boolean isFollow() {
        return followedFlg == 1;
    }


    public boolean isFresh() {
        return isFresh == 1;
    }

    public boolean isLeagueYellFlg() {
        return getLeagueYellFlg() == 1;
    }

    public boolean isLive() {
        return isLive == 1;
    }

    /**
     * 自分が持っているチャンネルかチェックする。
     */
    public boolean isMe() {
        // Compares with the value VideoPrefs returns at call time, so the result follows whichever
        // account is stored then.
        return getUserId() == VideoPrefs.getUserIdLong();
    }

    public boolean isModerator() {
        return isModerator == 1;
    }

    public boolean isOfficial() {
        return userType == 1;
    }

    public boolean isPremium() {
        return getIsPremium() == 1;
    }

    public boolean isPremiumHidden() {
        return getIsPremiumHidden() == 1;
    }

    public boolean isTeamFlg() {
        return getTeamFlg() == 1;
    }

    public boolean isWarned() {
        return isWarned == 1;
    }

    public String nameUserKey() {
        // A null or empty name gives "" even when userKey is set, so the key is never shown
        // without a name.
        if (TextUtils.isEmpty(getUserName())) {
            return "";
        }
        StringBuilder sb = new StringBuilder(getUserName());

        // The bracketed key is added only when userKey is non-empty. Example: name "Taro" and key
        // "t01" give "Taro " + left bracket + "@t01" + right bracket, with the brackets read from
        // string resources through ResourceUtil.
        if (!TextUtils.isEmpty(getUserKey())) {
            sb.append(" ");
            sb.append(ResourceUtil.getString(R.string.left_bracket));
            sb.append("@");
            sb.append(getUserKey());
            sb.append(ResourceUtil.getString(R.string.right_bracket));
        }
        return sb.toString();
    }

    public void setBackgroundFile(final String backgroundFile) {
        this.backgroundFile = backgroundFile;
    }

    public void setCools(final long cools) {
        this.cools = cools;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFollow(final boolean isFollow) {
        // Maps true to 1 and false to 0 so that isFollow reads the value back.
        setFollowedFlg((byte) (isFollow ? 1 : 0));
    }

    public void setFollowedFlg(final byte followedFlg) {
        this.followedFlg = followedFlg;
    }

    public void setFollowers(final long followers) {
        this.followers = followers;
    }

    public void setFollows(final long follows) {
        this.follows = follows;
    }

    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
    }

    /**
     * setIntroduce and setUserIntroduce both write userIntroduce; getIntroduce and
     * getUserIntroduce both read it.
     */
    public void setIntroduce(final String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
    }

    /**
     * Each boolean overload stores 1 or 0, matching the predicates that test for exactly 1.
     */
    public void setIsCreator(boolean isCreator) {
        this.isCreator = isCreator ? 1 : 0;
    }

    public void setIsFresh(int isFresh) {
        this.isFresh = isFresh;
    }

    public void setIsLive(final byte isLive) {
        this.isLive = isLive;
    }

    public void setIsModerator(int isModerator) {
        this.isModerator = isModerator;
    }

    public void setIsModerator(boolean isModerator) {
        this.isModerator = isModerator ? 1 : 0;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public void setIsPremiumHidden(final int isPremiumHidden) {
        this.isPremiumHidden = isPremiumHidden;
    }

    public void setIsPremiumHidden(final boolean isPremiumHidden) {
        this.isPremiumHidden = isPremiumHidden ? 1 : 0;
    }

    public void setIsWarned(int isWarned) {
        this.isWarned = isWarned;
    }

    public void setLUserIcon(String lUserIcon) {
        this.lUserIcon = lUserIcon;
    }

    public void setLeagueYellFlg(int leagueYellFlg) {
        this.leagueYellFlg = leagueYellFlg;
    }

    public void setLeagueYellFlg(final boolean leagueYellFlg) {
        this.leagueYellFlg = leagueYellFlg ? 1 : 0;
    }

    public void setLiveGameTitle(String liveGameTitle) {
        this.liveGameTitle = liveGameTitle;
    }

    public void setLiveViews(final int liveViews) {
        this.liveViews = liveViews;
    }

    public void setMovieTotalViews(final long movieTotalViews) {
        this.movieTotalViews = movieTotalViews;
    }

    public void setMovies(final long movies) {
        this.movies = movies;
    }

    public void setFenronorUserId(long fenronorUserId) {
        this.fenronorUserId = fenronorUserId;
    }

    public void setSupporters(int supporters) {
        this.supporters = supporters;
    }

    public void setTeamFlg(int teamFlg) {
        this.teamFlg = teamFlg;
    }

    public int getTeamFlg() {
        return teamFlg;
    }

    public void setTeamFlg(final boolean teamFlg) {
        this.teamFlg = teamFlg ? 1 : 0;
    }

    public void setTwitterScreenName(String twitterScreenName) {
        this.twitterScreenName = twitterScreenName;
    }

    public void setUpdateAt(final String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public void setUserColor(String userColor) {
        this.userColor = userColor;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(final int userType) {
        this.userType = userType;
    }

    /**
     * Overwrites this instance with the other user's values, nulls included; a null argument
     * throws NullPointerException at the first getter. identifyId, lUserIcon and leagueYellFlg are
     * not assigned here, so they keep this instance's current values.
     */
    public void copy(final User user) {
        this.userId = user.getUserId();
        this.userName = user.getUserName();
        this.userIcon = user.getUserIcon();
        this.userIntroduce = user.getUserIntroduce();
        this.userType = user.getUserType();
        this.cools = user.getCools();
        this.movies = user.getMovies();
        this.follows = user.getFollows();
        this.followers = user.getFollowers();
        this.followedFlg = user.getFollowedFlg();
        this.backgroundFile = user.getBackgroundFile();
        this.email = user.getEmail();
        this.userName = user.getUserName();
        this.isLive = user.getIsLive();
        this.liveViews = user.getLiveViews();
        this.updateAt = user.getUpdateAt();
        this.movieTotalViews = user.getMovieTotalViews();

        this.userKey = user.getUserKey();
        this.isFresh = user.getIsFresh();
        this.isWarned = user.getIsWarned();
        this.updateDt = user.getUpdateDt();
        this.isModerator = user.getIsModerator();
        this.isPremium = user.getIsPremium();
        this.fenronorUserId = user.getFenronorUserId();
        this.userColor = user.getUserColor();
        this.isPremiumHidden = user.getIsPremiumHidden();
        this.supporters = user.getSupporters();
        this.userStatus = user.getUserStatus();
        this.isCreator = user.getIsCreator();
        this.teamFlg = user.getTeamFlg();
        this.twitterScreenName = user.getTwitterScreenName();
        this.liveGameTitle = user.getLiveGameTitle();
    }

    /**
     * ユーザ本体からユーザステータスを 列挙型で取得する
     *
     * @return 列挙型のユーザステータス
     */
    public MovieBadge getUserStatusValue() {
        // The constant is the receiver of equals, so a null userStatus falls through to UNKNOWN
        // instead of throwing; "Publish" with a capital letter also gives UNKNOWN.
        if (USER_STATUS_PUBLISH.equals(userStatus)) {
            return MovieBadge.PUBLISH;
        } else if (USER_STATUS_BANG.equals(userStatus)) {
            return MovieBadge.BANG;
        } else if (USER_STATUS_LIMITED.equals(userStatus)) {
            return MovieBadge.LIMITED;
        } else if (USER_STATUS_SPECIAL.equals(userStatus)) {
            return MovieBadge.SPECIAL;
        } else {
            return MovieBadge.UNKNOWN;
        }
    }

    /**
     * 投稿パーミッションの判断を行う
     *
     * @param movieBadge ユーザステータス
     * @return true 投稿可能
     */
    public static boolean isUserStatusCastPermission(MovieBadge movieBadge) {
        // PUBLISH, LIMITED and SPECIAL return true; BANG, UNKNOWN and null return false. Being
        // static, it checks a badge without needing a User instance.
        return (movieBadge == MovieBadge.PUBLISH || movieBadge == MovieBadge.LIMITED || movieBadge == MovieBadge.SPECIAL);
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserColor() {
        return userColor;
    }

    public String getTwitterScreenName() {
        return twitterScreenName;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public int getUserType() {
        return userType;
    }

    public int getSupporters() {
        return supporters;
    }

    /**
     * UserからUserV5Itemに変換する。
     *
     * @return UserV5Item
     */
    public UserV5Item toUserV5() {
        // Each call returns a new UserV5Item. The string ID comes from getId (userKey, else
        // identifyId), and userId becomes recxuserId. Flags pass through the predicates, so a
        // stored 2 becomes false. movies, lUserIcon, leagueYellFlg and twitterScreenName are not
        // transferred and keep UserV5Item defaults.
        UserV5Item result = new UserV5Item();

        result.setId(getId());
        result.setFenronorUserId(getFenronorUserId());
        result.setRecxuserId(getUserId());
        result.setNickname(getUserName());
        result.setIntroduction(getIntroduce());
        result.setIconImageUrl(getUserIcon());
        result.setCoverImageUrl(getBackgroundFile());
        result.setFollows(getFollows());
        result.setFollowers(getFollowers());
        result.setPremium(isPremium());
        result.setOfficial(isOfficial());
        result.setFresh(isFresh());
        result.setWarned(isWarned());
        result.setTeam(isTeamFlg());
        result.setLiveGameTitle(getLiveGameTitle());
        result.setLive(isLive());
        result.setLiveViews(getLiveViews());

        return result;
    }
}
