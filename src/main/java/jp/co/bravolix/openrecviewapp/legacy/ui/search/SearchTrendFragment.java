/*
 * Shows suggestion words while nothing is being searched. Two v3 trend requests fill gameWords and
 * channelWords independently, and each reply, success or failure, rebuilds the whole list from
 * both, games first. The replies can arrive in either order, so the first rebuild may show only
 * one list and the second completes it. Tapping a word hands it to SearchActivity.submitQuery.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.ServiceUrls;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.GameListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;

/**
 * Words to search for while no query is typed: the trending games' titles, then the trending
 * channels' names. Tapping one searches it.
 */
public class SearchTrendFragment extends BaseRecyclerFragment {

    public static class WordRow extends RowItem {
        public final String word;

        public WordRow(String word) {
            super(0);
            this.word = word;
        }
    }

    public static class WordHolder extends BaseRowHolder {
        public final TextView text;

        public WordHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            text = (TextView) itemView;
            // Uses the same sizes as the result rows: 12dp padding with a third more at the start,
            // for example 24 px and 32 px at density 2.0.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding + padding / 3, padding, padding, padding);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public ApiClient apiClient;
    /**
     * The words are kept outside the adapter so that either reply can rebuild the list from both
     * sources. Each list holds only unique, non-empty words.
     */
    public final List<String> gameWords = new ArrayList<>();
    public final List<String> channelWords = new ArrayList<>();

    public static SearchTrendFragment newInstance() {
        return new SearchTrendFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client lives with the view, and reload does nothing until the client exists.
        apiClient = new ApiClient(requireContext());
        reload();
    }

    @Override
    public void onDestroyView() {
        if (apiClient != null) {
            apiClient.cancel();
        }
        super.onDestroyView();
    }

    /** Loads the trending games and channels again. */
    public void reload() {
        // Returns before onViewCreated has run, when there is no client to send with.
        if (apiClient == null) {
            return;
        }
        // Both requests are sent together without waiting for each other. Each callback touches
        // only its own word list.
        apiClient.enqueue(apiClient.createRequest(ApiClient.GET, ServiceUrls.apiBaseUrl + "api/v3/game/trend_list", null,
                GameListItem.class, new ApiCallback<GameListItem>() {
                    @Override
                    public void onResponse(GameListItem response) {
                        // Each successful reply clears its list first, so a reload replaces the
                        // words rather than appending them.
                        gameWords.clear();
                        if (response != null && response.getItems() != null) {
                            for (Game game : response.getItems()) {
                                addWord(gameWords, game.getTitle());
                            }
                        }
                        showWords();
                    }

                    @Override
                    public void onError(ApiError error) {
                        // On failure the previous words are kept and shown again, so one failed
                        // request still leaves the other list visible.
                        showWords();
                    }
                }));
        apiClient.enqueue(apiClient.createRequest(ApiClient.GET, ServiceUrls.apiBaseUrl + "api/v3/user/trend_list", null,
                UserListItem.class, new ApiCallback<UserListItem>() {
                    @Override
                    public void onResponse(UserListItem response) {
                        channelWords.clear();
                        if (response != null && response.getItems() != null) {
                            for (User user : response.getItems()) {
                                addWord(channelWords, user.getUserName());
                            }
                        }
                        showWords();
                    }

                    @Override
                    public void onError(ApiError error) {
                        showWords();
                    }
                }));
    }

    /**
     * Skips null or empty words and duplicates within the same list. For example, titles "A", "",
     * "A", "B" give ["A", "B"]. The same word can still be in both lists and so appear twice.
     */
    private static void addWord(List<String> words, String word) {
        if (!TextUtils.isEmpty(word) && !words.contains(word)) {
            words.add(word);
        }
    }

    /**
     * Returns without touching the lists when there is no adapter, and the stored words are used
     * on the next call.
     */
    private void showWords() {
        if (adapter == null) {
            return;
        }
        adapter.items.clear();
        for (String word : gameWords) {
            adapter.items.add(new WordRow(word));
        }
        for (String word : channelWords) {
            adapter.items.add(new WordRow(word));
        }
        // This runs after every reply, so the first reply to arrive already calls finishLoading.
        finishLoading();
        notifyAdapterChanged();
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        return new WordHolder(parent);
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        final WordRow row = (WordRow) adapter.items.get(position);
        WordHolder wordHolder = (WordHolder) holder;
        wordHolder.text.setText(row.word);
        wordHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when the fragment is hosted by any activity other than
                // SearchActivity.
                if (getActivity() instanceof SearchActivity) {
                    ((SearchActivity) getActivity()).submitQuery(row.word);
                }
            }
        });
    }
}
