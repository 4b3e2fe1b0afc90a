/*
 * Holds a search result list of User objects plus a users count, and can swap each parsed User for
 * the single instance UserCache keeps for that user.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.network.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

public class UserListItem extends SearchListItem<User> {

	/** ユーザー数 */
	private int users;

	public int getUsers() {
		return users;
	}

	public void setUsers(int users) {
		this.users = users;
	}

	/** items を UserCache のインスタンスに付け替える */
	@Override
	public void updateItems() {
		// A null or empty list returns at once and is left as it is.
		if (items == null || items.size() <= 0) {
			return;
		}
		List<User> cachedList = new ArrayList<User>();
		for (User user : items) {
			cachedList.add(UserCache.getInstance().cacheUser(user));
		}
		// The list is replaced rather than edited in place, so a reference to the old list still
		// holds the parsed, uncached objects.
		items = cachedList;
	}
}
