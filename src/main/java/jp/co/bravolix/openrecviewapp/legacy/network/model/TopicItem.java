/*
 * Holds one topic entry from the network layer: a topic id, the id of the object it points to, an
 * integer object type, and display strings such as title, banner image, dates and URLs. Plain
 * getters and setters expose the fields, except getDisplayDt, which puts a placeholder in place of
 * an empty or null date. The three create methods turn objectId into a Movie, User or Game. Each
 * first asks the matching shared cache and builds a bare model holding only the id when the cache
 * has none. None of them checks objectType, so the caller decides which one fits.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import jp.co.bravolix.openrecviewapp.legacy.network.cache.GameConverter;
import jp.co.bravolix.openrecviewapp.legacy.network.cache.MovieCollector;
import jp.co.bravolix.openrecviewapp.legacy.network.cache.UserRepository;

public class TopicItem extends Item {
    /**
     * Integer codes for the kind of object a topic points to; nothing in this class compares
     * objectType against them.
     */
    public static final int TOPIC_TYPE_MOVIE = 0;
    public static final int TOPIC_TYPE_USER = 1;
    public static final int TOPIC_TYPE_GAME = 2;
    public static final int TOPIC_TYPE_WEB = 3;

    //---------------------------------------------------------------------
    // Instance data
    //---------------------------------------------------------------------
    long topicId;
    long objectId;
    int objectType;
    String url;
    String title;
    String bannerImg;
    String updateDt;
    String displayDt;
    String backgroundUrl;

    //---------------------------------------------------------------------
    // Accessor
    //---------------------------------------------------------------------
    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public String getDisplayDt() {
        // TextUtils.isEmpty treats both null and an empty string as empty, so callers never get
        // null here and see the literal placeholder instead.
        if (TextUtils.isEmpty(displayDt)) {
            return "UNKNOWN";
        }
        return displayDt;
    }

    public void setDisplayDt(String displayDt) {
        this.displayDt = displayDt;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    //---------------------------------------------------------------------
    // Public method
    //---------------------------------------------------------------------
    public Movie createMovie() {
        // On a cache miss the fallback Movie has only its id set, so every other field keeps its
        // default value.
        Movie movie = MovieCollector.getInstance().findById(getObjectId());
        if (movie == null) {
            movie = new Movie();
            movie.setMovieId(getObjectId());
        }
        return movie;
    }

    public User createUser() {
        // Same lookup-then-fallback as createMovie, using the user cache; the fallback User has
        // only userId set.
        User user = UserRepository.getInstance().findById(getObjectId());
        if (user == null) {
            user = new User();
            user.setUserId(getObjectId());
        }
        return user;
    }

    public Game createGame() {
        // Same pattern for games: a cache miss gives a Game with only gameId set.
        Game game = GameConverter.getInstance().findById(getObjectId());
        if (game == null) {
            game = new Game();
            game.setGameId(getObjectId());
        }
        return game;
    }
}
