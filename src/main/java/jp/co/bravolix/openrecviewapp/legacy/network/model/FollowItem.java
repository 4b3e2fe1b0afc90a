/*
 * Links a UserV5Item with a push flag. getUser never returns null: on first read it creates an
 * empty UserV5Item and stores it when none was set.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.io.Serializable;

public class FollowItem implements Serializable{
    private UserV5Item user;
    private boolean pushEnabled;

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setUser(UserV5Item user) {
        this.user = user;
    }

    public UserV5Item getUser() {
        if(user == null) user = new UserV5Item();
        return user;
    }
}
