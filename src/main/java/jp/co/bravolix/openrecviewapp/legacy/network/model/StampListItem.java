/*
 * ListItem of StampItem entries that adds nothing to the base class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class StampListItem extends ListItem<StampItem> {}
