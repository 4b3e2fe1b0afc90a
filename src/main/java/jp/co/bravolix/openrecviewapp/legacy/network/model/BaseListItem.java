/*
 * Shared parent of the paged list models. It carries the last-page flag and a hook that runs after
 * parsing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Common base of the paged list models. isLastCount marks the last page, so callers stop asking
 * for more.
 */
public class BaseListItem extends Item {
    /**
     * Defaults to false, so a response without the flag is treated as having more pages.
     */
    private boolean isLastCount;

    public boolean isLastCount() {
        return isLastCount;
    }

    public void setIsLastCount(boolean isLastCount) {
        this.isLastCount = isLastCount;
    }

    /**
     * Called after parsing so a list can fill derived fields of its items; nothing by default.
     */
    public void updateItems() {
    }
}
