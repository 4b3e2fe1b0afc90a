/*
 * ListItem of PointLogItem entries that adds nothing to the base class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class PointLogListItem extends ListItem<PointLogItem> {}
