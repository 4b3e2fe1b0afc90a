/*
 * ListItem of SearchTrendItem entries that adds nothing to the base class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class SearchTrendListItem extends ListItem<SearchTrendItem> {}
