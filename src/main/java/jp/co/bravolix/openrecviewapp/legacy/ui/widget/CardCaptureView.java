/*
 * A card that displays one CaptureItem in the view_card_capture layout. The constructor inflates
 * the layout and keeps references to its views. setCapture fills in the thumbnail, channel, game
 * and title, a ban or private label, and up to three reaction icons with their counts.
 * setDisableCreator takes effect only on the next setCapture call, so it must be called first.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.ImageUtil;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;

import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDataItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;

public class CardCaptureView extends RelativeLayout {
    public ImageView thumbnail;
    public ImageView userIcon;
    public TextView userName;
    public TextView gameTitle;
    public TextView title;
    public TextView creator;
    public TextView views;
    public TextView privateContent;

    public ImageView reaction1Icon;
    public TextView reaction1Count;
    public ImageView reaction2Icon;
    public TextView reaction2Count;
    public ImageView reaction3Icon;
    public TextView reaction3Count;
    public TextView reactionMore;

    public CaptureItem captureItem;
    /**
     * Read only inside setCapture. When true, it hides both the creator and the published-date
     * text.
     */
    public boolean disableCreator;

    public CardCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.view_card_capture, this);

        thumbnail = findViewById(R.id.thumbnail);
        userIcon = findViewById(R.id.user_icon);
        userName = findViewById(R.id.user_name);
        gameTitle = findViewById(R.id.game_title);
        title = findViewById(R.id.title);
        creator = findViewById(R.id.creator);
        views = findViewById(R.id.views);

        privateContent = findViewById(R.id.private_content);

        reaction1Icon = findViewById(R.id.reaction_1_icon);
        reaction1Count = findViewById(R.id.reaction_1_count);
        reaction2Icon = findViewById(R.id.reaction_2_icon);
        reaction2Count = findViewById(R.id.reaction_2_count);
        reaction3Icon = findViewById(R.id.reaction_3_icon);
        reaction3Count = findViewById(R.id.reaction_3_count);
        reactionMore = findViewById(R.id.reaction_more);
    }

    public CaptureItem getCapture() {
        return captureItem;
    }

    /**
     * Passing null stores null and returns without touching the views, so they keep the previous
     * item's content. The item is also stored as the view tag under R.id.tag_item.
     */
    public void setCapture(CaptureItem captureItem) {
        this.captureItem = captureItem;
        if (this.captureItem == null) {
            return;
        }
        setTag(R.id.tag_item, this.captureItem);
        CaptureDataItem capture = this.captureItem.getCapture();

        UserV5Item channel = this.captureItem.getMovie().getChannel();
        UserV5Item captureChannel = this.captureItem.getCaptureChannel();
        Game game = this.captureItem.getGame();

        ImageUtil.loadImage(thumbnail, capture.getThumbnailUrl(), R.drawable.default_movie_thumbnail);

        ImageUtil.loadChannelIcon(userIcon, channel.getIconImageUrl());

        userName.setText(channel.getNickname());
        gameTitle.setText(game.getTitle());
        title.setText(this.captureItem.getTitle());

        // Shows the author label, " : ", and the nickname of the capture's own channel, which is
        // separate from the movie's channel shown in userName.
        creator.setText(AppContext.getString(R.string.author) + " : " + captureChannel.getNickname());
        // Despite the field name, this shows the capture's formatted publish date.
        views.setText(CoroutineUtils.formatDate(capture.getPublishedAt()));

        // A banned capture shows the ban text even if it is also non-public. Otherwise a
        // non-public capture shows the private text.
        if (capture.isBan() || !capture.isPublic()) {
            privateContent.setVisibility(VISIBLE);
            privateContent.setText(capture.isBan() ? R.string.ban : R.string.private_content);
        } else {
            privateContent.setVisibility(GONE);
        }

        if (disableCreator) {
            creator.setVisibility(GONE);
            views.setVisibility(GONE);
        } else {
            creator.setVisibility(VISIBLE);
            views.setVisibility(VISIBLE);
        }

        // Hides every reaction view first so that a reused card does not keep reactions from a
        // previous item.
        reaction1Icon.setVisibility(GONE);
        reaction1Count.setVisibility(GONE);
        reaction2Icon.setVisibility(GONE);
        reaction2Count.setVisibility(GONE);
        reaction3Icon.setVisibility(GONE);
        reaction3Count.setVisibility(GONE);
        reactionMore.setVisibility(GONE);

        List<ReactionItem> reactionList = this.captureItem.getReactionStatsList();
        if (reactionList != null && reactionList.size() > 0) {
            ImageView[] icons = { reaction1Icon, reaction2Icon, reaction3Icon };
            TextView[] counts = { reaction1Count, reaction2Count, reaction3Count };
            int i = 0;
            // Fills slots in list order and stops after the third. With 5 reactions, slots 1 to 3
            // are filled and the extra label reads "+" plus formatCount(2).
            for (ReactionItem reaction : reactionList) {
                icons[i].setVisibility(VISIBLE);
                ImageUtil.loadImage(icons[i], reaction.getReactionFile(), 0);
                counts[i].setVisibility(VISIBLE);
                counts[i].setText(CoroutineUtils.formatCount(reaction.getCount()));
                if (++i >= 3) break;
            }
            if (reactionList.size() > 3) {
                reactionMore.setVisibility(VISIBLE);
                reactionMore.setText("+" + CoroutineUtils.formatCount(reactionList.size() - 3));
            }
        }
    }

    /**
     * Does not refresh the card; it only affects the next setCapture.
     */
    public void setDisableCreator(boolean disableCreator) {
        this.disableCreator = disableCreator;
    }
}
