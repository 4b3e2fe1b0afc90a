/*
 * Holds one set of chat settings: on/off flags for muting and display, limit flags that each pair
 * with an int threshold counted in seconds, and a few strings. copy pulls the settings from
 * another instance field by field, and isChanged compares the same 23 fields, so a field added to
 * one should be added to the other; chatTermsRequired is in neither. getMelvaRoDescription turns
 * the enabled limits and their thresholds into newline-separated resource texts, apart from the
 * raw rule string kept in melvaRo.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.legacy.observer.CoroutineUtils;

import jp.co.bravolix.openrecviewapp.R;

import app.strings.StringHelper;

public class ChatSettingItem extends Item {
    /**
     * Threshold values as second counts, each built from the one before: HOUR_1 = 60 × MIN_1 =
     * 3600, DAY_1 = 24 × 3600 = 86400, WEAK_1 = 7 × 86400 = 604800, MONTH_1 = 30 × 86400 =
     * 2592000. ALL is 0 and only the unfollower switch in getMelvaRoDescription has a case for it.
     */
    public static final int ALL       =  0;
    public static final int MIN_1     = 60;
    public static final int MIN_5     = 300;
    public static final int MIN_10    = 600;
    public static final int MIN_30    = 1800;
    public static final int HOUR_1    = 3600;
    public static final int DAY_1     = 86400;
    public static final int WEAK_1    = 604800;
    public static final int MONTH_1   = 2592000;

    private boolean mutedFreshUser;
    private boolean mutedBannedWord;
    private boolean mutedWarnedUser;
    private boolean mutedUnauthenticatedUser;
    private boolean enabledSharingTwitter;
    private boolean adjustChatDelay;
    private boolean isPremiumHidden;
    private boolean isFixedPhraseHidden;
    private boolean isSubsBadgeHidden;
    private boolean isSubsDurationHidden;
    private boolean isSmallSizeStamp;
    private String nameColor;
    private String yellReplyTemplate;
    /**
     * Each limited* flag pairs with the threshold declared after it; getMelvaRoDescription reads a
     * threshold only while its flag is true.
     */
    private boolean limitedContinuousChat;
    private int continuousChatThreshold;
    private boolean limitedUnfollowerChat;
    private int unfollowerChatThreshold;
    private boolean limitedFreshUserChat;
    private int freshUserChatThreshold;
    /**
     * The temporary-blacklist pair is copied and compared, but getMelvaRoDescription adds no text
     * for it.
     */
    private boolean limitedTemporaryBlacklist;
    private int temporaryBlacklistThreshold;
    private boolean limitedWarnedUserChat;
    private String melvaRo;
    /**
     * Set only through setChatTermsRequired; copy leaves it untouched and isChanged ignores it, so
     * two instances that differ only here count as unchanged.
     */
    private boolean chatTermsRequired;

    /**
     * Overwrites this instance's settings with those of s through the setters; String fields take
     * the same references as s. A null s leaves this instance as it was.
     */
    public void copy(ChatSettingItem s) {
        if(s == null) {
            return;
        }

        this.setMutedWarnedUser(s.isMutedWarnedUser());
        this.setMutedFreshUser(s.isMutedFreshUser());
        this.setMutedBannedWord(s.isMutedBannedWord());
        this.setAdjustChatDelay(s.isAdjustChatDelay());
        this.setNameColor(s.getNameColor());
        this.setPremiumHidden(s.isPremiumHidden());
        this.setSmallSizeStamp(s.isSmallSizeStamp());

        this.setLimitedContinuousChat(s.isLimitedContinuousChat());
        this.setContinuousChatThreshold(s.getContinuousChatThreshold());
        this.setLimitedUnfollowerChat(s.isLimitedUnfollowerChat());
        this.setUnfollowerChatThreshold(s.getUnfollowerChatThreshold());
        this.setLimitedFreshUserChat(s.isLimitedFreshUserChat());
        this.setFreshUserChatThreshold(s.getFreshUserChatThreshold());
        this.setLimitedTemporaryBlacklist(s.isLimitedTemporaryBlacklist());
        this.setTemporaryBlacklistThreshold(s.getTemporaryBlacklistThreshold());
        this.setLimitedWarnedUserChat(s.isLimitedWarnedUserChat());

        this.setMelvaRo(s.getMelvaRo());

        this.setYellReplyTemplate(s.getYellReplyTemplate());

        this.setMutedUnauthenticatedUser(s.isMutedUnauthenticatedUser());

        this.setFixedPhraseHidden(s.isFixedPhraseHidden());
        this.setEnabledSharingTwitter(s.isEnabledSharingTwitter());
        this.setSubsBadgeHidden(s.isSubsBadgeHidden());
        this.setSubsDurationHidden(s.isSubsDurationHidden());
    }

    /**
     * Returns the raw rule text. getMelvaRoDescription builds a separate text from the limit
     * flags.
     */
    public String getMelvaRo() {
        return melvaRo;
    }

    /**
     * Appends one resource text per enabled limit, in a fixed order: continuous, unfollower, fresh
     * user, warned user. Example: limitedContinuousChat with 300 and limitedUnfollowerChat with 0
     * yield the continuous_5_min text and then the unfollower_all text. A threshold that no case
     * matches adds nothing, and with no limit enabled the result is an empty string.
     */
    public String getMelvaRoDescription() {
        StringBuilder                    sb = new StringBuilder();
        if (limitedContinuousChat) {
            // Only MIN_1, MIN_5 and MIN_10 have texts here; a continuous threshold of 1800, for
            // instance, is stored but not described.
            switch (continuousChatThreshold) {
                case MIN_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_continuous_1_min, sb, "\n");
                    break;
                case MIN_5:
                    StringHelper.appendIdName(R.string.chat_rule_description_continuous_5_min, sb, "\n");
                    break;
                case MIN_10:
                    StringHelper.appendIdName(R.string.chat_rule_description_continuous_10_min, sb, "\n");
                    break;
            }
        }
        if (limitedUnfollowerChat) {
            // The unfollower limit covers ALL and MIN_10 up to MONTH_1; MIN_1 and MIN_5 have no
            // text here.
            switch (unfollowerChatThreshold) {
                case ALL:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_all, sb, "\n");
                    break;
                case MIN_10:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_10_min, sb, "\n");
                    break;
                case MIN_30:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_30_min, sb, "\n");
                    break;
                case HOUR_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_1_hour, sb, "\n");
                    break;
                case DAY_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_1_day, sb, "\n");
                    break;
                case WEAK_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_1_weak, sb, "\n");
                    break;
                case MONTH_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_unfollower_1_month, sb, "\n");
                    break;
            }
        }
        if (limitedFreshUserChat) {
            // The fresh-user limit runs from MIN_10 to MONTH_1; it has no case for ALL, MIN_1 or
            // MIN_5.
            switch (freshUserChatThreshold) {
                case MIN_10:
                    StringHelper.appendIdName(R.string.chat_rule_description_fresh_user_10_min, sb, "\n");
                    break;
                case MIN_30:
                    StringHelper.appendIdName(R.string.chat_rule_description_fresh_user_30_min, sb, "\n");
                    break;
                case HOUR_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_fresh_user_1_hour, sb, "\n");
                    break;
                case DAY_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_fresh_user_1_day, sb, "\n");
                    break;
                case WEAK_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_fresh_user_1_weak, sb, "\n");
                    break;
                case MONTH_1:
                    StringHelper.appendIdName(R.string.chat_rule_description_fresh_user_1_month, sb, "\n");
                    break;
            }
        }
        // The warned-user limit has no threshold, so the flag alone decides whether its text is
        // added.
        if (limitedWarnedUserChat) {
            StringHelper.appendIdName(R.string.chat_rule_description_warned_user, sb, "\n");
        }
        return sb.toString();
    }

    /**
     * Read by getMelvaRoDescription only while limitedContinuousChat is true; the value is kept
     * whether or not that flag is set.
     */
    public int getContinuousChatThreshold() {
        return continuousChatThreshold;
    }

    public int getFreshUserChatThreshold() {
        return freshUserChatThreshold;
    }

    public String getNameColor() {
        return nameColor;
    }

    public int getTemporaryBlacklistThreshold() {
        return temporaryBlacklistThreshold;
    }

    public int getUnfollowerChatThreshold() {
        return unfollowerChatThreshold;
    }

    public String getYellReplyTemplate() {
        return yellReplyTemplate;
    }

    public boolean isAdjustChatDelay() {
        return adjustChatDelay;
    }

    /**
     * Returns true when s is null or when any of the 23 settings that copy transfers differs.
     * Booleans and ints compare with !=; the three Strings go through CoroutineUtils.isEqual.
     */
    public boolean isChanged(ChatSettingItem s) {
        if(s == null) {
            return true;
        }
        return this.isMutedWarnedUser() != s.isMutedWarnedUser()
                || this.isMutedFreshUser() != s.isMutedFreshUser()
                || this.isMutedBannedWord() != s.isMutedBannedWord()
                || this.isAdjustChatDelay() != s.isAdjustChatDelay()
                || !CoroutineUtils.isEqual(this.getNameColor(), s.getNameColor())
                || this.isPremiumHidden() != s.isPremiumHidden()
                || this.isSmallSizeStamp() != s.isSmallSizeStamp()
                || this.isLimitedContinuousChat() != s.isLimitedContinuousChat()
                || this.getContinuousChatThreshold() != s.getContinuousChatThreshold()
                || this.isLimitedUnfollowerChat() != s.isLimitedUnfollowerChat()
                || this.getUnfollowerChatThreshold() != s.getUnfollowerChatThreshold()
                || this.isLimitedFreshUserChat() != s.isLimitedFreshUserChat()
                || this.getFreshUserChatThreshold() != s.getFreshUserChatThreshold()
                || this.isLimitedTemporaryBlacklist() != s.isLimitedTemporaryBlacklist()
                || this.getTemporaryBlacklistThreshold() != s.getTemporaryBlacklistThreshold()
                || this.isLimitedWarnedUserChat() != s.isLimitedWarnedUserChat()
                || !CoroutineUtils.isEqual(this.getMelvaRo(), s.getMelvaRo())
                || !CoroutineUtils.isEqual(this.getYellReplyTemplate(), s.getYellReplyTemplate())
                || this.isMutedUnauthenticatedUser() != s.isMutedUnauthenticatedUser()
                || this.isFixedPhraseHidden() != s.isFixedPhraseHidden()
                || this.isEnabledSharingTwitter() != s.isEnabledSharingTwitter()
                || this.isSubsBadgeHidden() != s.isSubsBadgeHidden()
                || this.isSubsDurationHidden() != s.isSubsDurationHidden();
    }

    /**
     * The one setting that copy and isChanged both skip.
     */
    public boolean isChatTermsRequired() {
        return chatTermsRequired;
    }

    public boolean isEnabledSharingTwitter() {
        return enabledSharingTwitter;
    }

    public boolean isFixedPhraseHidden() {
        return isFixedPhraseHidden;
    }

    public boolean isLimitedContinuousChat() {
        return limitedContinuousChat;
    }

    public boolean isLimitedFreshUserChat() {
        return limitedFreshUserChat;
    }

    public boolean isLimitedTemporaryBlacklist() {
        return limitedTemporaryBlacklist;
    }

    public boolean isLimitedUnfollowerChat() {
        return limitedUnfollowerChat;
    }

    public boolean isLimitedWarnedUserChat() {
        return limitedWarnedUserChat;
    }

    public boolean isMutedBannedWord() {
        return mutedBannedWord;
    }

    public boolean isMutedFreshUser() {
        return mutedFreshUser;
    }

    public boolean isMutedUnauthenticatedUser() {
        return mutedUnauthenticatedUser;
    }

    public boolean isMutedWarnedUser() {
        return mutedWarnedUser;
    }

    public boolean isPremiumHidden() {
        return isPremiumHidden;
    }

    public boolean isSmallSizeStamp() {
        return isSmallSizeStamp;
    }

    public boolean isSubsBadgeHidden() {
        return isSubsBadgeHidden;
    }

    public boolean isSubsDurationHidden() {
        return isSubsDurationHidden;
    }

    public void setAdjustChatDelay(boolean adjustChatDelay) {
        this.adjustChatDelay = adjustChatDelay;
    }

    /**
     * Only stores the raw text; getMelvaRoDescription builds its text from the limit flags and
     * never reads this value.
     */
    public void setMelvaRo(String melvaRo) {
        this.melvaRo = melvaRo;
    }

    public void setChatTermsRequired(boolean chatTermsRequired) {
        this.chatTermsRequired = chatTermsRequired;
    }

    /**
     * No range check: any int is stored, but only the values that the switch in
     * getMelvaRoDescription matches produce text.
     */
    public void setContinuousChatThreshold(int continuousChatThreshold) {
        this.continuousChatThreshold = continuousChatThreshold;
    }

    public void setEnabledSharingTwitter(boolean enabledSharingTwitter) {
        this.enabledSharingTwitter = enabledSharingTwitter;
    }

    public void setFixedPhraseHidden(boolean fixedPhraseHidden) {
        isFixedPhraseHidden = fixedPhraseHidden;
    }

    public void setFreshUserChatThreshold(int freshUserChatThreshold) {
        this.freshUserChatThreshold = freshUserChatThreshold;
    }

    public void setLimitedContinuousChat(boolean limitedContinuousChat) {
        this.limitedContinuousChat = limitedContinuousChat;
    }

    public void setLimitedFreshUserChat(boolean limitedFreshUserChat) {
        this.limitedFreshUserChat = limitedFreshUserChat;
    }

    public void setLimitedTemporaryBlacklist(boolean limitedTemporaryBlacklist) {
        this.limitedTemporaryBlacklist = limitedTemporaryBlacklist;
    }

    public void setLimitedUnfollowerChat(boolean limitedUnfollowerChat) {
        this.limitedUnfollowerChat = limitedUnfollowerChat;
    }

    public void setLimitedWarnedUserChat(boolean limitedWarnedUserChat) {
        this.limitedWarnedUserChat = limitedWarnedUserChat;
    }

    public void setMutedBannedWord(boolean mutedBannedWord) {
        this.mutedBannedWord = mutedBannedWord;
    }

    public void setMutedFreshUser(boolean mutedFreshUser) {
        this.mutedFreshUser = mutedFreshUser;
    }

    public void setMutedUnauthenticatedUser(boolean mutedUnauthenticatedUser) {
        this.mutedUnauthenticatedUser = mutedUnauthenticatedUser;
    }

    public void setMutedWarnedUser(boolean mutedWarnedUser) {
        this.mutedWarnedUser = mutedWarnedUser;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setPremiumHidden(boolean premiumHidden) {
        isPremiumHidden = premiumHidden;
    }

    public void setSmallSizeStamp(boolean mIsSmallSizeStamp) {
        this.isSmallSizeStamp = mIsSmallSizeStamp;
    }

    public void setSubsBadgeHidden(boolean subsBadgeHidden) {
        isSubsBadgeHidden = subsBadgeHidden;
    }

    public void setSubsDurationHidden(boolean subsDurationHidden) {
        isSubsDurationHidden = subsDurationHidden;
    }

    /**
     * Stored, copied and compared only; no method in this class reads it for any other purpose.
     */
    public void setTemporaryBlacklistThreshold(int temporaryBlacklistThreshold) {
        this.temporaryBlacklistThreshold = temporaryBlacklistThreshold;
    }

    public void setUnfollowerChatThreshold(int unfollowerChatThreshold) {
        this.unfollowerChatThreshold = unfollowerChatThreshold;
    }

    public void setYellReplyTemplate(String yellReplyTemplate) {
        this.yellReplyTemplate = yellReplyTemplate;
    }
}
