/*
 * A sliding panel that lists fixed chat phrases in a horizontal RecyclerView and reports user
 * actions to registered PhraseListeners. show() fetches the phrases from the fixed-phrases
 * endpoint only when none are held yet, and the success callback stores them and rebuilds the
 * adapter rows. A failed fetch shows a retry button that starts the same request again. RowAdapter
 * calls back into createRowHolder and bindRowHolder, and clicks on the close buttons, retry or a
 * phrase row all arrive at onClick. darkMode is shared between setDarkMode and bindRowHolder, and
 * markReady ends the view's use by dropping listeners and cancelling requests.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.legacy.navigation.BaseRelativeView;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.list.rows.RowListener;
import app.chat.viewholder.MarginWidthHolder;
import app.api.controller.MovieChatController;
import app.callback.AsyncCallback;
import app.account.DisplayUtil;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.ui.widget.states.TouchBlockListener;

import java.util.HashSet;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesListItem;
import app.account.ViewUtil;

/**
 * 定型文チャットウインドウ。
 */
public class GuestChatView extends BaseRelativeView implements View.OnClickListener, RowListener {
    public static final int INITIAL_INDEX = 0;

    public View topLayout, recyclerClose, loadingLayout, loadingView;
    public TextView description, retryButton;
    public RecyclerView recycler;

    /**
     * Receivers of show, hide and phrase events; as a HashSet it ignores a second add of the same
     * listener and gives no fixed notification order.
     */
    public HashSet<PhraseListener> listeners = new HashSet<>();
    public RowAdapter adapter;
    /**
     * One shared 12dp margin row, placed both before and after the phrases by refreshItems.
     */
    public MarginWidthHolder.MarginWidthItem headerItem;

    /**
     * Null until the first successful fetch; show() treats null and empty alike and fetches again
     * in both cases.
     */
    public List<FixedPhrasesItem> phrases;
    /**
     * visible is set at the start of show and hide, before any animation ends, so it reflects the
     * requested state rather than what is on screen.
     */
    public boolean darkMode, visible;
    public MovieChatController apiClient;
    // Set once the owner is done with the view (markReady).
    private boolean ready;

    public interface PhraseListener {
        void onShown();

        void onHidden();

        void onPhraseSelected(FixedPhrasesItem phrase);
    }

    public GuestChatView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(getContext(), R.layout.view_guest_chat, this);

        topLayout = findViewById(R.id.top_layout);
        recyclerClose = findViewById(R.id.recycler_close);

        // The adapter asks this view to create and bind rows through the RowListener methods
        // below.
        adapter = new RowAdapter(this);

        LinearLayoutManager llm = new LinearLayoutManager(AppContext.context);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(llm);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);

        description = findViewById(R.id.description);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingView = findViewById(R.id.loading);
        retryButton = findViewById(R.id.retry);

        // Both close buttons and retry share onClick, which dispatches on view id.
        findViewById(R.id.top_close).setOnClickListener(this);
        findViewById(R.id.recycler_close).setOnClickListener(this);
        findViewById(R.id.retry).setOnClickListener(this);

        apiClient = new MovieChatController(getActivity());

        // The viewType is the enum ordinal, which createRowHolder and bindRowHolder map back with
        // RowType.values().
        headerItem = new MarginWidthHolder.MarginWidthItem(RowType.MARGIN.ordinal(), DisplayUtil.dpToPx(12));

        // Starts with the loading layout and retry button hidden.
        setLoading(false);

        setOnTouchListener(new TouchBlockListener());
    }

    public void show(boolean animated) {
        visible = true;

        // The description text is chosen from VideoPrefs.isAutoPlayEnabled() each time the panel
        // is shown.
        description.setText(VideoPrefs.isAutoPlayEnabled() ? R.string.guest_chat_description_normal :
            R.string.guest_chat_description_no_login);

        // The request is asynchronous, so on a first show refreshItems below does nothing and the
        // rows appear later from onSuccess.
        if (!(phrases != null && phrases.size() > 0)) {
            getFixedPhrases();
        }

        refreshItems();
        setVisibility(VISIBLE);
        recycler.setVisibility(VISIBLE);

        // When animated, listeners get onShown when the slide to translationY 0 ends, and only if
        // ViewUtil.isVisible still reports this view visible then; otherwise they are told at
        // once.
        if (animated) {
            animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!ViewUtil.isVisible(GuestChatView.this)) {
                        return;
                    }
                    for (PhraseListener listener : listeners) {
                        listener.onShown();
                    }
                }
            });
        } else {
            setTranslationY(0);
            for (PhraseListener listener : listeners) {
                listener.onShown();
            }
        }
    }

    public void hide(boolean animated) {
        visible = false;

        if (animated) {
            // Slides down by the view's own height (a 200px tall panel moves to translationY 200),
            // then goes GONE; listeners get onHidden only after that.
            animate().translationY(getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(GONE);
                    for (PhraseListener listener : listeners) {
                        listener.onHidden();
                    }
                }
            });
        } else {
            setTranslationY(getHeight());
            setVisibility(GONE);
            for (PhraseListener listener : listeners) {
                listener.onHidden();
            }
        }
    }

    @Override
    public void markReady() {
        ready = true;

        // After this, no onShown, onHidden or onPhraseSelected reaches a former listener, and
        // pending phrase requests are cancelled through the controller.
        listeners.clear();
        apiClient.cancelRequests();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;

        // Dark mode swaps the top header for the close button beside the list and clears the
        // background; rows are not rebound here, so their colors follow the new mode only at the
        // next bind, such as through refreshItems.
        if (darkMode) {
            topLayout.setVisibility(GONE);
            recyclerClose.setVisibility(VISIBLE);

            setBackgroundResource(R.color.transparent);
        } else {
            topLayout.setVisibility(VISIBLE);
            recyclerClose.setVisibility(GONE);

            setBackgroundResource(R.color.top_bg);
        }
    }

    public void refreshItems() {
        // With no phrases, the existing rows are left untouched.
        if (!(phrases != null && phrases.size() > 0)) {
            return;
        }

        // Rebuilds the whole row list: 3 phrases give 5 rows (margin, three PhraseItems, margin),
        // followed by a full notifyDataSetChanged.
        adapter.items.clear();
        adapter.items.add(headerItem);
        for (FixedPhrasesItem phrase : phrases) {
            adapter.items.add(new PhraseViewHolder.PhraseItem(RowType.GUEST_CHAT.ordinal(), phrase));
        }
        adapter.items.add(headerItem);
        adapter.notifyDataSetChanged();
    }

    private void getFixedPhrases() {
        setLoading(true);

        apiClient.addRequest(apiClient.createRequest(1, ServiceUrls.baseUrl + "external/api/v5/fixed-phrases",
            new AsyncCallback<FixedPhrasesListItem>() {
                @Override
                public void onSuccess(FixedPhrasesListItem response) {
                    setLoading(false);

                    // Replaces any earlier list; a null or empty result leaves the adapter rows as
                    // they were, because refreshItems returns early.
                    phrases = response.getItems();
                    refreshItems();
                }

                @Override
                public void onError(FenronorErrorException error) {
                    // On failure the loading layout stays up but swaps the spinner for the retry
                    // button; retry calls this method again, and its setLoading(true) hides retry
                    // and restores the spinner.
                    loadingLayout.setVisibility(VISIBLE);
                    retryButton.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                }
            }));
    }

    public final void setLoading(boolean loading) {
        loadingLayout.setVisibility(loading ? VISIBLE : GONE);
        // Every call hides retry and shows the spinner; only onError makes retry visible, and only
        // the outer layout follows the flag.
        retryButton.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    /// ---------------------------------------------------
    /// RowListener method
    /// ---------------------------------------------------
    @Override
    public BaseRowHolder createRowHolder(ViewGroup parent, int viewType) {
        // An out-of-range viewType throws here when the enum array is indexed, so default is
        // reached only for RowType values without a case.
        RowType type = RowType.values()[viewType];
        switch (type) {
            case GUEST_CHAT:
                PhraseViewHolder holder = new PhraseViewHolder(parent);
                // Phrase rows send their clicks to onClick, which reads the phrase from the text
                // view's tag.
                holder.textView.setOnClickListener(this);
                return holder;

            case MARGIN:
                return new MarginWidthHolder(parent);

            default:
                return null;
        }
    }

    @Override
    public boolean bindRowHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        RowType type = RowType.values()[item.viewType];
        switch (type) {
            case GUEST_CHAT:
                PhraseViewHolder phraseHolder = (PhraseViewHolder) holder;
                PhraseViewHolder.PhraseItem phraseItem = (PhraseViewHolder.PhraseItem) item;

                Context context = phraseHolder.itemView.getContext();
                // Colors are chosen from darkMode at bind time: light mode uses font_first with
                // the normal background, and dark mode uses whitetxt_20 with the dark background.
                int textColor = ContextCompat.getColor(context, R.color.font_first), resId = R.drawable.guest_chat_item_background;
                if (darkMode) {
                    textColor = ContextCompat.getColor(context, R.color.whitetxt_20);
                    resId = R.drawable.guest_chat_item_dark_background;
                }

                phraseHolder.textView.setText(phraseItem.phrase.getPhrase().getString());
                // The tag is how onClick finds which phrase was tapped; binding a recycled holder
                // overwrites it with the new row's phrase.
                phraseHolder.textView.setTag(R.id.tag_item, phraseItem.phrase);
                phraseHolder.textView.setTextColor(textColor);
                phraseHolder.textView.setBackgroundResource(resId);
                break;

            case MARGIN:
                MarginWidthHolder marginHolder = (MarginWidthHolder) holder;
                MarginWidthHolder.MarginWidthItem marginItem = (MarginWidthHolder.MarginWidthItem) item;
                marginHolder.bind(marginItem);
                break;

            default:
                return false;
        }

        return true;
    }

    /// ---------------------------------------------------
    /// OnClickListener override
    /// ---------------------------------------------------
    @Override
    public void onClick(View view) {
        // Phrase text views carry none of the close or retry ids, so their clicks fall to the
        // default branch.
        switch (view.getId()) {
            case R.id.top_close:
            case R.id.recycler_close:
                hide(true);
                break;

            case R.id.retry:
                getFixedPhrases();
                break;

            default:
                // A null result, such as for a view without a phrase tag, notifies no one.
                FixedPhrasesItem item = ViewUtil.getViewTag(view, R.id.tag_item, FixedPhrasesItem.class);
                if (item != null) {
                    for (PhraseListener listener : listeners) {
                        listener.onPhraseSelected(item);
                    }
                }
                break;
        }
    }

    /// ---------------------------------------------------
    /// Inner classes
    /// ---------------------------------------------------
    public enum RowType {
        /**
         * Order matters: the ordinals serve as adapter view types.
         */
        GUEST_CHAT, MARGIN
    }

    public static class PhraseViewHolder extends BaseRowHolder {
        public TextView textView;

        public PhraseViewHolder(ViewGroup container) {
            super(LayoutInflater.from(container.getContext()).inflate(R.layout.row_guest_chat_item, container, false));

            textView = itemView.findViewById(R.id.text);
        }

        public static class PhraseItem extends RowItem {
            public FixedPhrasesItem phrase;

            public PhraseItem(int viewType, FixedPhrasesItem phrase) {
                super(viewType);

                this.phrase = phrase;
            }
        }
    }
}
