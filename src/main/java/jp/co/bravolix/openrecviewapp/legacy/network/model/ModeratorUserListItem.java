/*
 * User list whose empty updateItems override replaces ListItem's version, so the items stay
 * unchanged.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ModeratorUserListItem extends ListItem<User> {
    @Override
    public void updateItems() {
    }
}
