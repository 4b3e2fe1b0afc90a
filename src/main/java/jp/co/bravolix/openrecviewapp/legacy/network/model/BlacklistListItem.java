/*
 * After parsing, pushes every blocked id into the shared unfollow cache. The list then doubles as
 * a way to update follow state.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.network.cache.UnfollowCache;

/**
 * The users the signed-in user has blocked.
 */
public class BlacklistListItem extends ListItem<BlacklistItem> {

    /**
     * Records every blocked user in the unfollow cache, which also drops their follow state.
     */
    @Override
    public void updateItems() {
        // The cache is fetched once and reused for every item in the loop.
        UnfollowCache cache = UnfollowCache.getInstance();
        for (BlacklistItem item : getItems()) {
            // Null entries are skipped, so a partly broken list still records its valid ids.
            if (item != null) {
                cache.unfollow(item.getBannedUserId());
            }
        }
    }
}
