/*
 * Runs TV search on a leanback search fragment that is its own result provider, so every query
 * edit or submit reaches performSearch. Three result rows (videos, games, channels) share one
 * adapter. performSearch skips a repeated query, clears the adapter and asks each row to search.
 * Each row reports back through rowsLoadedCallback, which hides the results and shows a not-found
 * view once no row has items or is still loading. Selection and click listeners track the
 * highlighted card and open the screen that fits the clicked item's type. Without microphone
 * permission, voice input goes through the system recognizer, and its first result becomes the
 * query.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.app.SearchFragment;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SpeechRecognitionCallback;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppLayout;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppString;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.BaseSearchFragment;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.CardPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.ChannelPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.ChannelPresenter.ChannelViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailDescriptionPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.GamePresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.GamePresenter.GameViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.SelectableViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.game.TVGameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.user.TVChannelDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TVSearchFragment extends BaseSearchFragment implements SearchFragment.SearchResultProvider {

    private static final String TAG = "TVSearchFragment";

    /**
     * The three rows are package-private so TVSearchActivity.refreshAll can reach them.
     */
    SearchGamesRow gamesRow;
    SearchVideosRow videosRow;
    SearchChannelsRow channelsRow;
    /**
     * Holds the same three rows; rowsLoadedCallback walks this list to decide whether anything was
     * found.
     */
    private List<DetailController> resultRows;

    private View notFoundView;

    /** The adapter of the result rows, handed to the search fragment as its results adapter. */
    private ArrayObjectAdapter l_3;

    /**
     * Found on the first search and null until then; later searches show it again, because the
     * loaded callback may have hidden it.
     */
    private RowsFragment resultsFragment;

    /**
     * Last query searched; performSearch compares against it to skip repeats.
     */
    private String query;
    /**
     * Last card that received onSelected, kept so it can be unselected when focus moves to another
     * card.
     */
    private Presenter.ViewHolder selectedViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l_3 = new ArrayObjectAdapter(new CardPresenter());

        videosRow = new SearchVideosRow(getActivity(), new DetailDescriptionPresenter());
        ((DetailController) videosRow).position = 0;
        // Rows attach in videos, games, channels order with positions 0 to 2, and each reports
        // load results to the shared rowsLoadedCallback.
        videosRow.attach(l_3, AppString.tv_trending_videos, rowsLoadedCallback, true);

        gamesRow = new SearchGamesRow(getActivity(), new GamePresenter());
        gamesRow.position = 1;
        gamesRow.attach(l_3, AppString.tv_trending_games, rowsLoadedCallback, true);

        channelsRow = new SearchChannelsRow(getActivity(), new ChannelPresenter());
        channelsRow.position = 2;
        channelsRow.attach(l_3, AppString.tv_trending_channels, rowsLoadedCallback, true);

        setOnItemViewSelectedListener(itemSelectedListener);
        setOnItemViewClickedListener(itemClickedListener);

        resultRows = new ArrayList<>();
        resultRows.add(videosRow);
        resultRows.add(gamesRow);
        resultRows.add(channelsRow);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), DrawableRes.android_tv_icon_serching);
        setBadgeDrawable(drawable);

        // Registering this fragment makes the search bar call getResultsAdapter and the two
        // query-text methods below.
        setSearchResultProvider(this);

        Context context = getActivity();
        // The permission is checked for the app's package as a whole.
        boolean permissionGranted = context.getPackageManager().checkPermission(android.Manifest.permission.RECORD_AUDIO, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            // Without microphone permission, recognize speech through the system recognizer activity
            setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
                @Override
                public final void recognizeSpeech() {
                    try {
                        // The fragment's recognizer intent carries the prompt of the search bar
                        // and whether a badge drawable is set on it.
                        Intent intent = getRecognizerIntent();
                        // The result comes back through onActivityResult under REQUEST_SPEECH.
                        TVSearchFragment.this.startActivityForResult(intent, REQUEST_SPEECH);
                    } catch (ActivityNotFoundException e) {
                        // If no recognizer activity exists, the failure is only logged and voice
                        // search does nothing.
                        Logger.log(TAG, "Cannot find activity for speech recognizer " + e.toString());
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        FrameLayout searchBarView = (FrameLayout) view.findViewById(AppId.lb_search_frame);
        // The view is inflated without a parent, so addView gives it FrameLayout's default layout
        // params. It sits in the search bar frame, which means it stays on screen while the
        // results fragment is hidden.
        notFoundView = inflater.inflate(AppLayout.view_tv_search_not_found, null, false);
        notFoundView.setVisibility(View.GONE);
        searchBarView.addView(notFoundView);

        return view;
    }

    @Override
    public final ObjectAdapter getResultsAdapter() {
        return l_3;
    }

    @Override
    public final boolean onQueryTextChange(String newQuery) {
        // Typing and submitting run the same search. Because repeats are skipped, typing "abc" and
        // then submitting "abc" searches only once.
        performSearch(newQuery);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        performSearch(query);
        return true;
    }

    private void performSearch(String query) {
        if (query.equals(this.query)) {
            return;
        }

        if (resultsFragment == null) {
            resultsFragment = (RowsFragment) getChildFragmentManager().findFragmentById(androidx.leanback.R.id.lb_results_frame);
        } else {
            getChildFragmentManager().beginTransaction().show(resultsFragment).commitAllowingStateLoss();
        }

        notFoundView.setVisibility(View.GONE);

        this.query = query;
        // The shared adapter is emptied so no rows from the previous query remain while the three
        // rows search again.
        l_3.clear();
        gamesRow.search(query);
        videosRow.search(query);
        channelsRow.search(query);

    }

    private DetailController.ItemListener rowsLoadedCallback = new DetailController.ItemListener() {

        @Override
        public final void onLoadFinished() {
            // Show the not-found view only when no row has results or is still loading
            boolean found = false;
            // For example, if videos finished with no items but games is still loading, found
            // becomes true and the not-found view stays hidden. It is shown only after the last
            // row finishes empty.
            for (DetailController controller : resultRows) {
                if (controller.items.size() > 0 || controller.isLoading()) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                // With an empty query, nothing is hidden and no not-found message appears.
                if (!TextUtils.isEmpty(query)) {
                    notFoundView.setVisibility(View.VISIBLE);
                    getChildFragmentManager().beginTransaction().hide(resultsFragment).commitAllowingStateLoss();
                }
            }
        }
    };

    private OnItemViewSelectedListener itemSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public final void onItemSelected(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            // This cast holds because only SelectableViewHolder instances are ever stored in
            // selectedViewHolder below.
            if (selectedViewHolder != null && selectedViewHolder != viewHolder) {
                SelectableViewHolder selected = (SelectableViewHolder) selectedViewHolder;
                selected.onUnselected();
            }
            // A holder that is not selectable leaves the stored selection in place.
            if (viewHolder instanceof SelectableViewHolder) {
                SelectableViewHolder selectable = (SelectableViewHolder) viewHolder;
                selectable.onSelected();
                selectedViewHolder = viewHolder;
            }
        }
    };

    private OnItemViewClickedListener itemClickedListener = new OnItemViewClickedListener() {
        @Override
        public final void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            // The screen opened depends on the item type, and other types are ignored. Games and
            // users pass a poster or icon view as the shared element for the transition, while
            // movies go straight to the player.
            if (item instanceof Game) {
                Game game = (Game) item;

                View sharedElementView = GameViewHolder.getPosterView(viewHolder);
                TVGameDetailActivity.start(getActivity(), game, sharedElementView);

            } else if (item instanceof Movie) {
                Movie movie = (Movie) item;
                TVVideoPlayerActivity.launch(getActivity(), movie);

            } else if (item instanceof User) {
                User user = (User) item;

                View sharedElementView = ChannelViewHolder.getIconView(viewHolder);
                TVChannelDetailActivity.open(getActivity(), user, sharedElementView);
            }
        }
    };

    /**
     * Request code that ties the recognizer's result to this fragment.
     */
    private static final int REQUEST_SPEECH = 181;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Other request codes and results that are not OK are ignored.
        if (requestCode == REQUEST_SPEECH) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognized string is used.
                    if (results != null && results.size() > 0) {
                        String query = results.get(0);
                        if (query != null) {
                            // Passing true also submits the query, so it goes through
                            // onQueryTextSubmit to performSearch.
                            setSearchQuery(query, true);
                        }
                    }
                    break;
            }
        }
    }

}
