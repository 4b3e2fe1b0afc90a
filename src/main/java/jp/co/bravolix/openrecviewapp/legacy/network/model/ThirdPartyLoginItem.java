/*
 * Result of a third-party login: the same credential fields as RecxUserItem plus a first-time
 * flag. It has only getters, so it is read-only to other code.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ThirdPartyLoginItem extends Item {
    private String accessToken;
    private boolean isFirstTime;
    private long recxuserId;
    private String terminalId;
    private String userKey;
    private String userToken;

    public String getAccessToken() {
        return this.accessToken;
    }

    public long getRecxuserId() {
        return this.recxuserId;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public String getUserToken() {
        return this.userToken;
    }

    /**
     * Reports whether this login is the account's first.
     */
    public boolean isFirstTime() {
        return this.isFirstTime;
    }
}
