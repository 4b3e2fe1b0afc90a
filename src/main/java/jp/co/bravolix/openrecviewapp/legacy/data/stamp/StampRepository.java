/*
 * Keeps an in-memory, process-wide list of sent stamps; all access is synchronized on the class,
 * and readers get a copy they may change freely.
 */
package jp.co.bravolix.openrecviewapp.legacy.data.stamp;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem;

/**
 * The stamps the user sent in this session, newest first; a stamp sent again moves to the front.
 */
public final class StampRepository {
    private static final List<StampItem> history = new ArrayList<>();

    private StampRepository() {
    }

    public static synchronized List<StampItem> getHistory() {
        return new ArrayList<>(history);
    }

    public static synchronized void addHistory(StampItem stamp) {
        if (stamp == null) {
            return;
        }
        for (int i = 0; i < history.size(); i++) {
            StampItem item = history.get(i);
            // Two stamps are the same when both stamp id and group id match. Every add removes the
            // earlier match first, so at most one entry per pair exists and the loop can stop at
            // the first. Example: [A, B] plus B again gives [B, A].
            if (item.getStampId() == stamp.getStampId() && item.getGroupId() == stamp.getGroupId()) {
                history.remove(i);
                break;
            }
        }
        history.add(0, stamp);
    }
}
