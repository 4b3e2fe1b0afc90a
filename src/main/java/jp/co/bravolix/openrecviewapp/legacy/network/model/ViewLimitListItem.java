/*
 * List container for ViewLimitItem entries, adding nothing to ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ViewLimitListItem extends ListItem<ViewLimitItem> {}
