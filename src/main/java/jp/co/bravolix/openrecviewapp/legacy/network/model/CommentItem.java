/*
 * Models one chat comment together with its poster, keeping most poster flags as ints where only 1
 * counts as true. setUser resolves a shared User by userId through UserCache: it reuses a cached
 * entry, fills one whose name is null from this comment, or creates and caches a new one. getUser
 * runs setUser on first use. Once user is set, getIsPremiumHidden, getUserColor and isModerator
 * answer from it rather than from this comment's own fields. isMessageMute combines a VideoPrefs
 * check on the userId, UnfollowCache and the fresh and warned flags to decide whether the message
 * is hidden.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.endpoints.VideoPrefs;
import app.network.cache.UnfollowCache;
import app.network.cache.UserCache;

import java.io.Serializable;

public class CommentItem implements Serializable {
    private String                appName;
    private int                   canDelFlg;
    private String                comment;
    private long                  commentId;
    private long                  commentReplyCount;
    private long                  commentReplyId;
    private int                   golds;
    private String                iconFile;
    /**
     * Fields named is* are ints: isFresh() and the other boolean methods treat only 1 as true, so
     * 0, 2 or -1 all read as false.
     */
    private int                   isFresh;
    private int                   isMine;
    private int                   isModerator;
    private int                   isPremium;
    private int                   isPremiumHidden;
    private int                   isWarned;
    private int                   item;
    private String                nickName;
    private StampItem             stamp;
    private String                timeAgo;
    private User                  user;
    private String                userColor;
    private long                  userId;
    private String                userKey;
    private int                   userType;
    private YellItem              yell;
    private boolean               isRestore;

    /**
     * True only when the comment is fresh and VideoPrefs.isDownloadAllowed() returns true; for a
     * comment that is not fresh the preference is never read.
     */
    private boolean isMuteFresh() {
        boolean result = false;
        if(this.isFresh()) {
            result = VideoPrefs.isDownloadAllowed();
        }
        return	result;
    }

    /**
     * True only when the comment is warned and VideoPrefs.isAnonymous() returns true; for a
     * comment that is not warned the preference is never read.
     */
    private boolean isMuteWarned() {
        boolean result = false;
        if(this.isWarned()) {
            result = VideoPrefs.isAnonymous();
        }
        return	result;
    }

    /**
     * Returns the cached User for userId when there is one. Otherwise it builds a new User from
     * the name, id, icon, key, colour and premium-hidden fields and does not cache it; setUser
     * does the caching.
     */
    public User createUser() {
        User users;
        users = UserCache.getInstance().getUser(this.getUserId());
        if (users == null) {
            users = new User();
            users.setUserName(this.getNickName());
            users.setUserId(this.getUserId());
            users.setUserIcon(this.getIconFile());
            users.setUserKey(this.getUserKey());
            users.setUserColor(this.getUserColor());
            users.setIsPremiumHidden(this.getIsPremiumHidden());
        }
        return users;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getCanDelFlg() {
        return this.canDelFlg;
    }

    public String getComment() {
        return this.comment;
    }

    public long getCommentId() {
        return this.commentId;
    }

    public long getCommentReplyCount() {
        return this.commentReplyCount;
    }

    public long getCommentReplyId() {
        return this.commentReplyId;
    }

    public int getGolds() {
        return this.golds;
    }

    public String getIconFile() {
        return this.iconFile;
    }

    public int getIsFresh() {
        return this.isFresh;
    }

    public int getIsMine() {
        return this.isMine;
    }

    public int getIsModerator() {
        return this.isModerator;
    }

    public int getIsPremium() {
        return this.isPremium;
    }

    /**
     * Once user is set, its value wins over the field stored on the comment.
     */
    public int getIsPremiumHidden() {
        if(this.user != null) {
            return this.user.getIsPremiumHidden();
        }
        return this.isPremiumHidden;
    }

    public int getIsWarned() {
        return this.isWarned;
    }

    public int getItem() {
        return this.item;
    }

    public String getNickName() {
        return this.nickName;
    }

    public StampItem getStamp() {
        return this.stamp;
    }

    public String getTimeAgo() {
        return this.timeAgo;
    }

    /**
     * The first call runs setUser, which can add an entry to UserCache; later calls return the
     * same instance.
     */
    public User getUser() {
        if(this.user == null) {
            this.setUser();
        }
        return this.user;
    }

    /**
     * Prefers the resolved user's colour, so after setUser the userColor field is no longer read
     * here.
     */
    public String getUserColor() {
        if(this.user != null) {
            return this.user.getUserColor();
        }
        return this.userColor;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public int getUserType() {
        return this.userType;
    }

    public YellItem getYell() {
        return this.yell;
    }

    /**
     * True for a stamp, a yell or a non-empty comment text; TextUtils.isEmpty counts a null text
     * as empty.
     */
    public boolean hasMessage() {
        return this.isStamp()||this.isYell()||!TextUtils.isEmpty(this.getComment());
    }

    public boolean isBlackList() {
        return UnfollowCache.getInstance().isUnfollowed(this.userId);
    }

    public boolean isFresh() {
        boolean result = true;
        if(this.isFresh != 1) {
            result = false;
        }
        return	result;
    }

    /**
     * When VideoPrefs.hasBitrate(userId) is true, the result is always false and the other checks
     * are skipped. Otherwise the message is muted if the user is unfollowed, if isMuteWarned
     * holds, or if isMuteFresh holds. Example: hasBitrate false, isWarned 1 and isAnonymous true
     * give true.
     */
    public boolean isMessageMute() {
        boolean result = false;
        boolean result2 = VideoPrefs.hasBitrate(this.userId);
        if(!result2) {
            if((this.isBlackList() || this.isMuteWarned() || this.isMuteFresh())) {
                result = true;
            }
        }
        return	result;
    }

    /**
     * After user is set, its moderator flag decides; before that only an isModerator field of 1
     * counts.
     */
    public boolean isModerator() {
        if(this.user != null) {
            return this.user.isModerator();
        }

        boolean result = false;
        if(this.isModerator == 1) {
            result = true;
        }
        return	result;
    }

    /**
     * userType 1 is the only value that counts as official.
     */
    public boolean isOfficial() {
        boolean result = true;
        if(this.userType != 1) {
            result = false;
        }
        return	result;
    }

    public boolean isPremium() {
        boolean result;
        if(this.getIsPremium() == 1) {
            result = true;
            return	result;
        }
        else {
            result = false;
        }

        return	result;
    }

    public boolean isPremiumHidden() {
        boolean result;
        if(this.getIsPremiumHidden() == 1) {
            result = true;
            return	result;
        }
        else {
            result = false;
        }

        return	result;
    }

    /**
     * True only for a positive commentReplyId; 0 and negative ids mean no reply.
     */
    public boolean isReplay() {
        boolean result;
        if(this.commentReplyId > 0) {
            result = true;
            return	result;
        }
        else {
            result = false;
        }

        return	result;
    }

    public boolean isRestore() {
        return isRestore;
    }

    public boolean isStamp() {
        boolean result = false;
        if(this.getStamp() != null) {
            result = true;
        }
        return	result;
    }

    public boolean isWarned() {
        boolean result = false;
        if(this.isWarned == 1) {
            result = true;
        }
        return	result;
    }

    public boolean isYell() {
        boolean result = false;
        if(this.getYell() != null) {
            result = true;
        }
        return	result;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCanDelFlg(int canDelFlg) {
        this.canDelFlg = canDelFlg;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCommentReplyCount(long commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public void setCommentReplyId(long commentReplyId) {
        this.commentReplyId = commentReplyId;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public void setIconFile(String iconFile) {
        this.iconFile = iconFile;
    }

    public void setIsFresh(int isFresh) {
        this.isFresh = isFresh;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public void setIsModerator(int isModerator) {
        this.isModerator = isModerator;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public void setIsPremiumHidden(int isPremiumHidden) {
        this.isPremiumHidden = isPremiumHidden;
    }

    public void setIsRestore(boolean isRestore) {
        this.isRestore = isRestore;
    }

    public void setIsWarned(int isWarned) {
        this.isWarned = isWarned;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStamp(StampItem stamp) {
        this.stamp = stamp;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     * Three cases: no cached user means create one and cache it; a cached user with a null name
     * gets this comment's fields written into it; a cached user with a name is left as it is. The
     * user field is assigned last, so getUserColor and getIsPremiumHidden in the middle case still
     * read any previously set user, or else this comment's own fields.
     */
    public void setUser() {
        User user;
        user = UserCache.getInstance().getUser(this.getUserId());
        if (user == null) {
            user = this.createUser();
            // Caching the new User lets later comments with the same userId share that instance
            // instead of building their own.
            UserCache.getInstance().cacheUser(user);
        }
        else {
            if (user.getUserName() == null) {
                user.setUserName(this.getNickName());
                user.setUserId(this.getUserId());
                user.setUserIcon(this.getIconFile());
                user.setUserKey(this.getUserKey());
                user.setUserColor(this.getUserColor());
                user.setIsPremium(this.getIsPremium());
                user.setIsModerator(this.getIsModerator());
                user.setIsFresh(this.getIsFresh());
                user.setIsWarned(this.getIsWarned());
                user.setIsPremiumHidden(this.getIsPremiumHidden());
                user.setUserType(this.getUserType());
            }
        }
        this.user = user;
    }

    public void setUserColor(String userColor) {
        this.userColor = userColor;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setYell(YellItem yell) {
        this.yell = yell;
    }

    /**
     * Stores 1 or 0, so isPremiumHidden() reads the value back the same way as one set through the
     * int setter.
     */
    public void setIsPremiumHidden(boolean premiumHidden) {
        this.isPremiumHidden = (premiumHidden == true) ? 1:0;
    }
}
