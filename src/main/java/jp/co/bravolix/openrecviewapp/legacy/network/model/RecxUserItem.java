/*
 * User credentials: a numeric id, tokens, a key and a terminal id. It can be built empty or from a
 * user token and a terminal id.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class RecxUserItem extends Item {
    private String accessToken;
    private long recxuserId;
    private String terminalId;
    private String userKey;
    private String userToken;

    /**
     * Declaring the two-argument constructor removes Java's implicit one, so this explicit
     * no-argument form keeps construction without arguments possible.
     */
    public RecxUserItem() {
    }

    /**
     * Sets only these two fields. accessToken and userKey stay null and recxuserId stays 0 until
     * set, and accessToken has no setter at all.
     */
    public RecxUserItem(String userToken, String terminalId) {
        this.userToken = userToken;
        this.terminalId = terminalId;
    }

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

    public void setRecxuserId(long recxuserId) {
        this.recxuserId = recxuserId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
