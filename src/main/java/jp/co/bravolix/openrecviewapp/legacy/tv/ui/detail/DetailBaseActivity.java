/*
 * Runs the shared TV detail screen. onCreate checks the extra, builds one adapter holding the
 * overview row and the subclass's movie row, attaches a DetailsSupportFragment and shows the extra
 * at once. loadDetail then fetches fresh data, which detailView stores in item and redraws through
 * updateOverview. The subclass supplies every text, the poster files and size, the favourite state
 * and its click handling, and the list controller. updateOverview can be called again whenever any
 * of these change, because it rebuilds the actions from scratch.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.detail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.Serializable;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.CardPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;

/**
 * Base of the TV detail screens (game, channel): an overview of the item (poster, title,
 * platform, stats, introduction) with a favourite action and a "more" action that opens the full
 * text, and below it a row of the item's movies made by the screen (createPresenter). The item
 * comes in the "item" extra; its detail is loaded again (loadDetail) into {@link #detailView}.
 */
public abstract class DetailBaseActivity extends BaseTvActivity {

    /**
     * Action ids matched in onActionClicked; they must stay distinct.
     */
    public static final long ACTION_FAVORITE = 1L;
    public static final long ACTION_MORE = 2L;

    /**
     * Starts as the "item" extra and is replaced by each non-null loaded detail.
     */
    public Object item;
    public DetailsSupportFragment detailsFragment;
    public DetailsOverviewRow overviewRow;
    public ArrayObjectAdapter rowsAdapter;
    public ArrayObjectAdapter actionsAdapter;
    public DetailController controller;

    /** Receives the loaded detail and shows it. */
    public final ApiCallback<Object> detailView = new ApiCallback<Object>(new Object[0]) {
        @Override
        public void onResponse(Object detail) {
            // A null detail keeps the current item, and a response arriving after the activity is
            // destroyed is dropped, so no views are touched.
            if (detail != null && !isDestroyed()) {
                item = detail;
                updateOverview();
            }
        }

        @Override
        public void onError(ApiError error) {
            handleApiError(error);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("item");
        // Without a valid item the screen finishes here, so none of the setup below runs.
        if (extra == null || !isValidItem(extra)) {
            finish();
            return;
        }
        item = extra;

        FullWidthDetailsOverviewRowPresenter overviewPresenter =
                new FullWidthDetailsOverviewRowPresenter(new OverviewPresenter());
        overviewPresenter.setOnActionClickedListener(new OnActionClickedListener() {
            @Override
            public void onActionClicked(Action action) {
                if (action.getId() == ACTION_FAVORITE) {
                    onFavoriteClicked();
                } else if (action.getId() == ACTION_MORE) {
                    // The full-text page receives the same title file, title, stats and
                    // introduction that the overview shows at the moment of the click.
                    TVDetailPageActivity.start(DetailBaseActivity.this, getMoreScreenName(), getTitleFile2(),
                            getTitle2(), getStatsText(), getIntroduction2());
                }
            }
        });
        ClassPresenterSelector selector = new ClassPresenterSelector();
        selector.addClassPresenter(DetailsOverviewRow.class, overviewPresenter);
        // Each row class gets its own presenter: the overview row uses the full-width presenter,
        // and list rows use CardPresenter.
        selector.addClassPresenter(ListRow.class, new CardPresenter());
        rowsAdapter = new ArrayObjectAdapter(selector);

        overviewRow = new DetailsOverviewRow(item);
        actionsAdapter = new ArrayObjectAdapter();
        overviewRow.setActionsAdapter(actionsAdapter);
        rowsAdapter.add(overviewRow);

        controller = createPresenter();
        // 1 is the index just after the overview row, which was added at 0.
        controller.position = 1;
        controller.addTo(rowsAdapter, R.string.movie, null, true);

        detailsFragment = new DetailsSupportFragment();
        detailsFragment.setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object clicked,
                                      RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Only Movie items open the player; clicks on other item types do nothing.
                if (clicked instanceof Movie) {
                    TVVideoPlayerActivity.launch(DetailBaseActivity.this, (Movie) clicked);
                }
            }
        });
        // commitNow rather than commit, so the fragment is attached by the time setAdapter runs
        // below.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, detailsFragment)
                .commitNowAllowingStateLoss();
        // the details fragment sets up its presenters with its resources, so it takes the rows once attached
        detailsFragment.setAdapter(rowsAdapter);

        // The extra is shown first, so the screen is filled before the response from loadDetail
        // arrives and replaces it.
        updateOverview();
        logScreenView();
        loadDetail();
    }

    /** Shows the current item: texts, poster and the state of the actions. */
    public void updateOverview() {
        overviewRow.setItem(item);
        // Cleared and refilled on every call, so repeated updates never add a second pair of
        // actions.
        actionsAdapter.clear();
        String favorite = getFavoriteLabel();
        if (isFavorite2()) {
            // A favourited item's label gets a trailing check mark; for example, "Favorite"
            // becomes "Favorite ✓".
            favorite = favorite + " \u2713";
        }
        actionsAdapter.add(new Action(ACTION_FAVORITE, favorite));
        actionsAdapter.add(new Action(ACTION_MORE, getString(R.string.detail)));
        // The title file is preferred and the cover file is the fallback; if both are empty, no
        // load starts and the row keeps whatever image it had.
        String poster = !TextUtils.isEmpty(getTitleFile2()) ? getTitleFile2() : getCoverFile2();
        if (!TextUtils.isEmpty(poster)) {
            Point size = getPosterSize();
            // Asks Glide for a bitmap sized to getPosterSize in pixels and hands it to the
            // overview row once it is ready.
            Glide.with(this).asBitmap().load(poster).override(size.x, size.y).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    overviewRow.setImageBitmap(DetailBaseActivity.this, resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /** The description beside the poster. */
    public final class OverviewPresenter extends AbstractDetailsDescriptionPresenter {
        @Override
        protected void onBindDescription(ViewHolder vh, Object described) {
            vh.getTitle().setText(getTitle2());
            vh.getSubtitle().setText(getPlatformString2());
            String stats = getStatsText();
            String introduction = getIntroduction2();
            // Shows the stats alone when there is no introduction; otherwise it shows the stats, a
            // blank line, then the introduction, so "10 views" and "Hi" give "10 views", two line
            // breaks, "Hi".
            vh.getBody().setText(TextUtils.isEmpty(introduction) ? stats : stats + "\n\n" + introduction);
        }
    }

    public abstract void logScreenView();

    /** Loads the item's detail into {@link #detailView}. */
    public abstract void loadDetail();

    /** The row of the item's movies. */
    public abstract DetailController createPresenter();

    public abstract boolean isValidItem(Object item);

    public abstract String getTitleFile2();

    public abstract String getCoverFile2();

    public abstract String getTitle2();

    public abstract String getPlatformString2();

    public abstract String getStatsText();

    public abstract String getIntroduction2();

    public abstract Point getPosterSize();

    /** Whether the item has a rating to show. */
    public abstract boolean isRatingAvailable();

    /** Whether the item has a trailer to play. */
    public abstract boolean isTrailerAvailable();

    public abstract String getFavoriteLabel();

    public abstract boolean isFavorite2();

    public abstract void onFavoriteClicked();

    /** The screen name of the full text page. */
    public abstract String getMoreScreenName();
}
