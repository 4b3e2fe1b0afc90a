/*
 * Holds one entry of a yell ranking, with rank, total yells, last message and the yelling user,
 * filled by Gson in YellRankingListItem. Like YellLogItem it creates empty user and chat setting
 * objects on demand and applies the same mute rules. It adds two subscription display checks that
 * take their answer from VideoPrefs when hasBitrate is true for the user's id, and from the chat
 * setting otherwise.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.network.cache.UnfollowCache;
import app.endpoints.VideoPrefs;

import java.util.List;

public class YellRankingItem extends Item {
    private List<BadgeItem> badges;
    private ChatSettingItem chatSetting;
    private boolean hasBannedWord;
    private boolean isDeleted;
    private boolean isModerating;
    private boolean isRestore;
    private String lastMessage;
    private int rank;
    private UserV5Item toUser;
    private int totalYells;
    private UserV5Item user;

    public List<BadgeItem> getBadges() {
        return this.badges;
    }

    /**
     * Creates and stores an empty ChatSettingItem when none was set, so isSubsBadgeHidden and
     * isSubsDurationHidden can read it without a null check.
     */
    public ChatSettingItem getChatSetting() {
        if (this.chatSetting == null) {
            this.chatSetting = new ChatSettingItem();
        }
        return this.chatSetting;
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * First badge with a non-null subscription, or null when there is none or badges is null.
     */
    public BadgeItem getSubsBadge() {
        if (getBadges() != null) {
            for (BadgeItem badge : getBadges()) {
                if (badge.getSubscription() != null) {
                    return badge;
                }
            }
        }
        return null;
    }

    public UserV5Item getToUser() {
        return this.toUser;
    }

    public int getTotalYells() {
        return this.totalYells;
    }

    /**
     * Never returns null: a default UserV5Item is stored on first access, and its id is what the
     * mute and badge checks pass to VideoPrefs.
     */
    public UserV5Item getUser() {
        if (this.user == null) {
            this.user = new UserV5Item();
        }
        return this.user;
    }

    public boolean hasBannedWord() {
        return this.hasBannedWord;
    }

    public boolean isBlackList() {
        return UnfollowCache.getInstance().isUnfollowed(getUser().getRecxuserId());
    }

    public boolean isDeleted() {
        return this.isDeleted;
    }

    public boolean isHasBannedWord() {
        return this.hasBannedWord;
    }

    /**
     * Same order as in YellLogItem: a true hasBitrate for this user id returns false before any
     * other rule is checked.
     */
    public boolean isMessageMute() {
        return !VideoPrefs.hasBitrate(getUser().getRecxuserId())
                && (isBlackList() || isMuteWarned() || isMuteFresh() || isMuteBannedWord());
    }

    public boolean isModerating() {
        return this.isModerating;
    }

    public boolean isRestore() {
        return this.isRestore;
    }

    /**
     * For example, with hasBitrate true the chat setting is ignored and the result is whatever
     * isTrialActive returns.
     */
    public boolean isSubsBadgeHidden() {
        if (VideoPrefs.hasBitrate(getUser().getRecxuserId())) {
            return VideoPrefs.isTrialActive();
        }
        return getChatSetting().isSubsBadgeHidden();
    }

    public boolean isSubsDurationHidden() {
        if (VideoPrefs.hasBitrate(getUser().getRecxuserId())) {
            return VideoPrefs.isNightMode();
        }
        return getChatSetting().isSubsDurationHidden();
    }

    public void setBadges(List<BadgeItem> badges) {
        this.badges = badges;
    }

    public void setBannedWord(boolean hasBannedWord) {
        this.hasBannedWord = hasBannedWord;
    }

    public void setChatSetting(ChatSettingItem chatSetting) {
        this.chatSetting = chatSetting;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsRestore(boolean isRestore) {
        this.isRestore = isRestore;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setModerating(boolean isModerating) {
        this.isModerating = isModerating;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setToUser(UserV5Item toUser) {
        this.toUser = toUser;
    }

    public void setTotalYells(int totalYells) {
        this.totalYells = totalYells;
    }

    public void setUser(UserV5Item user) {
        this.user = user;
    }
    /**
     * Each private rule returns false when its flag is unset and otherwise returns the matching
     * VideoPrefs value.
     */
    private boolean isMuteBannedWord() {
        if (hasBannedWord()) {
            return VideoPrefs.isVideoMuted();
        }
        return false;
    }

    private boolean isMuteFresh() {
        if (getUser().isFresh()) {
            return VideoPrefs.isDownloadAllowed();
        }
        return false;
    }

    private boolean isMuteWarned() {
        if (getUser().isWarned()) {
            return VideoPrefs.isAnonymous();
        }
        return false;
    }
}
