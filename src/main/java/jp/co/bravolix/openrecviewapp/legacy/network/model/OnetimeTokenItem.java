/*
 * Exposes one token string through a getter; nothing here sets it.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class OnetimeTokenItem extends Item {
    private String onetimeToken;

    public String getOnetimeToken() {
        return onetimeToken;
    }
}
