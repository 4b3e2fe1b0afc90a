/*
 * Lists ModeratorItem entries using ListItem's inferred Gson parsing. The updateItems override
 * only reads the list size when items is non-null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ModeratorListItem extends ListItem<ModeratorItem> {
    @Override
    public void updateItems() {
        if (this.items != null) {
            this.items.size();
        }
    }

}
