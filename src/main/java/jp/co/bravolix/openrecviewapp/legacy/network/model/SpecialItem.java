/*
 * Carries a trailer URL. Unlike the other models, it implements Serializable directly instead of
 * extending Item.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.io.Serializable;

public class SpecialItem implements Serializable {
    public String trailerUrl;

    public String getTrailerUrl() {
        return this.trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }
}
