/*
 * Holds the viewer-specific detail of a movie: media, favorite, follow, moderating and push flags,
 * settings, blacklist, membership, view limit, play position, yell reply, PPV ticket products and
 * casts. getMedia and getBlacklist lazily create and store empty values, so they never return
 * null. Other getters return the raw field, which may be null. getMembership maps the stored
 * SubsMembershipItem together with a caller-given user into a Membership model through
 * MemberMapperKt.toModel.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.subscription.Membership;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.MemberMapperKt;

public class MovieDetailV5Item extends Item {
    private MediaItem media;
    /**
     * Unlike media, this field has no lazy default, so getSubsTrialMedia may return null.
     */
    private MediaItem subsTrialMedia;
    private boolean isFavorite;
    private boolean isFollowing;
    private boolean isModerating;
    private boolean pushEnabled;
    private UserSettingItem userSetting;
    private List<UserV5Item> blacklist;
    private SubsMembershipItem membership;
    private ChatSettingItem chatSetting;
    private ViewLimitItem viewsLimit;
    private int playPosition;
    /**
     * Has no setter, so it can only come from reflective deserialization and is otherwise false.
     */
    private boolean exceedsDeviceLimit;
    private YellReplyItem yellReply;
    /**
     * Write-only through this class; hasPpvTicker is its only reader.
     */
    private List<PpvTicketProductItem> ppvTicketProducts;
    private List<CastDetailItem> casts;

    public MediaItem getMedia() {
        // Storing the created MediaItem keeps later changes to it attached to this detail object.
        if(media == null) media = new MediaItem();
        return media;
    }

    public MediaItem getSubsTrialMedia() {
        return subsTrialMedia;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public UserSettingItem getUserSetting() {
        return userSetting;
    }

    public List<UserV5Item> getBlacklist() {
        // The stored empty list is returned by reference, so items added by a caller stay in this
        // object.
        if(blacklist == null) blacklist = new ArrayList<>();
        return blacklist;
    }

    public Membership getMembership(UserV5Item user) {
        // Returns null when no membership was parsed, so callers must check the result. The user
        // argument reaches the mapper only when a membership exists.
        return membership != null ? MemberMapperKt.toModel(membership, user) : null;
    }

    public ChatSettingItem getChatSetting() {
        return chatSetting;
    }

    public boolean isModerating() {
        return this.isModerating;
    }

    public void setFollowing(boolean value) {
        this.isFollowing = value;
    }

    public void setFavorite(boolean value) {
        this.isFavorite = value;
    }

    public void setModerating(boolean value) {
        this.isModerating = value;
    }

    public void setPushEnabled(boolean value) {
        this.pushEnabled = value;
    }

    public void setBlacklist(List<UserV5Item> value) {
        this.blacklist = value;
    }

    public void setMembership(SubsMembershipItem value) {
        this.membership = value;
    }

    public void setChatSetting(ChatSettingItem value) {
        this.chatSetting = value;
    }

    public void setViewsLimit(ViewLimitItem value) {
        this.viewsLimit = value;
    }

    public ViewLimitItem getViewsLimit() {
        return this.viewsLimit;
    }

    public void setPlayPosition(int value) { this.playPosition = value; }

    public int getPlayPosition() { return this.playPosition; }

    public boolean isExceedsDeviceLimit() {
        return this.exceedsDeviceLimit;
    }

    public YellReplyItem getYellReply() {
        return this.yellReply;
    }

    public void setYellReply(YellReplyItem value) {
        this.yellReply = value;
    }

    public void setPpvTicketProducts(List<PpvTicketProductItem> ppvTicketProducts) {    this.ppvTicketProducts = ppvTicketProducts;}

    public boolean hasPpvTicker() {
        // True only for a non-null list with at least one entry. Both null and an empty list give
        // false.
        return this.ppvTicketProducts != null && this.ppvTicketProducts.size() > 0;
    }

    public void setMedia(MediaItem media) {
        this.media = media;
    }

    public List<CastDetailItem> getCasts() {
        // May be null when no casts were parsed; there is no lazy default.
        return casts;
    }
}
