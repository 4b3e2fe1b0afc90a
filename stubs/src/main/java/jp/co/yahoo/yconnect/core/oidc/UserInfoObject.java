// Stands in for the YConnect SDK (Yahoo! JAPAN sign-in, a vendor download, not a Maven artifact): the signed-in user's profile.
package jp.co.yahoo.yconnect.core.oidc;

public class UserInfoObject {
    private final String userId;
    private final String name;
    private final String email;

    public UserInfoObject(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
