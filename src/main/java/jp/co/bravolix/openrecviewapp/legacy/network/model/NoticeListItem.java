/*
 * ListItem of NoticeItem entries that adds nothing to the base class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class NoticeListItem extends ListItem<NoticeItem> {}
