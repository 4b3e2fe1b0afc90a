/*
 * Records which user ids were unfollowed and pushes that state into the follow registry and the
 * user cache.
 */
package app.network.cache;

import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class UnfollowCache {

    public HashMap<Long, Long> unfollowed = new HashMap<>();

    public void unfollow(long userId) {
        // The value repeats the key. Only presence matters, since isUnfollowed checks containsKey.
        unfollowed.put(userId, userId);
        // Every registry item must be a UserEntry for this cast to hold. The loop stops at the
        // first entry with that id.
        for (UserEntry entry : (List<UserEntry>) FollowRegistry.getInstance().items) {
            if (entry.getUser().getUserId() == userId) {
                entry.getUser().setFollow(false);
                break;
            }
        }
        User user = UserCache.getInstance().usersById.get(userId);
        if (user != null) {
            user.setFollow(false);
        }
    }

    public boolean isUnfollowed(long userId) {
        return unfollowed.containsKey(userId);
    }



    public static synchronized UnfollowCache getInstance() {
        if (instance == null) {
            instance = new UnfollowCache();
        }
        return instance;
    }

    public static UnfollowCache instance = null;
}
