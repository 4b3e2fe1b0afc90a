package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * One capture title of the capture title list; nothing reads its fields yet.
 */
public class CaptureTitleItem extends Item {
}
