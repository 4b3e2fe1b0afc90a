/*
 * The list of push-notification options, with index lookup by position.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

public class PushSettingItem extends Item {
    private List<PushItem> application;

    public List<PushItem> getApplication() {
        // Creates an empty list on first access, so the lookup below never sees null.
        if (this.application == null) {
            this.application = new ArrayList();
        }
        return this.application;
    }

    public PushItem getPushItem(int index) {
        // Returns null instead of throwing when the index is at or beyond the list size.
        if (getApplication().size() > index) {
            return getApplication().get(index);
        }
        return null;
    }
}
