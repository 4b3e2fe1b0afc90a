/*
 * A ListItem whose entries are PointItem objects; it adds no members.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class PointListItem extends ListItem<PointItem> {
}
