/*
 * Plain holder for an external channel's id, name, page and icon URLs, and official and premium
 * flags.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ExtChannelItem extends Item {
    /**
     * The fields are public, so they can be changed without the setters; the getters read the same
     * fields.
     */
    public String channelPageUrl;
    public String iconImageUrl;
    public String id;
    public boolean isOfficial;
    public boolean isPremium;
    public String name;

    public String getChannelPageUrl() {
        return this.channelPageUrl;
    }

    public String getIconImageUrl() {
        return this.iconImageUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The method shares the isOfficial field's name, which Java allows because fields and methods
     * live in separate namespaces.
     */
    public boolean isOfficial() {
        return this.isOfficial;
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public void setChannelPageUrl( String channelPageUrl) {
        this.channelPageUrl = channelPageUrl;
    }

    public void setIconImageUrl( String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setId( String id) {
        this.id = id;
    }

    public void setName( String name) {
        this.name = name;
    }


    public void setOfficial( boolean official) {
        this.isOfficial = official;
    }

    public void setPremium( boolean premium) {
        this.isPremium = premium;
    }
}
