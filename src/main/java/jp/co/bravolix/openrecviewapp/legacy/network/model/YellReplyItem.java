/*
 * Parsed reply text with a setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The streamer's reply message to yells, shown with the movie details.
 */
public class YellReplyItem extends Item {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
