/*
 * Card for a channel that shows either a plain user or a ranking entry with its channel. setUser
 * and setRank each replace both fields and then call bind. bind draws a rank badge for positive
 * ranks and fills cover, icon, name, official mark and @id from the user. It then picks either the
 * introduction or the current game with a live viewer count. Click listeners go to the inner
 * selector view, which also carries the user and the user layout as tags for the click handler.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChannelRankingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;

public class CardChannelView extends FrameLayout {

    private ImageView thumbnail;
    private View userLayout;
    private ImageView userIcon;
    private TextView userName;
    private View officialMark;
    private TextView userKey;
    private TextView description;
    private TextView gameTitle;
    private TextView viewers;
    private View rankingFlag;
    private TextView rankingNumber;
    private View selector;

    private UserV5Item user;
    private ChannelRankingItem rank;

    public CardChannelView(final Context context) {
        this(context, null);
    }

    public CardChannelView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChannelView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_card_channel, this);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        userLayout = findViewById(R.id.user_layout);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (TextView) findViewById(R.id.user_name);
        officialMark = findViewById(R.id.official);
        userKey = (TextView) findViewById(R.id.user_key);
        description = (TextView) findViewById(R.id.description);
        gameTitle = (TextView) findViewById(R.id.game_title);
        viewers = (TextView) findViewById(R.id.viewers);

        rankingFlag = findViewById(R.id.ranking_flag);
        rankingNumber = (TextView) findViewById(R.id.ranking_number);

        selector = findViewById(R.id.selector);
    }

    private void bind() {
        // Badge choice: rank 1, 2 and 3 each get their own drawable, and anything higher shares
        // ranking_4. For example, rank 7 uses ranking_4 and prints 7, while rank 150 also uses
        // ranking_4 but prints a dash, since only ranks up to 100 are printed. Rank 0 or below, or
        // no ranking, hides the badge.
        if (rank != null && rank.getRank() > 0) {
            rankingFlag.setVisibility(View.VISIBLE);
            rankingFlag.setBackgroundResource(
                    rank.getRank() <= 1 ? R.drawable.ranking_1 :
                            rank.getRank() <= 2 ? R.drawable.ranking_2 :
                                    rank.getRank() <= 3 ? R.drawable.ranking_3 :
                                            R.drawable.ranking_4
            );
            rankingNumber.setText(rank.getRank() > 100 ? "-" : String.valueOf(rank.getRank()));
        } else {
            rankingFlag.setVisibility(View.GONE);
        }

        if (user != null) {
            ImageLoader.load(thumbnail, user.getCoverImageUrl(), R.drawable.img_back);
            ImageLoader.loadIcon(userIcon, user.getIconImageUrl());
            userName.setText(user.getNickname());
            officialMark.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
            userKey.setText("@" + user.getId());
            // These tags let whatever handles the selector's click read the user and the user
            // layout view straight from the clicked view.
            selector.setTag(R.id.tag_user_icon_view, userLayout);
            selector.setTag(R.id.tag_user_v5, user);

            // All three texts are hidden first and one branch reshows its own, so a reused card
            // never shows the introduction and the game line together.
            description.setVisibility(View.GONE);
            gameTitle.setVisibility(View.GONE);
            viewers.setVisibility(View.GONE);
            // The game title and viewer count appear only for a ranking that has a playing game
            // and a live user. Because setUser clears rank, a plain user always gets the
            // introduction.
            if (rank == null || rank.getPlayingGame() == null || !user.isLive()) {
                description.setVisibility(View.VISIBLE);
                description.setText(user.getIntroduction());
            } else {
                gameTitle.setVisibility(View.VISIBLE);
                viewers.setVisibility(View.VISIBLE);
                gameTitle.setText(rank.getPlayingGame().getTitle());
                viewers.setText(NumberFormatter.formatLiveViews(user.getLiveViews()));
            }
        }
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }

    public void setUser(final UserV5Item user) {
        this.user = user;
        // Clearing rank makes bind hide any badge left by an earlier setRank.
        this.rank = null;
        bind();
    }

    public void setRank(final ChannelRankingItem rank) {
        this.rank = rank;
        // The user comes from the ranking's channel, and a null rank clears both fields.
        this.user = this.rank != null ? this.rank.getChannel() : null;
        bind();
    }

    public View getUserLayout() {
        return userLayout;
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Clicks are taken by the selector overlay instead of the frame itself.
        selector.setOnClickListener(l);
    }
}
