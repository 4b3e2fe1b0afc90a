package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * One external broadcast of the external broadcast list; nothing reads its fields yet.
 */
public class ExtBroadCastItem extends Item {
}
