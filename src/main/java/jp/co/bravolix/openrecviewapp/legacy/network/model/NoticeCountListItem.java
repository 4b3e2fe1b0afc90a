/*
 * ListItem of NoticeCountItem entries that adds nothing to the base class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class NoticeCountListItem extends ListItem<NoticeCountItem> {}
