package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.io.Serializable;

// Common base of the network model classes.
public class Item implements Serializable {
}
