/*
 * A ListItem whose elements are TopicItem entries, adding no members of its own.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class TopicListItem extends ListItem<TopicItem> {
}
