/*
 * Holds a push message payload and turns it into navigation extras on a caller-supplied Intent.
 * toIntent prefers a non-empty link and puts it alone under "extra_link". Otherwise the numeric
 * category selects an "extra_host" value, and the live, game, comment and follow categories also
 * add an "id" extra taken from key or userId. getId folds category, userId and key into one int,
 * and the same Intent object passed in is returned.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.content.Intent;
import android.text.TextUtils;

import java.io.Serializable;

public class GcmCommonItem implements Serializable{
    /**
     * Not read by toIntent or getId; only category drives the routing.
     */
    private int type;
    private int category;
    private long userId;
    private long key;
    private String link;

    public int getType() {
        return type;
    }

    public int getCategory() {
        return category;
    }

    public long getUserId() {
        return userId;
    }

    public long getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public void setType(int value) {
        this.type = value;
    }

    public void setCategory(int value) {
        this.category = value;
    }

    public void setUserId(int value) {
        this.userId = value;
    }

    public void setKey(int value) {
        this.key = value;
    }

    public void setLink(String value) {
        this.link = value;
    }

    /**
     * Category codes matched by the switch in toIntent. CATEGORY_SPECIAL has no case there.
     */
    private static final int CATEGORY_LIVE = 1;
    private static final int CATEGORY_GAME = 2;
    private static final int CATEGORY_SPECIAL = 3;
    private static final int CATEGORY_NEWS = 4;
    private static final int CATEGORY_COMMENT = 5;
    private static final int CATEGORY_FOLLOW = 6;

    public Intent toIntent(Intent intent) {
        // When a link is present, the category is ignored and neither host nor id extras are
        // written.
        if(!TextUtils.isEmpty(this.getLink())) {
            intent.putExtra("extra_link", this.getLink());
        } else {
            // Category 3, 0 or any unlisted value matches no case, so the intent leaves unchanged.
            // Category 4 adds only the host.
            switch(this.category){
                case CATEGORY_LIVE:
                    intent.putExtra("extra_host", "live");
                    // The id is put as a long extra, so readers must fetch it with getLongExtra.
                    intent.putExtra("id", this.getKey());
                    break;
                case CATEGORY_GAME:
                    intent.putExtra("extra_host", "game");
                    intent.putExtra("id", this.getKey());
                    break;
                case CATEGORY_NEWS:
                    intent.putExtra("extra_host", "news");
                    break;
                case CATEGORY_COMMENT:
                    intent.putExtra("extra_host", "movie");
                    intent.putExtra("id",  this.getKey());
                    break;
                case CATEGORY_FOLLOW:
                    intent.putExtra("extra_host", "user");
                    // The follow category identifies its target by userId instead of key.
                    intent.putExtra("id", this.getUserId());
                    break;
            }
        }

        return intent;
    }

    public int getId(){
        // Computed in long arithmetic, because userId and key are long, then narrowed to int,
        // which keeps only the low 32 bits. For example, category 1, userId 0 and key 25 give
        // 1000025. Triples with equal sums, such as (1, 0, 5) and (1, 5, 0), give the same value.
        return (int)(this.category * 1000000 + this.userId + this.key);
    }
}
