/*
 * Holds two game account strings and exposes them through getters alone; nothing in this class
 * assigns them.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class GameAccountItem extends Item {
    private String shadowverse;
    private String playerunknownsBattlegrounds;

    public String getShadowverse() {
        return shadowverse;
    }

    public String getPlayerunknownsBattlegrounds() {
        return playerunknownsBattlegrounds;
    }
}
