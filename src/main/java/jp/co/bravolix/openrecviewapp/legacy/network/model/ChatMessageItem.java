/*
 * Holds one chat message in the legacy chat model, with int flags wrapped by boolean accessors.
 * Its User link is built lazily by setUser or getUser, which take a User from the shared UserCache
 * (or create and cache one) and overwrite it with this item's fields, so later moderator reads go
 * through that User. isMessageMute combines the UnfollowCache blacklist with flag checks gated by
 * VideoPrefs settings. copy duplicates most fields into a new instance, and toChatSystemMessage
 * turns the item into a system chat entry, with a poll when one was set.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.chat.ChatMessage;
import app.chat.SystemChatItem;
import app.poll.Poll;
import app.legacy.observer.CoroutineUtils;
import app.network.cache.UnfollowCache;
import app.network.cache.UserCache;
import app.endpoints.VideoPrefs;

import java.util.List;

public class ChatMessageItem extends Item {

	/**
	 * Values for qualityType; in this class only QUALITY_TYPE_LOW_LATENCY is compared against, by
	 * isQualityTypeLowLatency.
	 */
	public static final int QUALITY_TYPE_NORMAL = 0;
	public static final int QUALITY_TYPE_SOURCE = 1;
	public static final int QUALITY_TYPE_LOW_LATENCY = 2;

	private long id;
	private long userId;
	private String userName;
	/**
	 * isOfficial compares this with 1; ChatMessageV5Item sets 1 for official users and 0
	 * otherwise.
	 */
	private int userType;
	private long chatId;
	private String message;
	private String userIcon;
	private String creDt;
	/**
	 * Numeric form of creDt, filled lazily by getLongCreDt; zero or less means it has not been
	 * parsed yet.
	 */
	private long longCreDt;
	/**
	 * getUserKey falls back to userIdentifyId when this is null or empty.
	 */
	private String userKey;
	/**
	 * The int flags here and below (isWarned, isFresh, isModerator, isPremium, isPremiumHidden,
	 * supporterRank, hasBannedWord, isAuthenticated, delFlg and the two subscription flags) count
	 * only exactly 1 as true; 0, 2 or -1 all read as false in their boolean accessors.
	 */
	private int isWarned;
	private int isFresh;
	private int isModerator;
	private StampItem stamp;
	private YellItem yell;
	private int isPremium;
	private String userColor;
	private int isPremiumHidden;
	/**
	 * User linked by setUser; while it is non-null, isModerator reads from it instead of the
	 * isModerator field.
	 */
	private User user;
	private int supporterRank;
	private int qualityType;
	private CaptureItem capture;
	private MelvaRoItem melvaRo;
	private int hasBannedWord;
	private int isAuthenticated;
	private String yellType;
	private UserV5Item toUser;
	private int delFlg;
	private String displayDt;
	private String userIdentifyId;
	private List<BadgeItem> badges;
	private int isSubsBadgeHidden;
	private int isSubsDurationHidden;
	private Poll poll;
	// 復元コメント
	private boolean isRestore;

	/**
	 * Returns the cached User for userId, or a fresh one, after writing name, id, icon, key, color
	 * and premium-hidden from this item onto it. A cached User is therefore changed in place, and
	 * a new one is not put in the cache here.
	 */
	public User createUser() {
		User user = UserCache.getInstance().getUser(this.getUserId());
		if (user == null) {
			user = new User();
		}
		user.setUserName(this.getUserName());
		user.setUserId(this.getUserId());
		user.setUserIcon(this.getUserIcon());
		user.setUserKey(this.getUserKey());
		user.setUserColor(this.getUserColor());
		user.setIsPremiumHidden(this.getIsPremiumHidden());
		return user;
	}

	public long getId() {
		return id;
	}

	public boolean isOfficial() {
		return this.getUserType() == 1;
	}

	public boolean isModerator() {
		// Once setUser has linked a User, that User's moderator flag wins over this item's field;
		// setUser copies the field onto the User, so the two agree at link time.
		if (this.user != null) {
			return this.user.isModerator();
		}
		return this.isModerator == 1;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public long getChatId() {
		return chatId;
	}

	public void setChatId(long chatId) {
		this.chatId = chatId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getCreDt() {
		return creDt;
	}

	public void setCreDt(String creDt) {
		this.creDt = creDt;
	}

	public long getLongCreDt() {
		// Parses creDt on first use and stores the result, so later calls skip parsing. If the
		// parse yields 0 or less, it is retried on every call. An empty or null creDt leaves
		// whatever value was set.
		if (longCreDt <= 0 && !TextUtils.isEmpty(creDt)) {
			longCreDt = CoroutineUtils.parseTimestamp(creDt);
		}
		return longCreDt;
	}

	public void setLongCreDt(long longCreDt) {
		this.longCreDt = longCreDt;
	}

	public String getUserKey() {
		// For example, userKey "" with userIdentifyId "u1" returns "u1"; when both are empty,
		// userIdentifyId is returned as it is.
		if (!TextUtils.isEmpty(this.userKey)) {
			return userKey;
		}
		return userIdentifyId;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	public boolean isWarned() {
		return this.isWarned == 1 ? true : false;
	}

	public int getIsWarned() {
		return isWarned;
	}

	public void setIsWarned(int isWarned) {
		this.isWarned = isWarned;
	}

	public int getIsFresh() {
		return isFresh;
	}

	public boolean isFresh() {
		return this.isFresh == 1 ? true : false;
	}

	public void setIsFresh(int isFresh) {
		this.isFresh = isFresh;
	}

	public int getIsModerator() {
		return this.isModerator;
	}


	public void setIsModerator(int isModerator) {
		this.isModerator = isModerator;
	}


	public StampItem getStamp() {
		return stamp;
	}

	public void setStamp(StampItem stamp) {
		this.stamp = stamp;
	}

	public int getIsPremium() {
		return isPremium;
	}

	public boolean isPremium() {
		return this.getIsPremium() == 1 ? true : false;
	}

	public void setIsPremium(int isPremium) {
		this.isPremium = isPremium;
	}

	public String getUserColor() {
		if (this.user != null) {
			this.user.getUserColor();
		}
		return userColor;
	}

	public void setUserColor(String string) {
		this.userColor = string;
	}

	public int getIsPremiumHidden() {
		if (this.user != null) {
			this.user.getIsPremiumHidden();
		}
		return isPremiumHidden;
	}

	public boolean isPremiumHidden() {
		return this.getIsPremiumHidden() == 1 ? true : false;
	}

	public void setIsPremiumHidden(int isPremiumHidden) {
		this.isPremiumHidden = isPremiumHidden;
	}

	/**
	 * The boolean setters here and for supporterRank, delFlg, hasBannedWord, isAuthenticated and
	 * the subscription flags store true as 1 and false as 0.
	 */
	public void setIsPremiumHidden(boolean isPremiumHidden) {
		this.isPremiumHidden = isPremiumHidden ? 1 : 0;
	}

	public boolean isStamp() {
		return this.getStamp() != null;
	}

	public YellItem getYell() {
		return yell;
	}

	public boolean isYell() {
		return this.getYell() != null;
	}

	public void setYell(YellItem yell) {
		this.yell = yell;
	}

	public boolean isQualityTypeLowLatency() {
		return this.getQualityType() == QUALITY_TYPE_LOW_LATENCY;
	}

	public int getQualityType() {
		return qualityType;
	}

	public void setQualityType(int qualityType) {
		this.qualityType = qualityType;
	}

	public int getSupporterRank() {
		return this.supporterRank;
	}

	public boolean isSupporterRank() {
		return this.getSupporterRank() == 1 ? true : false;
	}

	public void setSupporterRank(int supporterRank) {
		this.supporterRank = supporterRank;
	}

	public void setSupporterRank(boolean supporterRank) {
		this.supporterRank = supporterRank ? 1 : 0;
	}

	/**
	 * True when the item has something to show: a stamp, a yell, a melvaRo entry or non-empty
	 * text. A message of "" with none of the others gives false.
	 */
	public boolean hasMessage() {
		return (this.isStamp()
				|| this.isYell()
				|| this.getMelvaRo() != null
				|| !TextUtils.isEmpty(this.getMessage())) ? true : false;
	}

	/**
	 * user更新処理
	 */
	public void setUser() {
		// On a cache miss, the User is created via createUser and stored in UserCache before the
		// full field copy below, so the cached instance receives every field. On a hit, the cached
		// User is updated in place, and any other holder of it sees the change.
		User user = UserCache.getInstance().getUser(this.getUserId());
		if (user == null) {
			user = createUser();
			UserCache.getInstance().cacheUser(user);
		}
		user.setUserName(this.getUserName());
		user.setUserId(this.getUserId());
		user.setUserIcon(this.getUserIcon());
		user.setUserKey(this.getUserKey());
		user.setUserColor(this.getUserColor());
		user.setIsPremium(this.getIsPremium());
		user.setIsModerator(this.getIsModerator());
		user.setIsFresh(this.getIsFresh());
		user.setIsWarned(this.getIsWarned());
		user.setIsPremiumHidden(this.getIsPremiumHidden());
		user.setUserType(this.getUserType());
		this.user = user;
	}

	public User getUser() {
		// Builds the link on first access. After that the same User is returned even if this
		// item's fields change, until setUser is called again.
		if (this.user == null) {
			this.setUser();
		}
		return this.user;
	}

	public int getDelFlg() {
		return this.delFlg;
	}

	public void setDelFlg(int delFlg) {
		this.delFlg = delFlg;
	}

	public void setDelFlg(boolean delFlg) {
		this.delFlg = delFlg ? 1 : 0;

	}

	public String getDisplayDt() {
		return displayDt;
	}

	public void setDisplayDt(String displayDt) {
		this.displayDt = displayDt;
	}

	public boolean isDelFlg() {
		return this.getDelFlg() == 1 ? true : false;
	}

	public void setToUser(UserV5Item userV5Item) {
		this.toUser = userV5Item;
	}

	public UserV5Item getToUser() {
		return this.toUser;
	}

	public void setCapture(CaptureItem captureItem) {
		this.capture = captureItem;
	}

	public CaptureItem getCapture() {
		return this.capture;
	}

	public boolean isSystemMessage() {
		// A message with userId 0 and an empty or null userName counts as a system message; userId
		// 0 with a name does not.
		return (this.getUserId() == 0L && (TextUtils.isEmpty(this.getUserName())));
	}

	public List<BadgeItem> getBadges() {
		return badges;
	}

	public void setBadges(List<BadgeItem> badges) {
		this.badges = badges;
	}

	public MelvaRoItem getMelvaRo() {
		return this.melvaRo;
	}

	public void setMelvaRo(MelvaRoItem melvaRoItem) {
		this.melvaRo = melvaRoItem;
	}

	public int getHasBannedWord() {
		return this.hasBannedWord;
	}

	public boolean isHasBannedWord() {
		return this.getHasBannedWord() == 1 ? true : false;
	}

	public void setBannedWord(boolean bannedWord) {
		this.hasBannedWord = bannedWord ? 1 : 0;
	}

	public void setHasBannedWord(int hasBannedWord) {
		this.hasBannedWord = hasBannedWord;
	}

	public int getIsAuthenticated() {
		return this.isAuthenticated;
	}

	public boolean isAuthenticated() {
		return this.getIsAuthenticated() == 1 ? true : false;
	}

	public void setAuthenticated(boolean isAuthenticated) {
		this.isAuthenticated = isAuthenticated ? 1 : 0;
	}

	public void setIsAuthenticated(int isAuthenticated) {
		this.isAuthenticated = isAuthenticated;
	}

	public void setYellType(String yellType) {
		this.yellType = yellType;
	}

	public String getYellType() {
		return this.yellType;
	}

	/**
	 * コピー
	 *
	 * @return コピーされたインスタンス
	 */
	public ChatMessageItem copy() {
		// Fields are copied through getters, so the copy stores resolved values. getLongCreDt may
		// parse creDt, getUserKey may supply userIdentifyId, and the subscription-hidden getters
		// may return VideoPrefs values instead of the stored flags. Stamp, yell, toUser, capture
		// and the badge list are shared by reference. Fields not set here, such as user, melvaRo,
		// poll, userIdentifyId and isRestore, keep their defaults in the copy.
		ChatMessageItem copied = new ChatMessageItem();
		copied.id = this.getId();
		copied.setUserId(this.getUserId());
		copied.setUserName(this.getUserName());
		copied.setUserType(this.getUserType());
		copied.setChatId(this.getChatId());
		copied.setMessage(this.getMessage());
		copied.setUserIcon(this.getUserIcon());
		copied.setCreDt(this.getCreDt());
		copied.setIsFresh(this.getIsFresh());
		copied.setIsWarned(this.getIsWarned());
		copied.setLongCreDt(this.getLongCreDt());
		copied.setUserKey(this.getUserKey());
		copied.setIsModerator(this.getIsModerator());
		copied.setStamp(this.getStamp());
		copied.setIsPremium(this.getIsPremium());
		copied.setUserColor(this.getUserColor());
		copied.setIsPremiumHidden(this.getIsPremiumHidden());
		copied.setYell(this.getYell());
		copied.setDisplayDt(this.getDisplayDt());
		copied.setDelFlg(this.getDelFlg());
		copied.setSupporterRank(this.getSupporterRank());
		copied.setQualityType(this.getQualityType());
		copied.setHasBannedWord(this.getHasBannedWord());
		copied.setIsAuthenticated(this.getIsAuthenticated());
		copied.setYellType(this.getYellType());
		copied.setToUser(this.getToUser());
		copied.setCapture(this.getCapture());
		copied.setBadges(this.getBadges());
		copied.setSubsBadgeHidden(this.isSubsBadgeHidden());
		copied.setSubsDurationHidden(this.isSubsDurationHidden());
		return copied;
	}

	/**
	 * Compares a candidate post with this item. hasStamp true or a non-null yell returns false at
	 * once. Otherwise a non-empty message equal to this item's text matches; failing that, a stamp
	 * matches when both stamp id and group id agree. Example: message "" with a stamp of id 3 in
	 * group 7 matches an item whose stamp is 3 in group 7, but the same call with hasStamp true
	 * returns false.
	 */
	public boolean equalsMessage(String message, StampItem stamp,
			YellItem yell, boolean hasStamp) {
		if (hasStamp) return false;

		if (yell != null) return false;

		if (!TextUtils.isEmpty(message) && message.equals(this.getMessage())) {
			return true;
		}
		if (this.isStamp()) {
			if (stamp != null
					&& this.getStamp().getStampId() == stamp.getStampId()
					&& this.getStamp().getGroupId() == stamp.getGroupId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when UnfollowCache lists this item's userId.
	 */
	public boolean isBlackList() {
		return UnfollowCache.getInstance().isUnfollowed(this.userId);
	}

	/**
	 * メッセージミュートならtrue
	 */
	public boolean isMessageMute() {
		// When VideoPrefs.hasBitrate is true for the poster, the message is never muted and
		// nothing below is checked. Otherwise the checks run in order and the first true one
		// mutes: blacklist, then warned, fresh, banned-word and unauthenticated. Each of the last
		// four needs both the item's flag and its matching VideoPrefs setting.
		if (VideoPrefs.hasBitrate(userId)) return false;
		// ************************
		// 警告されたユーザ、フレッシュなユーザ、禁止ワード
		// ************************
		if (this.isBlackList()) return true;
		if (this.isMuteWarned()) return true;
		if (this.isMuteFresh()) return true;
		if (this.isMuteBannedWord()) return true;
		if (this.isMuteUnauthenticatedUser()) return true;
		return false;
	}

	/**
	 * Mutes a warned poster only while VideoPrefs.isAnonymous is true; the three helpers below
	 * follow the same pattern, each with its own setting.
	 */
	private boolean isMuteWarned() {
		if (isWarned()) {
			return VideoPrefs.isAnonymous();
		}
		return false;
	}

	private boolean isMuteFresh() {
		if (isFresh()) {
			return VideoPrefs.isDownloadAllowed();
		}
		return false;
	}

	private boolean isMuteBannedWord() {
		if (isHasBannedWord()) {
			return VideoPrefs.isVideoMuted();
		}
		return false;
	}

	private boolean isMuteUnauthenticatedUser() {
		// Applies whenever isAuthenticated is not exactly 1, so an unset flag (0) counts as
		// unauthenticated.
		if (!isAuthenticated()) {
			return VideoPrefs.preferences.getValue().isLegacyMode();
		}
		return false;
	}

	public void setIsRestore(boolean isRestore) {
		this.isRestore = isRestore;
	}

	public boolean isRestore() {
		return isRestore;
	}

	public boolean isSubsBadgeHidden() {
		// For a user matched by VideoPrefs.hasBitrate, the stored flag is ignored and
		// VideoPrefs.isTrialActive decides; isSubsDurationHidden below does the same with
		// isNightMode.
		if (VideoPrefs.hasBitrate(this.getUserId())) {
			return VideoPrefs.isTrialActive();
		}
		return this.isSubsBadgeHidden == 1 ? true : false;
	}

	public void setSubsBadgeHidden(boolean isSubsBadgeHidden) {
		this.isSubsBadgeHidden = isSubsBadgeHidden ? 1 : 0;
	}

	public boolean isSubsDurationHidden() {
		if (VideoPrefs.hasBitrate(this.getUserId())) {
			return VideoPrefs.isNightMode();
		}
		return this.isSubsDurationHidden == 1 ? true : false;
	}

	public void setSubsDurationHidden(boolean isSubsDurationHidden) {
		this.isSubsDurationHidden = isSubsDurationHidden ? 1 : 0;
	}

	public BadgeItem getSubsBadge() {
		// Returns the first badge in list order whose subscription is non-null; returns null when
		// badges is null or empty, or when no badge has a subscription.
		if (this.getBadges() != null) {
			for (BadgeItem badge : this.getBadges()) {
				if (badge.getSubscription() != null) {
					return badge;
				}
			}
		}
		return null;
	}

	public void setPoll(Poll poll) {
		this.poll = poll;
	}

	public ChatMessage toChatSystemMessage() {
		// A set poll makes this a poll system chat; otherwise it is a plain system chat with
		// chatId and the message text. Only setPoll assigns poll, as
		// ChatMessageV5Item.toChatMessageItem does for system messages.
		if (poll != null) {
			return new SystemChatItem.SystemPollChat(chatId, getMessage(), poll);
		} else {
			return new SystemChatItem.SystemChat(chatId, getMessage());
		}
	}

	@Override
	public String toString() {
		// Produces "[chatId][creDt][userName]: message". For example, chatId 12, creDt null,
		// userName "a" and message "hi" give "[12][null][a]: hi".
		StringBuilder sb = new StringBuilder("[").append(this.chatId);
		sb = sb.append("][") .append(this.creDt) ;
		sb = sb.append("][").append(this.userName).append("]: ");
		sb = sb.append(this.message);
		return sb.toString();
	}
}
