/*
 * Stores read markers as topicId:updateDt strings in one string set in the default preferences
 * file. markAsRead adds the current marker and isRead looks it up, so a changed update time makes
 * the topic unread again.
 */
package jp.co.bravolix.openrecviewapp.legacy.data.topic;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TopicItem;

/**
 * Remembers which topics the user has opened: the topic id together with the topic's update time,
 * so an updated topic counts as unread again.
 */
public final class TopicTracker {
    static final String KEY_READ_TOPICS = "pref_read_topics";

    private TopicTracker() {
    }

    public static void markAsRead(TopicItem topic) {
        if (topic == null) {
            return;
        }
        SharedPreferences preferences = AccountStore.preferences();
        // The set returned by getStringSet must not be modified, so it is copied before the new
        // marker is added, and the copy is stored.
        Set<String> read = new HashSet<>(preferences.getStringSet(KEY_READ_TOPICS, new HashSet<String>()));
        read.add(keyOf(topic));
        preferences.edit().putStringSet(KEY_READ_TOPICS, read).apply();
    }

    /** Whether markAsRead was called for this topic at its current update time. */
    public static boolean isRead(TopicItem topic) {
        if (topic == null) {
            return false;
        }
        // No copy is made here because the set is only queried.
        Set<String> read = AccountStore.preferences().getStringSet(KEY_READ_TOPICS, new HashSet<String>());
        return read.contains(keyOf(topic));
    }

    private static String keyOf(TopicItem topic) {
        // Example: id 7 with update time T gives "7:T"; the marker for an earlier time stays in
        // the set.
        return topic.getTopicId() + ":" + topic.getUpdateDt();
    }
}
