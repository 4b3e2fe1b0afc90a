/*
 * One filter entry: its id and the word.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * One banned word of the user's chat filter.
 */
public class BannedWordItem extends Item {
    /**
     * Stays 0 when absent from the response.
     */
    private long bannedWordId;
    private String bannedWord;

    public long getBannedWordId() {
        return bannedWordId;
    }

    public String getBannedWord() {
        return bannedWord;
    }
}
