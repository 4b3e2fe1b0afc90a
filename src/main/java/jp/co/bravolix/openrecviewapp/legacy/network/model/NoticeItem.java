package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * One notice of the notice list; nothing reads its fields yet.
 */
public class NoticeItem extends Item {
}
