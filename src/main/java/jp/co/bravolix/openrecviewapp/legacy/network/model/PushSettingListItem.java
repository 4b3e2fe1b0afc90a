/*
 * A ListItem whose elements are PushSettingItem, with nothing added to the inherited list
 * handling.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class PushSettingListItem extends ListItem<PushSettingItem> {
}
