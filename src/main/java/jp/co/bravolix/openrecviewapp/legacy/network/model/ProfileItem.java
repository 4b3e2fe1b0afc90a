/*
 * Parsed result of a profile edit. There are no setters, so the values change only by parsing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The profile as saved by the server after an edit.
 */
public class ProfileItem extends Item {
    private String nickname;
    private String introduce;
    private String userKey;
    private String iconFile;
    private String coverFile;

    public String getNickname() {
        return nickname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUserKey() {
        return userKey;
    }

    /**
     * The icon and cover fields hold the strings exactly as the server sent them.
     */
    public String getIconFile() {
        return iconFile;
    }

    public String getCoverFile() {
        return coverFile;
    }
}
