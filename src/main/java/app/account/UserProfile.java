/*
 * Plain mutable holder with public fields and no logic. A sign-in flow fills it, and the login
 * request reads it.
 */
package app.account;

/**
 * The profile a third-party sign-in provider returned, as the login request sends it to the
 * server. accountType is the provider's code (for example "TW", "FB", "GO").
 */
public class UserProfile {
    public String nickname;
    public String accountId;
    public String accountType;
    /** The provider's profile image, when it gives one. */
    public String iconUrl;
    public String email;
    public String accessToken;
    /** The token secret, for providers whose tokens have one; otherwise null. */
    public String accessTokenSecret;
}
