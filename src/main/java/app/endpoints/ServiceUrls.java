/*
 * Every URL the app uses lives in a public static field, and setBase assigns all of them together;
 * the static initializer calls it once with the system property when the class loads. The fields
 * grow from three shared roots (web, API v5, public) plus separate roots for the CDN, thumbnails,
 * sign-in, viewing log, API v4 and chat, and several fields are plain aliases holding the same
 * string. A later setBase call reassigns the whole set inside one synchronized method.
 */
package app.endpoints;

/**
 * The hosts the app talks to. Every URL ends with a separator; callers append the path directly
 * (e.g. {@code viewAppUrl + "api/v3/mypage"}).
 *
 * <p>All members are computed from one setting: the system property {@value #BASE_PROPERTY}, or
 * {@link #setBase(String)}. When it is unset each member points at its production host; when it
 * names a root such as {@code http://127.0.0.1:8080/}, every host is replaced by that root and the
 * path below the host is kept, so one local server answers every request.
 */
public final class ServiceUrls {

    /** System property that points every host at one root URL. */
    public static final String BASE_PROPERTY = "app.endpoints.base";

    /**
     * webUrl and baseUrl both hold the web root; viewAppUrl, streamUrl and the page URLs are built
     * from it in setBase.
     */
    public static String webUrl;
    public static String baseUrl;
    public static String viewAppUrl;
    public static String streamUrl;
    /**
     * apiBaseUrl, API_BASE_URL and apiV5Url are three names for the same API root.
     */
    public static String apiBaseUrl;
    public static String API_BASE_URL;
    public static String apiV5Url;
    /**
     * publicUrl, publicApiBaseUrl and API_BASE hold the same public root.
     */
    public static String publicUrl;
    public static String publicApiBaseUrl;
    public static String API_BASE;
    public static String cdnUrl;
    public static String thumbnailsUrl;
    public static String premiumUrl;
    public static String subscriptionUrl;
    public static String lawInfoUrl;
    public static String oauthCallbackUrl;
    public static String yahooRedirectUri;
    /** The sign-in host (sessions, one-time tokens). */
    public static String authUrl;
    /** The viewing-log host, with its {@code viewapp/} path. */
    public static String viewingLogUrl;
    /** The API v4 host, with its {@code v4/} path. */
    public static String apiV4Url;
    /** The live chat (socket.io) host. */
    public static String chatUrl;

    /** Sign-in client ids; none are configured in this build, so the providers sign nobody in. */
    public static final String googleClientId = "";
    public static final String yahooClientId = "";
    public static final String clientSecret = "";

    static {
        // Runs at class load, so the fields are already filled when any other code first reads
        // them.
        setBase(System.getProperty(BASE_PROPERTY));
    }

    private ServiceUrls() {
    }

    /**
     * Points every host at {@code base} (a root URL; a missing trailing slash is added), or back at
     * the production hosts when {@code base} is null or empty.
     */
    public static synchronized void setBase(String base) {
        if (base != null && !base.isEmpty() && !base.endsWith("/")) {
            base = base + "/";
        }
        String web = host(base, "https://www.streaming.example/");
        String api = host(base, "https://apiv5.streaming.example/");
        String pub = host(base, "https://public.video.example/");

        webUrl = web;
        baseUrl = web;
        viewAppUrl = web + "viewapp/";
        streamUrl = viewAppUrl;
        apiBaseUrl = api;
        API_BASE_URL = api;
        apiV5Url = api;
        publicUrl = pub;
        publicApiBaseUrl = pub;
        API_BASE = pub;
        cdnUrl = host(base, "https://cdn.streaming.example/");
        thumbnailsUrl = host(base, "https://thumbnails.streaming.example/");
        premiumUrl = web + "purchase/profile/premium";
        subscriptionUrl = web + "subscription";
        lawInfoUrl = web + "law-info";
        oauthCallbackUrl = web + "viewapp/yconnect/callback";
        yahooRedirectUri = oauthCallbackUrl;
        authUrl = host(base, "https://auth.streaming.example/");
        // The path is appended after host, so with a base set this becomes base + "viewapp/"
        // rather than the bare base.
        viewingLogUrl = host(base, "https://viewinglog.streaming.example/") + "viewapp/";
        apiV4Url = host(base, "https://apiv4.videoservice.example/") + "v4/";
        chatUrl = host(base, "https://chat.stream.example/");
    }

    /** The root to use for a host: the configured base if any, else the production root. */
    private static String host(String base, String production) {
        // An empty base counts as unset, just like null.
        return base == null || base.isEmpty() ? production : base;
    }
}
