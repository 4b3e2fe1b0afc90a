/*
 * Holds a list of User entries, and updateItems replaces each entry with what UserStore's single
 * instance returns from convert, keeping the order.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.store.UserStore;

public class AudienceListItem extends ListItem<User> {
    @Override
    public void updateItems() {
        // A null or empty list is left as it is.
        if (items != null && items.size() > 0) {
            List<User> users = new ArrayList<>();
            for (User item : items) {
                User user = UserStore.getInstance().convert(item);
                users.add(user);
            }
            items = users;
        }
    }
}
