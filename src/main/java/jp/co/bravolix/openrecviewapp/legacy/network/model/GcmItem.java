package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.io.Serializable;

/**
 * The GCM part of a push message; nothing reads its fields yet.
 */
public class GcmItem implements Serializable {
}
