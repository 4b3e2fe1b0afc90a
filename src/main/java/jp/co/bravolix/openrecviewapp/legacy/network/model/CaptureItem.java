package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Model item for Capture item
 */
public class CaptureItem extends Item {
    private CaptureDataItem capture;
    private UserV5Item captureChannel;
    private Game game;
    private MovieV5Item movie;
    private List<ReactionItem> reactionStatsList;

    /**
     * Shallow copy: the nested objects and list are shared with the source, not cloned. A null
     * source leaves this item unchanged.
     */
    public void copy(CaptureItem item) {
        if(item == null) {
            return;
        }
        // The source's getters create empty defaults, so fields that were null in the source
        // arrive here as fresh empty objects.
        setCapture(item.getCapture());
        setCaptureChannel(item.getCaptureChannel());
        setGame(item.getGame());
        setMovie(item.getMovie());
        setReactionStatsList(item.getReactionStatsList());
    }

    /**
     * @return a capture object
     */
    public CaptureDataItem getCapture() {
        if(capture == null) {
            capture = new CaptureDataItem();
        }
        return capture;
    }

    /**
     * @return a capture channel object
     */
    public UserV5Item getCaptureChannel() {
        if(captureChannel == null) {
            captureChannel = new UserV5Item();
        }
        return captureChannel;
    }

    /**
     * @return a game object
     */
    public Game getGame() {
        if(game == null) {
            game = new Game();
        }
        return game;
    }

    /**
     * @return a movie object
     */
    public MovieV5Item getMovie() {
        if(movie == null) {
            movie = new MovieV5Item();
        }
        return movie;
    }

    /**
     * @return a reaction list for this capture
     */
    public List<ReactionItem> getReactionStatsList() {
        if(reactionStatsList == null) {
            reactionStatsList = new ArrayList<>();
        }
        return reactionStatsList;
    }

    /**
     * Returns a template title depending on the channel name and creation date of capture.
     *
     * @return template title
     */
    public String getTemplateTitle() {
        // Uses getMovie(), which creates an empty movie object when none is set. Such a movie has
        // no channel, so a missing channel gives an empty nickname.
        UserV5Item channel = getMovie().getChannel();
        return AppContext.getString(R.string.channel_capture, channel != null ? channel.getNickname() : "") + " " + CoroutineUtils.formatDate(CoroutineUtils.parseDate(getCapture().getCreatedAt()));
    }

    /**
     * It will returns a capture title if it exists, otherwise a template title
     *
     * @return title
     */
    public String getTitle() {
        // Falls back to the template title only when the capture title is null or empty.
        if (!TextUtils.isEmpty(getCapture().getTitle())) {
            return getCapture().getTitle();
        } else {
            return getTemplateTitle();
        }
    }

    public void setCapture(CaptureDataItem capture) {
        this.capture = capture;
    }

    public void setCaptureChannel(UserV5Item captureChannel) {
        this.captureChannel = captureChannel;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setMovie(MovieV5Item movie) {
        this.movie = movie;
    }

    public void setReactionStatsList(List<ReactionItem> reactionStatsList) {
        this.reactionStatsList = reactionStatsList;
    }
}
