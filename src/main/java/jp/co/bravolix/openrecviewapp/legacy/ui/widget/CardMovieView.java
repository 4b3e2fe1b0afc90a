/*
 * Card for one movie in a list, filling thumbnail, user block, title, counts and a status mark
 * from a Movie. setMovie and setMovie2 store the movie and the compact flag, then call bindViews.
 * bindViews first hides every optional element and then reshows those that the movie's state calls
 * for: coming up, off air, on air, plain archive or deleted archive. The user block carries the
 * movie, user id and icon as tags, and routes taps through MovieClickHandler together with the
 * hosting activity.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.handler.MovieClickHandler;
import app.account.DisplayUtil;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;

/**
 * 動画一覧に表示する各アイテムのビュー
 */
public class CardMovieView extends LinearLayout implements View.OnClickListener {

    private ImageView video;
    private TextView videoBottomText;
    private TextView timeText;
    private TextView liveMark;
    private TextView dateText;
    private TextView titleText;
    private TextView countText;
    private TextView gameTitle;
    private ImageView userIcon;
    private TextView userName;
    private View officialMark;
    private View userLayout;
    private View payMark;
    private TextView comingUpText;
    private View titleDetailLayout;

    /**
     * When true the title detail block is hidden; setMovie always passes false.
     */
    private boolean compact;

    private Movie movie;

    /**
     * Both values are computed once when the class loads. PAY_SPACE measures a single space with
     * the same second argument used for the pay label, so the label and the padding unit are
     * measured alike.
     */
    private static int PAY_LABEL_WIDTH = DisplayUtil.dpToPx(12.0F);
    private static int PAY_SPACE = NumberFormatter.measureTextWidth(" ", PAY_LABEL_WIDTH);

    public CardMovieView(final Context context) {
        this(context, null);
    }

    public CardMovieView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMovieView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.view_card_movie, this);

        userLayout = findViewById(R.id.movie_layout_user);
        userIcon = (ImageView) findViewById(R.id.movie_image_user_icon);
        officialMark = findViewById(R.id.movie_image_official);
        userName = (TextView) findViewById(R.id.movie_text_user_name);
        video = (ImageView) findViewById(R.id.movie_video);
        videoBottomText = (TextView) findViewById(R.id.movie_video_bottom_text);
        timeText = (TextView) findViewById(R.id.movie_text_time);
        liveMark = (TextView) findViewById(R.id.movie_live_mark);
        dateText = (TextView) findViewById(R.id.movie_text_date);
        titleText = (TextView) findViewById(R.id.movie_text_title);
        countText = (TextView) findViewById(R.id.movie_text_count);
        payMark = findViewById(R.id.movie_pay);
        gameTitle = (TextView) findViewById(R.id.movie_text_game_title);
        comingUpText = (TextView) findViewById(R.id.movie_text_comingup);

        titleDetailLayout = findViewById(R.id.movie_title_detail_layout);

        // Only the user block is wired to this view's onClick.
        userLayout.setOnClickListener(this);
    }

    public View getVideoLayout() {
        return video;
    }

    private void bindViews() {
        // Without a movie nothing is changed, so the card keeps its previous contents.
        if (movie == null) {
            return;
        }

        // These optional views are reset to hidden because the branches below only show what they
        // need; otherwise a reused card would keep an old mark.
        timeText.setVisibility(View.GONE);
        videoBottomText.setVisibility(View.GONE);
        liveMark.setVisibility(View.GONE);
        comingUpText.setVisibility(View.GONE);

        // MovieClickHandler gets the tapped view, so these tags are how it finds the movie, the
        // user id and the icon view.
        userLayout.setTag(R.id.tag_movie, movie);
        userLayout.setTag(R.id.tag_user_id, movie.getUserId());
        userLayout.setTag(R.id.tag_user_icon_view, userIcon);

        ImageLoader.loadIcon(userIcon, movie.getUserIcon());
        ImageLoader.load(video, movie.getThumbnailUrl());
        userName.setText(movie.getUserName());
        gameTitle.setText(movie.getGameTitle());

        officialMark.setVisibility(movie.isOfficial() ? View.VISIBLE : View.GONE);

        // タイトル等
        String title = movie.getMetaData();
        // Special movies get the pay mark, and their title is prefixed with what pad builds from
        // two values. The first is a target width: the pay string's measured width plus 12dp. The
        // second is the width of one space. The prefix makes the title text start past the
        // overlaid mark.
        if (movie.isSpecial()) {
            payMark.setVisibility(View.VISIBLE);
            title = NumberFormatter.pad(NumberFormatter.measureTextWidth(AppContext.getString(R.string.pay), PAY_LABEL_WIDTH) + DisplayUtil.dpToPx(12.0F), PAY_SPACE) + title;
        } else {
            payMark.setVisibility(View.GONE);
        }
        titleText.setText(title);

        // Count and date are shown by default; only the coming-up branch hides them again.
        countText.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
        dateText.setText("・" + movie.getCreDt());
        if (movie.isLive()) {
            // A scheduled live swaps the count and date for its scheduled start time and a
            // coming-up mark.
            if (movie.isLiveComingSoon()) {
                countText.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
                comingUpText.setVisibility(View.VISIBLE);
                comingUpText.setText(movie.getMovieLive().getScheduleStartDt());
                liveMark.setVisibility(View.VISIBLE);
                liveMark.setBackgroundResource(R.drawable.coming_up_mark_background);
                liveMark.setTextColor(AppContext.getColor(R.color.bg));
                liveMark.setText(R.string.mark_coming_up);
            } else if (movie.isLiveOffAir()) {
                countText.setText(NumberFormatter.formatViews(movie.getViews()));
                countText.setTextColor(AppContext.getColor(R.color.font_third));
                liveMark.setVisibility(View.VISIBLE);
                liveMark.setBackgroundResource(R.drawable.offline_mark_background);
                liveMark.setTextColor(AppContext.getColor(R.color.white));
                liveMark.setText(R.string.live_offline);
            } else {
                countText.setText(NumberFormatter.formatLiveViews(movie.getLiveViews()));
                countText.setTextColor(AppContext.getColor(R.color.vermillon));
                liveMark.setVisibility(View.VISIBLE);
                liveMark.setBackgroundResource(R.drawable.live_mark_background);
                liveMark.setTextColor(AppContext.getColor(R.color.white));
                liveMark.setText(R.string.mark_sp_live);
            }
        } else {
            // Archives show total views and duration, and add an expired mark only when the
            // archive is deleted.
            countText.setText(NumberFormatter.formatViews(movie.getViews()));
            countText.setTextColor(AppContext.getColor(R.color.font_third));
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(NumberFormatter.formatDuration(movie.getPlayTime()));

            if (movie.isDeletedArchive()) {
                liveMark.setVisibility(View.VISIBLE);
                liveMark.setBackgroundResource(R.drawable.offline_mark_background);
                liveMark.setTextColor(AppContext.getColor(R.color.white));
                liveMark.setText(R.string.expired);
            }
        }
        // This is independent of the branches above, and its text depends only on whether the
        // movie is on air.
        if (movie.isSpFlg()) {
            videoBottomText.setVisibility(View.VISIBLE);
            videoBottomText.setText(movie.isLiveOnAir() ?
                    R.string.description_live_sp :
                    R.string.description_archive_sp);
        }
        // Applied on every bind so a reused card follows the latest compact flag.
        titleDetailLayout.setVisibility(compact ? View.GONE : View.VISIBLE);
    }

    public void setMovie(final Movie movie) {
        setMovie2(movie, false);
    }

    public final void setMovie2(final Movie movie, final boolean compact) {
        this.movie = movie;
        this.compact = compact;
        bindViews();
    }

    @Override
    public void onClick(final View v) {
        if (ViewUtils.isDoubleClick(v)) {
            return;
        }

        if (v.getId() == R.id.movie_layout_user) {
            // getActivity may return null, and that null is handed to MovieClickHandler as it is.
            MovieClickHandler.handleClick(v, getActivity());
        }
    }

    /**
     * Only a context that is itself an Activity counts; any other context, including a wrapper
     * around one, gives null.
     */
    private Activity getActivity() {
        final Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

}
