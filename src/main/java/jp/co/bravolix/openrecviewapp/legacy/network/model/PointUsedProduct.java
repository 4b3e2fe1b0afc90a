package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The product a point log entry was spent on; only its presence is checked.
 */
public class PointUsedProduct extends Item {
}
