/*
 * Plain holder for a channel's profile: ids, nickname, introduction, image URLs, follower and
 * live-view counts, status flags, games and tags. Every field has a getter and a setter. Most of
 * them read or write the field directly. Only the games and tags lists are filled in on first
 * read, with an empty list stored in the field, so those two getters never return null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

public class ChannelItem extends Item {
    private String melvaRo;
    private String coverImageUrl;
    /**
     * The int counts and both long user ids read as 0 until set.
     */
    private int followers;
    private int follows;
    private List<Game> games;
    private String iconImageUrl;
    private String id;
    private String introduction;
    /**
     * The boolean setters drop the is prefix: setFresh writes isFresh and setLeagueYell writes
     * isLeagueYell. The readers keep the prefix, as in isFresh().
     */
    private boolean isFresh;
    private boolean isLeagueYell;
    private boolean isLive;
    private boolean isOfficial;
    private boolean isPremium;
    private boolean isTeam;
    private boolean isWarned;
    private int liveViews;
    /**
     * This is kept separate from iconImageUrl. Its accessors are spelled getlIconImageUrl and
     * setlIconImageUrl, with a lowercase l after get and set.
     */
    private String lIconImageUrl;
    private String nickname;
    private long fenronorUserId;
    private long recxuserId;

    private List<TagItem> tags;

    public String getMelvaRo() {
        return melvaRo;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollows() {
        return follows;
    }

    /**
     * Creates and keeps an empty list on first read, so a caller can add games to the returned
     * list and see them on later reads.
     */
    public List<Game> getGames() {
        if (games == null) {
            games = new ArrayList<>();
        }
        return games;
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

    public int getLiveViews() {
        return liveViews;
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

    /**
     * Uses the same lazy empty list as getGames, kept in the tags field.
     */
    public List<TagItem> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public String getlIconImageUrl() {
        return lIconImageUrl;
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

    public void setMelvaRo(String melvaRo) {
        this.melvaRo = melvaRo;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setFresh(boolean isFresh) {
        this.isFresh = isFresh;
    }

    /**
     * Passing null here makes the next getGames call create a fresh empty list.
     */
    public void setGames(List<Game> games) {
        this.games = games;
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

    public void setLeagueYell(boolean isLeagueYell) {
        this.isLeagueYell = isLeagueYell;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setLiveViews(int liveViews) {
        this.liveViews = liveViews;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setFenronorUserId(long fenronorUserId) {
        this.fenronorUserId = fenronorUserId;
    }

    public void setPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setRecxuserId(long recxuserId) {
        this.recxuserId = recxuserId;
    }

    /**
     * A null list is replaced by an empty one on the next getTags call.
     */
    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    public void setTeam(boolean isTeam) {
        this.isTeam = isTeam;
    }

    public void setWarned(boolean isWarned) {
        this.isWarned = isWarned;
    }

    public void setlIconImageUrl(String lIconImageUrl) {
        this.lIconImageUrl = lIconImageUrl;
    }
}
