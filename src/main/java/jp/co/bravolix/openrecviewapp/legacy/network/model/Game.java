/*
 * Carries one game's catalogue data and derives display values from it: counters, four platform
 * labels, store and schema URLs, image file names and two identifiers. copy overwrites all 28
 * fields from another Game, so an instance can be refreshed in place. getPackageName,
 * getIdentifyId, getPlatformString, isFavorite, isLive and idName compute results from the stored
 * fields rather than returning one field as is. Because copy reads packageName through
 * getPackageName, derived values flow into the copy.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.net.Uri;
import android.text.TextUtils;

public class Game extends Item {
    private long creaters;
    private long views;
    private long movies;
    private long gameId;
    private String title;
    private String platformMobile;
    private String platformPc;
    private String platformConsole;
    private String platformArcade;
    private long favorites;
    /**
     * Numeric favorite flag. isFavorite() treats only the value 1 as true, so 0, 2 or any other
     * value reads as not favorite.
     */
    private byte isFavorite;
    private String packageName;
    private String schemaUrl;
    private String appStoreUrl;
    private String playStoreUrl;
    private String foxidIos;
    private String foxidAndroid;
    private String iconFile;
    private String coverFile;
    private String titleFile;
    /**
     * Numeric live flag. isLive() is true only when the value is exactly 1.
     */
    private int isLive;
    private int platformType;
    /**
     * One of two identifier sources. getIdentifyId returns this one when it is non-empty and
     * otherwise falls back to identifyId.
     */
    private String id;
    private String identifyId;
    private String introduction;
    private long totalLiveViews;
    private String lastUpdateAt;
    private String lastDisplayAt;
    
    /**
     * Copies fields from another game, read through its getters where it has them.
     */
    public void copy(Game game) {
        // copy needs a non-null game. packageName is taken from game.getPackageName(), so the copy
        // holds the ID parsed from the source's Play Store URL, or an empty string, not the
        // source's stored packageName field.
        this.gameId = game.getGameId();
        this.title = game.getTitle();
        this.platformMobile = game.getPlatformMobile();
        this.platformPc = game.getPlatformPc();
        this.platformConsole = game.getPlatformConsole();
        this.platformArcade = game.getPlatformArcade();
        this.views = game.getViews();
        this.movies = game.getMovies();
        this.creaters = game.getCreaters();
        this.favorites = game.getFavorites();
        this.isFavorite = game.getIsFavorite();
        this.packageName = game.getPackageName();
        this.schemaUrl = game.getSchemaUrl();
        this.appStoreUrl = game.getAppStoreUrl();
        this.playStoreUrl = game.getPlayStoreUrl();
        this.foxidIos = game.getFoxidIos();
        this.foxidAndroid = game.getFoxidAndroid();
        this.iconFile = game.getIconFile();
        this.coverFile = game.getCoverFile();
        this.titleFile = game.getTitleFile();
        this.platformType = game.getPlatformType();
        this.isLive = game.getIsLive();
        // id and identifyId are read directly rather than through getIdentifyId, so both raw
        // values survive. A getter would merge them into one.
        this.id = game.id;
        this.identifyId = game.identifyId;
        this.introduction = game.getIntroduction();
        this.totalLiveViews = game.getTotalLiveViews();
        this.lastUpdateAt = game.getLastUpdateAt();
        this.lastDisplayAt = game.getLastDisplayAt();
    }

    public long getCreaters() {
        return creaters;
    }

    public long getViews() {
        return views;
    }

    public long getMovies() {
        return movies;
    }

    public long getGameId() {
        return gameId;
    }

    public String getTitle() {
        return title;
    }

    public String getPlatformMobile() {
        return platformMobile;
    }

    public String getPlatformPc() {
        return platformPc;
    }

    public String getPlatformConsole() {
        return platformConsole;
    }

    public String getPlatformArcade() {
        return platformArcade;
    }

    public long getFavorites() {
        return favorites;
    }

    public byte getIsFavorite() {
        return isFavorite;
    }

    // Derived from the "id" query parameter of the Play Store URL.
    public String getPackageName() {
        String url = getPlayStoreUrl();
        String packagename = null;

        if (url != null) {
            Uri uri = Uri.parse(url);
            // For a URL ending in "?id=com.example.app" this yields "com.example.app". Android's
            // getQueryParameter throws UnsupportedOperationException for opaque URIs such as a
            // "mailto:" string.
            packagename = uri.getQueryParameter("id");
        }

        // A null URL and a URL without an "id" parameter both end here as an empty string, so this
        // getter never returns null.
        return packagename != null ? packagename : "";
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getFoxidIos() {
        return foxidIos;
    }

    public String getFoxidAndroid() {
        return foxidAndroid;
    }

    public String getIconFile() {
        return iconFile;
    }

    public String getCoverFile() {
        return coverFile;
    }

    public String getTitleFile() {
        return titleFile;
    }

    public int getIsLive() {
        return isLive;
    }

    public long getTotalLiveViews() {
        return totalLiveViews;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getIdentifyId() {
        // TextUtils.isEmpty treats null and "" alike, so an empty id also falls through. The
        // identifyId returned in that case may itself be null.
        if(!TextUtils.isEmpty(id)) {
            return id;
        } else {
            return identifyId;
        }
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLastUpdateAt() {
        return lastUpdateAt;
    }

    public String getLastDisplayAt() {
        return lastDisplayAt;
    }

    public void setCreaters(long value) {
        this.creaters = value;
    }

    public void setViews(long value) {
        this.views = value;
    }

    public void setMovies(long value) {
        this.movies = value;
    }

    public void setGameId(long value) {
        this.gameId = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setPlatformMobile(String value) {
        this.platformMobile = value;
    }

    public void setPlatformPc(String value) {
        this.platformPc = value;
    }

    public void setPlatformConsole(String value) {
        this.platformConsole = value;
    }

    public void setPlatformArcade(String value) {
        this.platformArcade = value;
    }

    public void setFavorites(long value) {
        this.favorites = value;
    }

    public void setIsFavorite(byte value) {
        this.isFavorite = value;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public void setSchemaUrl(String value) {
        this.schemaUrl = value;
    }

    public void setAppStoreUrl(String value) {
        this.appStoreUrl = value;
    }

    public void setPlayStoreUrl(String value) {
        this.playStoreUrl = value;
    }

    public void setFoxidIos(String value) {
        this.foxidIos = value;
    }

    public void setFoxidAndroid(String value) {
        this.foxidAndroid = value;
    }

    public void setIconFile(String value) {
        this.iconFile = value;
    }

    public void setCoverFile(String value) {
        this.coverFile = value;
    }

    public void setTitleFile(String value) {
        this.titleFile = value;
    }

    public void setIsLive(int value) {
        this.isLive = value;
    }

    public void setTotalLiveViews(long value) {
        this.totalLiveViews = value;
    }

    public void setPlatformType(int value) {
        this.platformType = value;
    }

    public void setIdentifyId(String value) {
        this.identifyId = value;
    }

    public void setIntroduction(String value) {
        this.introduction = value;
    }

    public void setLastUpdateAt(String value) {
        this.lastUpdateAt = value;
    }

    public void setLastDisplayAt(String value) {
        this.lastDisplayAt = value;
    }

    /**
     * Joins the four platform labels in fixed order: mobile, PC, console, arcade. Null or empty
     * labels are skipped. For example, mobile "A", PC null, console "B" and arcade "" give "A /
     * B". All four empty give "".
     */
    public String getPlatformString() {
        StringBuilder builder = new StringBuilder();
        if ((this.platformMobile != null) && !this.platformMobile.isEmpty()) builder.append(this.platformMobile);
        if ((this.platformPc != null) && !this.platformPc.isEmpty()) {
            // The separator is added only when something is already in the builder, so the result
            // never starts with " / ", even when earlier labels were skipped.
            if (builder.length() > 0) builder.append(" / ");
            builder.append(this.platformPc);
        }
        if ((this.platformConsole != null) && !this.platformConsole.isEmpty()) {
            if (builder.length() > 0) builder.append(" / ");
            builder.append(this.platformConsole);
        }
        if ((this.platformArcade != null) && !this.platformArcade.isEmpty()) {
            if (builder.length() > 0) builder.append(" / ");
            builder.append(this.platformArcade);
        }
        return builder.toString();
    }

    public boolean isFavorite() {
        return isFavorite == 1;
    }

    public boolean isLive() {
        return isLive == 1;
    }

    /**
     * String concatenation of the numeric ID and the title. Game ID 42 with title "Chess" gives
     * "42_Chess", and a null title appears as "42_null".
     */
    public String idName() {
        return getGameId() + "_" + getTitle();
    }

}
