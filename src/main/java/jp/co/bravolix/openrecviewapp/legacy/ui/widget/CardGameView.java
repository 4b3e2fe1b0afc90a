/*
 * Card for a game showing its thumbnail, title and one line of counts chosen by a detail type.
 * setDetailType must come before setGame, because the type is read only while setGame binds. Type
 * 0 shows live viewers in vermillon, otherwise the last display time, otherwise hides the line.
 * Type 1 shows the creator count and type 2 the movie count.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;

public class CardGameView extends LinearLayout {

    private ImageView thumbnail;
    private TextView title;
    private TextView viewers;

    private Game game;
    /**
     * Defaults to 0, the live or last-display mode, until setDetailType is called.
     */
    private int detailType;

    public CardGameView(final Context context) {
        this(context, null);
    }

    public CardGameView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardGameView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_card_game, this);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        title = (TextView) findViewById(R.id.title);
        viewers = (TextView) findViewById(R.id.viewers);
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }

    public void setDetailType(final int detailType) {
        this.detailType = detailType;
    }

    public void setGame(final Game game) {
        this.game = game;
        // A null game stores null but leaves the views showing the previous game.
        if (this.game != null) {
            ImageLoader.loadThumbnail(thumbnail, this.game.getTitleFile());
            title.setText(this.game.getTitle());
            // Visibility and color are reset on every call because type 0 may have hidden the line
            // or tinted it vermillon for a previous game.
            viewers.setVisibility(View.VISIBLE);
            viewers.setTextColor(AppContext.getColor(R.color.font_third));
            switch (detailType) {
                case 0:
                    if (this.game.isLive()) {
                        viewers.setTextColor(AppContext.getColor(R.color.vermillon));
                        viewers.setText(NumberFormatter.formatLiveViews(this.game.getTotalLiveViews()));
                    } else if (!TextUtils.isEmpty(this.game.getLastDisplayAt())) {
                        viewers.setText(this.game.getLastDisplayAt());
                    } else {
                        viewers.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    viewers.setText(AppContext.getString(R.string.creator_count) + "  " + NumberFormatter.formatNumber(this.game.getCreaters()));
                    break;
                case 2:
                    viewers.setText(AppContext.getString(R.string.movie_count) + "  " + NumberFormatter.formatNumber(this.game.getMovies()));
                // Any other type keeps the line visible in the muted color without writing new
                // text.
                default:
                    break;
            }
        }
    }

}
