/*
 * Wrapper around the parsed list, with a getter that never returns null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's banned words.
 */
public class BannedWordListItem extends Item {
    private List<BannedWordItem> bannedWordList;

    /**
     * Never null.
     */
    public List<BannedWordItem> getBannedWordList() {
        // The created list is stored in the field, so items added through the returned list stay
        // in this object.
        if (bannedWordList == null) {
            bannedWordList = new ArrayList<>();
        }
        return bannedWordList;
    }
}
