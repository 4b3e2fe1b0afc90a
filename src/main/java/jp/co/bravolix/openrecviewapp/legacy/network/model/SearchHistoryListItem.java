/*
 * ListItem of SearchHistoryItem entries that adds nothing to the base class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class SearchHistoryListItem extends ListItem<SearchHistoryItem> {}
