/*
 * Holds the newer user profile format with real booleans and a string ID, and converts back to the
 * legacy User. The large-image getters fall back to the normal URLs while the large ones are
 * empty. toUser either builds a new User or reuses and overwrites the one UserCache holds for
 * recxuserId and then stores it back. That shares cache state with User and UserListItem, so
 * converting one item can change User objects held elsewhere.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.endpoints.VideoPrefs;
import app.network.cache.UserCache;

import java.util.List;

public class UserV5Item extends Item {

  /**
   * String ID that toUser writes into both identifyId and userKey of the legacy User.
   */
  private String id;
  /**
   * Numeric ID that becomes User.userId and serves as the UserCache lookup key in toUser.
   */
  private long recxuserId;
  private long fenronorUserId;
  private String nickname;
  private String introduction;
  private String iconImageUrl;
  private String lIconImageUrl;
  private String coverImageUrl;
  private String lCoverImageUrl;
  private long follows;
  private long followers;
  private long movies;
  private boolean isPremium;
  private boolean isOfficial;
  private boolean isFresh;
  private boolean isWarned;
  private boolean isTeam;
  private boolean isLeagueYell;
  private boolean isLive;
  private String liveGameTitle;
  private int liveViews;
  private String twitterScreenName;
  private String lastUpdateAt;
  /**
   * Nested list of the same type, stored and returned as given, with no processing here.
   */
  private List<UserV5Item> blacklist;

  public UserV5Item() {
  }

  public List<UserV5Item> getBlacklist() {
    return blacklist;
  }

  public String getCoverImageUrl() {
    return coverImageUrl;
  }

  public long getFollowers() {
    return followers;
  }

  public long getFollows() {
    return follows;
  }

  public String getIconImageUrl() {
    return iconImageUrl;
  }

  public String getId() {
    return id;
  }

  public String getIntroduction() {
    return introduction;
  }

  public String getLCoverImageUrl() {
    // Null or empty large cover URL falls back to coverImageUrl, so the result is empty only when
    // both are.
    if (TextUtils.isEmpty(lCoverImageUrl)) {
      return getCoverImageUrl();
    }
    return lCoverImageUrl;
  }

  public String getLIconImageUrl() {
    // Same fallback for icons: a null or empty lIconImageUrl returns iconImageUrl.
    if (TextUtils.isEmpty(lIconImageUrl)) {
      return getIconImageUrl();
    }
    return lIconImageUrl;
  }

  public String getLastUpdateAt() {
    return lastUpdateAt;
  }

  public String getLiveGameTitle() {
    return liveGameTitle;
  }

  public int getLiveViews() {
    return liveViews;
  }

  public long getMovies() {
    return movies;
  }

  public String getNickname() {
    return nickname;
  }

  public long getFenronorUserId() {
    return fenronorUserId;
  }

  public long getRecxuserId() {
    return recxuserId;
  }

  public String getTwitterScreenName() {
    return twitterScreenName;
  }

  public boolean isFresh() {
    return isFresh;
  }

  public boolean isLeagueYell() {
    return isLeagueYell;
  }

  public boolean isLive() {
    return isLive;
  }

  public boolean isMe() {
    return VideoPrefs.hasBitrate(getRecxuserId());
  }

  public boolean isOfficial() {
    return isOfficial;
  }

  public boolean isPremium() {
    return isPremium;
  }

  public boolean isTeam() {
    return isTeam;
  }

  public boolean isWarned() {
    return isWarned;
  }

  public void setBlacklist(List<UserV5Item> blacklist) {
    this.blacklist = blacklist;
  }

  public void setCoverImageUrl(String coverImageUrl) {
    this.coverImageUrl = coverImageUrl;
  }

  public void setFollowers(long followers) {
    this.followers = followers;
  }

  public void setFollows(long follows) {
    this.follows = follows;
  }

  public void setFresh(boolean fresh) {
    isFresh = fresh;
  }

  public void setIconImageUrl(String iconImageUrl) {
    this.iconImageUrl = iconImageUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public void setLIconImageUrl(String LIconImageUrl) {
    lIconImageUrl = LIconImageUrl;
  }

  public void setLastUpdateAt(String lastUpdateAt) {
    this.lastUpdateAt = lastUpdateAt;
  }

  public void setLeagueYell(boolean leagueYell) {
    isLeagueYell = leagueYell;
  }

  public void setLive(boolean live) {
    isLive = live;
  }

  public void setLiveGameTitle(String liveGameTitle) {
    this.liveGameTitle = liveGameTitle;
  }

  public void setLiveViews(int liveViews) {
    this.liveViews = liveViews;
  }

  public void setMovies(long movies) {
    this.movies = movies;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setOfficial(boolean official) {
    isOfficial = official;
  }

  public void setFenronorUserId(long fenronorUserId) {
    this.fenronorUserId = fenronorUserId;
  }

  public void setPremium(boolean premium) {
    isPremium = premium;
  }

  public void setRecxuserId(long recxuserId) {
    this.recxuserId = recxuserId;
  }

  public void setTeam(boolean team) {
    isTeam = team;
  }

  public void setWarned(boolean warned) {
    isWarned = warned;
  }

  /**
   * UserV5ItemからUserに変換する。
   *
   * @return User
   */
  public User toUser() {
    // Uses the cache by default, so this overload updates the shared cached User for recxuserId.
    return toUser(true);
  }

  /**
   * UserV5ItemからUserに変換する。
   *
   * @param useCache CacheからUserを取得するか
   * @return User
   */
  public User toUser(boolean useCache) {
    // On a cache hit the existing User is overwritten in place, so every holder of that instance
    // sees the new values. A miss, or useCache false, gives a new User.
    User user = null;
    if (useCache) {
      user = UserCache.getInstance().getUser(getRecxuserId());
      if (user == null) {
        user = new User();
      }
    } else {
      user = new User();
    }

    // The same ID goes into identifyId and userKey, so User.getId and the web URL both resolve to
    // it when it is non-empty.
    user.setIdentifyId(getId());
    user.setUserKey(getId());
    user.setUserId(getRecxuserId());
    user.setFenronorUserId(getFenronorUserId());
    user.setUserName(getNickname());
    user.setIntroduce(getIntroduction());
    user.setUserIcon(getIconImageUrl());
    // Both image values pass through the fallback getters, so the User receives the normal URL
    // when no large one exists.
    user.setLUserIcon(getLIconImageUrl());
    user.setBackgroundFile(getLCoverImageUrl());
    user.setFollows(getFollows());
    user.setFollowers(getFollowers());
    user.setMovies(getMovies());
    // Booleans become 1/0 for the int and byte flags; isOfficial maps to userType 1.
    user.setIsPremium(isPremium() ? 1 : 0);
    user.setUserType(isOfficial() ? 1 : 0);
    user.setIsFresh(isFresh() ? 1 : 0);
    user.setIsWarned(isWarned() ? 1 : 0);
    user.setTeamFlg(isTeam());
    user.setLeagueYellFlg(isLeagueYell());
    user.setIsLive((byte) (isLive() ? 1 : 0));
    user.setLiveViews(getLiveViews());
    user.setLeagueYellFlg(isLeagueYell());
    user.setTwitterScreenName(getTwitterScreenName());

    // Only the cache path stores the result. Fields this method never sets, such as email,
    // userStatus and supporters, keep the cached values on a hit and defaults on a new User.
    if (useCache) {
      UserCache.getInstance().cacheUser(user);
    }
    return user;
  }
}
