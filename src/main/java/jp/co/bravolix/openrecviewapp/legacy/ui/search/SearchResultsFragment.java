/*
 * Shows search results as three pager tabs, each a ResultListFragment that asks a v5 search
 * endpoint for its own kind and lists titles that open the movie, channel or game tapped. The
 * parent owns the shared state: resultsLoader holds the last query and a loading flag, and
 * tabStates holds each tab's result count. A tab reaches its parent through getParentFragment. It
 * writes the query and loading flag before it requests, and writes its count and clears the flag
 * when rows arrive. A tab whose view is made later reads the stored query and searches it at once.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.ServiceUrls;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.GameMapperKt;
import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;

/**
 * The search results in three tabs: movies, channels, games. Each tab searches when it is told
 * the query ({@link SearchQueryListener}); a tab made later searches the last query
 * ({@link ResultsLoader#query}). {@link #tabStates} holds the number of results each tab shows,
 * -1 while it has not searched the current query.
 */
public class SearchResultsFragment extends Fragment {

    /**
     * These indexes serve both as the pager's page order and as indexes into tabStates. They must
     * stay 0 to 2, in the order the pages are added in onCreateView.
     */
    public static final int TAB_MOVIES = 0;
    public static final int TAB_CHANNELS = 1;
    public static final int TAB_GAMES = 2;

    /** Told the query each time one is submitted. */
    public interface SearchQueryListener {
        void onSearchQuery(String query);
    }

    /** The query the tabs search and whether a search is running. */
    public static class ResultsLoader {
        public String query;
        /**
         * Each tab sets this true when it starts a search, and whichever tab's reply arrives sets
         * it false. All three tabs share this one flag.
         */
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * There is one slot per tab index. showRows writes the real row count before adding the
     * empty-result placeholder, so a search with no hits stores 0 even though one row is shown.
     */
    public final int[] tabStates = {-1, -1, -1};
    public final ResultsLoader resultsLoader = new ResultsLoader();
    public FixViewPager viewPager;

    public static SearchResultsFragment newInstance() {
        return new SearchResultsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built in code as a vertical column. The tab strip takes its content
        // height, and the pager takes all remaining height through height 0 with weight 1.
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(inflater.getContext());
        column.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new FixViewPager(inflater.getContext(), null);
        // The pager is not inflated from XML, so it would have no id; it gets a freshly generated
        // one here.
        viewPager.setId(View.generateViewId());
        // All three tabs stay made, so each of them hears every query.
        viewPager.setOffscreenPageLimit(2);
        column.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The child fragment manager makes the tab fragments children of this fragment. This is
        // what lets ResultListFragment.results() find this instance through getParentFragment.
        FixViewPager.FragmentProvider provider = new FixViewPager.FragmentProvider(getChildFragmentManager());
        // All three pages share one tag, and only the ARG_TAB argument tells them apart. The order
        // they are added gives page 0 movies, 1 channels and 2 games, matching the TAB constants.
        provider.addFragment(new FixViewPager.FragmentInfo(ResultListFragment.TAG, getString(R.string.movie), ResultListFragment.args(TAB_MOVIES)));
        provider.addFragment(new FixViewPager.FragmentInfo(ResultListFragment.TAG, getString(R.string.channel), ResultListFragment.args(TAB_CHANNELS)));
        provider.addFragment(new FixViewPager.FragmentInfo(ResultListFragment.TAG, getString(R.string.game), ResultListFragment.args(TAB_GAMES)));
        viewPager.setAdapter(provider);
        // Links the tab strip to the pager, so tapping a tab switches pages and swiping moves the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager);
        return column;
    }

    /** One tab of results: movies, channels or games found for the query. */
    public static class ResultListFragment extends BaseRecyclerFragment implements SearchQueryListener {
        public static final String TAG = "SearchResultListFragment";
        private static final String ARG_TAB = "arg_tab";

        /**
         * Builds the bundle that onViewCreated reads back. A fragment with no arguments falls back
         * to the movies tab.
         */
        public static Bundle args(int tab) {
            Bundle args = new Bundle();
            args.putInt(ARG_TAB, tab);
            return args;
        }

        /** A result: what it shows and the movie, channel or game it opens. */
        public static class ResultRow extends RowItem {
            public final String title;
            public final Object target;

            public ResultRow(String title, Object target) {
                // Every row uses view type 0, because the list has only one kind of holder.
                super(0);
                this.title = title;
                this.target = target;
            }
        }

        public static class ResultHolder extends BaseRowHolder {
            public final TextView text;

            public ResultHolder(ViewGroup parent) {
                super(new TextView(parent.getContext()));
                text = (TextView) itemView;
                // Converts 12dp to pixels with the screen density and truncates to int. At density
                // 2.0 the padding is 24 px, and the start side gets 24 + 8 = 32 px, a third wider
                // than the other sides.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                text.setPadding(padding + padding / 3, padding, padding, padding);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        public int tab;
        public ApiClient apiClient;

        /**
         * Returns null when this fragment is not hosted as a child of SearchResultsFragment. Every
         * caller checks for that before touching the shared query, loading flag or counts.
         */
        private SearchResultsFragment results() {
            return getParentFragment() instanceof SearchResultsFragment ? (SearchResultsFragment) getParentFragment() : null;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The tab is read before any search, because onSearchQuery picks its endpoint from it.
            tab = getArguments() != null ? getArguments().getInt(ARG_TAB) : TAB_MOVIES;
            // The client is made with the view and cancelled in onDestroyView, so this tab's
            // requests are tied to its view.
            apiClient = new ApiClient(requireContext());
            SearchResultsFragment results = results();
            // A tab whose view appears after a query was already submitted searches that stored
            // query right away. With no stored query, finishLoading is called instead of sending a
            // request.
            if (results != null && !TextUtils.isEmpty(results.resultsLoader.query)) {
                onSearchQuery(results.resultsLoader.query);
            } else {
                finishLoading();
            }
        }

        @Override
        public void onDestroyView() {
            // apiClient is null if onViewCreated never ran, so the null check comes before
            // cancelling this tab's pending requests.
            if (apiClient != null) {
                apiClient.cancel();
            }
            super.onDestroyView();
        }

        @Override
        public void onSearchQuery(String query) {
            // The query is stored in the parent even when this tab cannot send a request yet, so a
            // tab created later still searches it.
            SearchResultsFragment results = results();
            if (results != null) {
                results.resultsLoader.query = query;
                results.resultsLoader.setLoading(true);
            }
            // Returns before any request when the view is not created yet (apiClient null) or the
            // query is empty. The stored query and loading flag stay as set above.
            if (apiClient == null || TextUtils.isEmpty(query)) {
                return;
            }
            // Cancels this tab's earlier request before sending the new one, so only the latest
            // query's request is pending.
            apiClient.cancel();
            // Uri.encode percent-escapes the query so it can be used as a URL parameter value. For
            // example, "a b&c" becomes "a%20b%26c".
            String encoded = Uri.encode(query);
            // The default branch handles TAB_MOVIES and any other tab value.
            switch (tab) {
                case TAB_CHANNELS:
                    apiClient.enqueue(apiClient.createRequest(ApiClient.GET,
                            ServiceUrls.publicUrl + "external/api/v5/search-users?channel_only=true&sort=total_views&search_query=" + encoded,
                            null, UserV5ListItem.class, new ApiCallback<UserV5ListItem>() {
                                @Override
                                public void onResponse(UserV5ListItem response) {
                                    List<ResultRow> rows = new ArrayList<>();
                                    // A null response or a null item list yields no rows, which
                                    // showRows turns into the empty-result message.
                                    if (response != null && response.getItems() != null) {
                                        for (UserV5Item item : response.getItems()) {
                                            User user = item.toUser();
                                            // Each channel row shows the user name and carries the
                                            // converted User, which open() then recognises by its
                                            // type.
                                            rows.add(new ResultRow(user.getUserName(), user));
                                        }
                                    }
                                    showRows(rows);
                                }

                                @Override
                                public void onError(ApiError error) {
                                    showFailure(error);
                                }
                            }));
                    break;
                case TAB_GAMES:
                    apiClient.enqueue(apiClient.createRequest(ApiClient.GET,
                            ServiceUrls.publicUrl + "external/api/v5/search-games?sort=movies&search_query=" + encoded,
                            null, GameV5ListItem.class, new ApiCallback<GameV5ListItem>() {
                                @Override
                                public void onResponse(GameV5ListItem response) {
                                    List<ResultRow> rows = new ArrayList<>();
                                    if (response != null && response.getItems() != null) {
                                        for (GameV5Item item : response.getItems()) {
                                            // v5 games are mapped to the legacy Game type, because
                                            // open() and GameDetailActivity work with Game.
                                            Game game = GameMapperKt.toLegacyGame(item);
                                            rows.add(new ResultRow(game.getTitle(), game));
                                        }
                                    }
                                    showRows(rows);
                                }

                                @Override
                                public void onError(ApiError error) {
                                    showFailure(error);
                                }
                            }));
                    break;
                default:
                    apiClient.enqueue(apiClient.createRequest(ApiClient.GET,
                            ServiceUrls.publicUrl + "external/api/v5/search-movies?sort=total_views&search_query=" + encoded,
                            null, MovieV5ListItem.class, new ApiCallback<MovieV5ListItem>() {
                                @Override
                                public void onResponse(MovieV5ListItem response) {
                                    List<ResultRow> rows = new ArrayList<>();
                                    if (response != null) {
                                        // Movie rows show the text from getMetaData and carry the
                                        // Movie itself as their target.
                                        for (Movie movie : response.toMovies()) {
                                            rows.add(new ResultRow(movie.getMetaData(), movie));
                                        }
                                    }
                                    showRows(rows);
                                }

                                @Override
                                public void onError(ApiError error) {
                                    showFailure(error);
                                }
                            }));
                    break;
            }
        }

        /**
         * Records the count in tabStates and clears the loading flag even when the view is gone.
         * The list itself is replaced only while the adapter exists. An empty result becomes one
         * placeholder row whose null target leaves it untappable.
         */
        private void showRows(List<ResultRow> rows) {
            SearchResultsFragment results = results();
            if (results != null) {
                results.tabStates[tab] = rows.size();
                results.resultsLoader.setLoading(false);
            }
            if (adapter == null) {
                return;
            }
            // The list is cleared before adding, so a new query's results replace the previous
            // ones rather than being appended.
            adapter.items.clear();
            if (rows.isEmpty()) {
                adapter.items.add(new ResultRow(getString(R.string.message_empty_search_result), null));
            } else {
                adapter.items.addAll(rows);
            }
            finishLoading();
            notifyAdapterChanged();
        }

        /**
         * Clears the shared loading flag but leaves tabStates untouched, so a failed tab keeps its
         * previous count, or -1.
         */
        private void showFailure(ApiError error) {
            SearchResultsFragment results = results();
            if (results != null) {
                results.resultsLoader.setLoading(false);
            }
            showErrorMessage(error.getMessage());
        }

        @Override
        public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
            return new ResultHolder(parent);
        }

        @Override
        public void bindViewHolder(BaseRowHolder holder, int position) {
            // The cast holds because showRows only ever adds ResultRow items to this adapter.
            final ResultRow row = (ResultRow) adapter.items.get(position);
            ResultHolder resultHolder = (ResultHolder) holder;
            resultHolder.text.setText(row.title);
            // Passing a null listener also removes the listener left from an earlier bind when
            // holders are recycled, so the placeholder row never opens anything.
            resultHolder.itemView.setOnClickListener(row.target == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(row.target);
                }
            });
        }

        private void open(Object target) {
            // Returns when the fragment is detached, since every start call needs an activity.
            if (getActivity() == null) {
                return;
            }
            // Dispatches on the runtime type stored in ResultRow.target. A target of any other
            // type does nothing.
            if (target instanceof Movie) {
                VideoPlayerActivity.start(getActivity(), (Movie) target);
            } else if (target instanceof User) {
                // Channels are opened by user id alone, and the two trailing arguments are passed
                // as null.
                UserDetailActivity.start(getActivity(), ((User) target).getUserId(), null, null);
            } else if (target instanceof Game) {
                GameDetailActivity.start(getActivity(), (Game) target);
            }
        }
    }
}
