/*
 * Holds one chat message in the V5 shape, with a nested UserV5Item, ChatSettingItem and optional
 * system message, and maps it to the legacy ChatMessageItem. getUser and getChatSetting create
 * empty objects on first read, so callers never receive null from them. isMessageMute applies the
 * blacklist and the warned, fresh and banned-word checks against VideoPrefs, keyed by the user's
 * recxuserId. toChatMessageItem turns booleans into 1/0 flags, reformats postedAt into both creDt
 * and displayDt, and maps a system message to a Poll.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.legacy.observer.CoroutineUtils;
import app.network.cache.UnfollowCache;
import app.endpoints.VideoPrefs;

import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.PollMapperKt;

public class ChatMessageV5Item extends Item {

	private long id;
	private UserV5Item user;
	private String message;
	private String postedAt;
	private StampV5Item stamp;
	private YellItem yell;
	private ChatSettingItem chatSetting;
	private int qualityType;
	private CaptureItem capture;
	private boolean hasBannedWord;
	private UserV5Item toUser;
	private boolean isDeleted;
	private boolean isAuthenticated;
	private List<BadgeItem> badges;
	private boolean isModerating;
	private String yellType;
	private SystemMessageItem systemMessage;
	// 復元コメント
	private boolean isRestore;

	/**
	 * ++++++++++++++++++++
	 * 
	 * Getter/Setter
	 * 
	 * ++++++++++++++++++++
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public UserV5Item getUser() {
		// Creates and keeps an empty UserV5Item when none was deserialized, so the mute and
		// blacklist checks can call user methods without a null check.
		if(this.user == null) this.user = new UserV5Item();
		return user;
	}

	public void setUser(UserV5Item user) {
		this.user = user;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPostedAt() {
		return postedAt;
	}

	public void setPostedAt(String postedAt) {
		this.postedAt = postedAt;
	}

	public StampV5Item getStamp() {
		return stamp;
	}

	public void setStamp(StampV5Item stamp) {
		this.stamp = stamp;
	}

	public YellItem getYell() {
		return yell;
	}

	public void setYell(YellItem yell) {
		this.yell = yell;
	}

	public void setChatSetting(ChatSettingItem chatSetting) {
		this.chatSetting = chatSetting;
	}

	public ChatSettingItem getChatSetting() {
		// Uses the same lazy default as getUser, so toChatMessageItem always copies settings,
		// taking a fresh ChatSettingItem's values when none was present.
		if (this.chatSetting == null) {
			this.chatSetting = new ChatSettingItem();
		}
		return this.chatSetting;
	}

	public int getQualityType() {
		return qualityType;
	}

	public void setQualityType(int qualityType) {
		this.qualityType = qualityType;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public boolean isModerating() {
		return isModerating;
	}

	public void setModerating(boolean isModerating) {
		this.isModerating = isModerating;
	}

	/**
	 * メッセージミュートならtrue
	 */
	public boolean isMessageMute() {
		// Exempt when VideoPrefs.hasBitrate matches the poster's recxuserId. Otherwise the
		// blacklist, warned, fresh and banned-word checks run in order, and the first true one
		// mutes.
		if (VideoPrefs.hasBitrate(this.getUser().getRecxuserId())) {
			return false;
		}

		/*
		 ********************
		 * 警告されたユーザ、フレッシュなユーザ、禁止ワード
		 ********************
          */
		if (this.isBlackList()) return true;
		if (this.isMuteWarned()) return true;
		if (this.isMuteFresh()) return true;
		if (this.isMuteBannedWord()) return true;
		return false;
	}

	private boolean isMuteWarned() {
		if (this.getUser().isWarned()) {
			return VideoPrefs.isAnonymous();
		}
		return false;
	}

	private boolean isMuteFresh() {
		if (this.getUser().isFresh()) {
			return VideoPrefs.isDownloadAllowed();
		}
		return false;
	}

	private boolean isMuteBannedWord() {
		if (this.hasBannedWord()) {
			return VideoPrefs.isVideoMuted();
		}
		return false;
	}

	public boolean hasBannedWord() {
		return hasBannedWord;
	}

	public void setHasBannedWord(boolean hasBannedWord) {
		this.hasBannedWord = hasBannedWord;
	}

	public UserV5Item getToUser() {
		return toUser;
	}

	public void setToUser(UserV5Item userV5Item) {
		this.toUser = userV5Item;
	}

	public CaptureItem getCapture() {
		return capture;
	}

	public String getYellType() {
		return yellType;
	}

	public void setYellType(String yellType) {
		this.yellType = yellType;
	}

	/**
	 * ChatMessageItemへ変換
	 * 
	 * @return 変換されたインスタンス
	 */
	public ChatMessageItem toChatMessageItem() {
		// The V5 id becomes the legacy chatId while the legacy id stays 0, and the user's id
		// becomes the userKey. Boolean state becomes 1 or 0, so true reads back as true through
		// the legacy accessors.
		ChatMessageItem copied = new ChatMessageItem();

		copied.setChatId(this.getId());
		copied.setMessage(this.getMessage());
		// postedAt is parsed and reformatted into creDt text; ChatMessageItem.getLongCreDt later
		// parses that text again on demand.
		copied.setCreDt(CoroutineUtils.formatDate(CoroutineUtils.parseDate(this.getPostedAt())));
		copied.setIsModerator(this.isModerating() ? 1 : 0);
		copied.setQualityType(this.getQualityType());

		if (this.getUser() != null) {
			copied.setUserId(this.getUser().getRecxuserId());
			copied.setUserName(this.getUser().getNickname());
			copied.setUserType(this.getUser().isOfficial() ? 1 : 0);
			copied.setUserIcon(this.getUser().getIconImageUrl());
			copied.setIsFresh(this.getUser().isFresh() ? 1 : 0);
			copied.setIsWarned(this.getUser().isWarned() ? 1 : 0);
			copied.setUserKey(this.getUser().getId());
			copied.setIsPremium(this.getUser().isPremium() ? 1 : 0);

		}

		if (this.getChatSetting() != null) {
			copied.setUserColor(this.getChatSetting().getNameColor());
			copied.setIsPremiumHidden(this.getChatSetting().isPremiumHidden() ? 1 : 0);
			copied.setSubsBadgeHidden(this.getChatSetting().isSubsBadgeHidden());
			copied.setSubsDurationHidden(this.getChatSetting().isSubsDurationHidden());
		}

		if (this.getYell() != null) {
			copied.setYell(this.getYell());
		}

		// StampV5Item is converted with toStampItem; yell, capture, toUser and badges pass over as
		// the same references.
		if (this.getStamp() != null) {
			copied.setStamp(this.getStamp().toStampItem());
		}

		if (this.getCapture() != null) {
			copied.setCapture(this.getCapture());
		}

		copied.setBannedWord(this.hasBannedWord());
		copied.setYellType(this.getYellType());
		copied.setToUser(this.getToUser());
		// isDeleted maps to delFlg 1 or 0. isAuthenticated maps to the legacy flag, so a V5
		// message with isAuthenticated false can still be muted by the legacy unauthenticated-user
		// check.
		copied.setDelFlg(this.isDeleted());
		copied.setDisplayDt(CoroutineUtils.formatDisplayDate(this.getPostedAt()));
		copied.setAuthenticated(this.isAuthenticated());
		copied.setBadges(this.getBadges());

		// The system message is mapped by PollMapperKt.toPoll, which lets
		// ChatMessageItem.toChatSystemMessage build a poll chat.
		if (systemMessage != null) {
			copied.setPoll(PollMapperKt.toPoll(systemMessage));
		}

		return copied;
	}

	public void setBadges(List<BadgeItem> badges) {
		this.badges = badges;
	}

	public List<BadgeItem> getBadges() {
		return badges;
	}

	public boolean isAuthenticated() {
		return isAuthenticated;
	}

	public boolean isRestore() {
		return isRestore;
	}

	public void setIsRestore(boolean isRestore) {
		this.isRestore = isRestore;
	}

	/**
	 * Nested system payload with a type and a poll; it has no setters, so its fields are filled
	 * through Gson deserialization of the enclosing message.
	 */
	public static class SystemMessageItem extends Item {
		private String type;
		private PollItem poll;

		public String getType() {
			return type;
		}

		public PollItem getPoll() {
			return poll;
		}
	}

	/**
	 * ブラックリストのユーザならtrue
	 */
	public boolean isBlackList() {
		// Looks up the recxuserId in UnfollowCache; because getUser never returns null, a message
		// without a user checks the id of an empty UserV5Item.
		return UnfollowCache.getInstance().isUnfollowed(this.getUser().getRecxuserId());
	}
}
