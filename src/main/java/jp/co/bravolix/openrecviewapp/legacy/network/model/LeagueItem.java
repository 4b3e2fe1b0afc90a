/*
 * Parsed league title together with its member list.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A yell league: its title and the member channels.
 */
public class LeagueItem extends Item {
    private String title;
    private List<UserV5Item> members;

    public String getTitle() {
        return title;
    }

    /**
     * Never null.
     */
    public List<UserV5Item> getMembers() {
        // The created empty list is kept in the field, so repeated calls return the same list.
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }
}
