/*
 * Compound view for one reaction: it inflates the reaction item layout, shows the reaction's image
 * and formatted count, and swaps its background drawable to show a checked state.
 */
package e.a.a.a.c.a.a.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.legacy.observer.CoroutineUtils;
import app.account.ImageUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;

public class ReactionItemView extends LinearLayout {
    public ReactionItem reaction;
    /**
     * Holds the last value passed to setChecked; writing this field directly leaves the background
     * unchanged.
     */
    public boolean checked;
    public ImageView iconView;
    public TextView countView;
    public View backgroundView;

    public ReactionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate must run before the lookups below, which search this view's new children.
        inflate(getContext(), R.layout.view_reaction_item, this);

        backgroundView = findViewById(R.id.view_reaction_item);
        iconView = findViewById(com.facebook.R.id.icon);
        countView = findViewById(R.id.count);
    }

    public ReactionItem getReaction() {
        return reaction;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        backgroundView.setBackgroundResource(checked ? R.drawable.reaction_item_background_selected : R.drawable.reaction_item_background);
    }

    public void setReaction(ReactionItem reaction) {
        this.reaction = reaction;
        // A null reaction is stored, but the icon and count keep whatever was shown before.
        if (reaction == null) {
            return;
        }

        // リアクション画像をセット
        String url = reaction.getReactionFile();
        ImageUtil.loadImage(iconView, url, 0);

        // リアクション数をセット
        countView.setText(CoroutineUtils.formatCount(reaction.getCount()));
    }
}
