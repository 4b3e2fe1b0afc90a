/*
 * Holds one yell log entry, filled by Gson from a JSON array in YellLogListItem, and converts it
 * into a ChatMessageItem for chat display. The user and chat setting getters create empty objects
 * on first access, so the mute checks and the conversion can read user fields without null checks.
 * Whether a message is muted combines a per-user check in VideoPrefs, the UnfollowCache, and user
 * or entry flags that each depend on a VideoPrefs switch.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.legacy.observer.CoroutineUtils;
import app.network.cache.UnfollowCache;
import app.endpoints.VideoPrefs;

import java.util.List;

public class YellLogItem extends Item {
    private long chatId;
    private ChatSettingItem chatSetting;
    private String createdAt;
    private long id;
    private String message;
    private UserV5Item toUser;
    private UserV5Item user;
    private YellItem yell;
    private String yellType;
    private boolean hasBannedWord;
    private List<BadgeItem> badges;
    private boolean isDeleted;
    private boolean isModerating;
    private boolean isRestore;

    public List<BadgeItem> getBadges() {
        return this.badges;
    }

    public long getChatId() {
        return this.chatId;
    }

    public ChatSettingItem getChatSetting() {
        // Creates and stores an empty ChatSettingItem on first access, so this never returns null
        // and later reads get the same object until setChatSetting replaces it.
        if (this.chatSetting == null) {
            this.chatSetting = new ChatSettingItem();
        }
        return this.chatSetting;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public long getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns the first badge in list order whose subscription is non-null, and null when badges
     * is null, empty, or holds no such badge.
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

    public UserV5Item getUser() {
        // Stores a default UserV5Item when none was set, so every caller, including isBlackList
        // and the mute checks, gets a non-null user; an entry with no user then supplies that
        // default's id and flags.
        if (this.user == null) {
            this.user = new UserV5Item();
        }
        return this.user;
    }

    public YellItem getYell() {
        return this.yell;
    }

    public String getYellType() {
        return this.yellType;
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
     * Evaluated left to right with short-circuiting: when VideoPrefs.hasBitrate is true for this
     * user id the message is never muted and UnfollowCache is not consulted; otherwise any one
     * rule mutes it, e.g. a fresh user while isDownloadAllowed returns true.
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

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setChatSetting(ChatSettingItem chatSetting) {
        this.chatSetting = chatSetting;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setHasBannedWord(boolean hasBannedWord) {
        this.hasBannedWord = hasBannedWord;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsRestore(boolean isRestore) {
        this.isRestore = isRestore;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModerating(boolean moderating) {
        this.isModerating = moderating;
    }

    public void setToUser(UserV5Item toUser) {
        this.toUser = toUser;
    }

    public void setUser(UserV5Item user) {
        this.user = user;
    }

    public void setYell(YellItem yell) {
        this.yell = yell;
    }

    public void setYellType(String yellType) {
        this.yellType = yellType;
    }

    /**
     * Builds a new ChatMessageItem from this entry, turning booleans into 1 or 0 ints and using
     * createdAt twice: parsed and then formatted as the creation date, and formatted directly as
     * the display date.
     */
    public ChatMessageItem toChatMessageItem() {
        int warned;
        int fresh;
        int userType;
        ChatMessageItem item = new ChatMessageItem();
        item.setChatId(getChatId());
        item.setMessage(getMessage());
        item.setCreDt(CoroutineUtils.formatCreatedDate(CoroutineUtils.parseDateTime(getCreatedAt())));
        item.setIsModerator(isModerating() ? 1 : 0);
        item.setQualityType(0);
        // Because getUser never returns null, this block runs for every entry; without a user the
        // copied fields come from a default UserV5Item.
        if (getUser() != null) {
            item.setUserId(getUser().getRecxuserId());
            item.setUserName(getUser().getNickname());
            if (getUser().isOfficial()) {
                userType = 1;
            } else {
                userType = 0;
            }
            item.setUserType(userType);
            item.setUserIcon(getUser().getIconImageUrl());
            if (getUser().isFresh()) {
                fresh = 1;
            } else {
                fresh = 0;
            }
            item.setIsFresh(fresh);
            if (getUser().isWarned()) {
                warned = 1;
            } else {
                warned = 0;
            }
            item.setIsWarned(warned);
            item.setUserKey(getUser().getId());
            item.setIsPremium(getUser().isPremium() ? 1 : 0);
        }
        if (getChatSetting() != null) {
            item.setUserColor(getChatSetting().getNameColor());
            item.setIsPremiumHidden(getChatSetting().isPremiumHidden() ? 1 : 0);
        }
        // The yell is copied only when present, leaving the ChatMessageItem's own value otherwise,
        // while toUser and badges below are passed on even when null.
        if (getYell() != null) {
            item.setYell(getYell());
        }
        item.setBannedWord(hasBannedWord());
        item.setYellType(getYellType());
        item.setToUser(getToUser());
        item.setDelFlg(isDeleted());
        item.setDisplayDt(CoroutineUtils.formatDisplayDate(getCreatedAt()));
        item.setBadges(getBadges());
        return item;
    }
    /**
     * Each private mute rule returns false when its flag is unset without reading VideoPrefs, and
     * otherwise returns the matching VideoPrefs value.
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
