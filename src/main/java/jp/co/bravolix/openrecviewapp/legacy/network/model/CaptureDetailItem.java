package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model item for Capture detail item
 */
public class CaptureDetailItem extends Item {
    private ChatSettingItem chatSetting;
    private List<UserV5Item> blacklist;
    private List<ReactionItem> reactionStatsList;

    /**
     * @return a list of users added to the blacklist
     */
    public List<UserV5Item> getBlacklist() {
        if (blacklist == null) {
            blacklist = new ArrayList<>();
        }
        return blacklist;
    }

    /**
     * @return a capture chat setting
     */
    public ChatSettingItem getChatSetting() {
        return chatSetting;
    }

    /**
     * @return a list of reaction stats
     */
    public List<ReactionItem> getReactionStatsList() {
        if (reactionStatsList == null) {
            reactionStatsList = new ArrayList<>();
        }
        return reactionStatsList;
    }

    public void setBlacklist(List<UserV5Item> blacklist) {
        this.blacklist = blacklist;
    }

    public void setChatSetting(ChatSettingItem chatSetting) {
        this.chatSetting = chatSetting;
    }

    public void setReactionStatsList(List<ReactionItem> reactionStatsList) {
        this.reactionStatsList = reactionStatsList;
    }
}
