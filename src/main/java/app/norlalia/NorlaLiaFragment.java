/*
 * Shows a movie's moderator chat messages in a list and lets the user jump to a message's time,
 * ask for new input, or edit and delete messages. onCreate reads the movie id, the live start and
 * the editable and live flags. onCreateView starts fetchChatMessages, whose callback stores
 * chatMessages or errorState and then calls dismissLoading to rebuild adapter.items. Rows are
 * typed by ViewType ordinals, which createViewHolder and bindViewHolder use as indexes into
 * ViewType.values(). onClick either opens the edit/delete sheet handled by
 * NorlaLiaItemMenuListener or finishes the activity with a result.
 */
package app.norlalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.legacy.observer.CoroutineUtils;
import app.api.controller.MovieChatController;
import app.callback.AsyncCallback;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.EmptyHolder;
import app.account.DisplayUtil;
import app.account.TextUtils2;
import app.account.ViewUtil;

import java.util.List;
import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NorlaLiaSettingActivity;

public class NorlaLiaFragment extends BaseRecyclerFragment implements View.OnClickListener {

    public static final int RESULT_NONE = 0;

    /**
     * Created in onCreate; the edit and delete listeners reach it through the fragment to queue
     * their requests.
     */
    public MovieChatController chatApi;
    public String movieId;
    /**
     * Live start in milliseconds. Rows show message times as offsets from it, and an edit adds the
     * typed offset back to it.
     */
    public long liveStartMsec;
    /**
     * Enables the row menu and, together with live, adds the input row.
     */
    public boolean editable;
    public boolean live;
    /**
     * Messages from the last fetch that returned a list; null until one does.
     */
    public List<ChatMessageV5Item> chatMessages;
    public EmptyHolder.EmptyItem emptyState;
    /**
     * Non-null only after a failed fetch. It takes priority over messages in dismissLoading and is
     * cleared at the start of each fetch.
     */
    public EmptyHolder.EmptyItem errorState;
    public InputViewHolder.InputItem inputItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: a null movie id, a zero start time and
        // both flags false.
        if (arguments != null) {
            movieId = arguments.getString("extra_movie_id");
            liveStartMsec = arguments.getLong("extra_live_start_time_msec");
            editable = arguments.getBoolean("extra_editable");
            live = arguments.getBoolean("extra_is_live");
        }

        chatApi = new MovieChatController(this);

        // emptyState is built once and reused, while errorState is built anew on each failure
        // because it carries its own redo action.
        emptyState = new EmptyHolder.EmptyItem(ViewType.EMPTY.ordinal(),
                R.drawable.icon_comment_manegment, R.string.message_empty_moderator_chat);
        inputItem = new InputViewHolder.InputItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The list's own loading view is removed at once; during the fetch, progress is shown
        // through NorlaLiaSettingActivity.setLoadingVisibility.
        removeLoadingView();
        fetchChatMessages();

        return view;
    }

    @Override
    public void dismissLoading() {
        removeLoadingView();
        // The list is rebuilt from scratch each time in a fixed order: the optional input row
        // first, then exactly one of the error row, the message rows or the empty row.
        adapter.items.clear();

        // The input row appears only when the chat is both editable and live, even above an error
        // row or an empty row.
        if (editable && live) {
            adapter.items.add(inputItem);
        }
        if (errorState != null) {
            adapter.items.add(errorState);
        } else if (chatMessages != null && chatMessages.size() > 0) {
            for (ChatMessageV5Item message : chatMessages) {
                // Each row stores its time as an offset from the live start; a message posted
                // 95000 ms after the start gets 95000.
                long time = CoroutineUtils.parseMsec(message.getPostedAt()) - liveStartMsec;
                adapter.items.add(new ChatViewHolder.ChatItem(message, time));
            }
        } else {
            adapter.items.add(emptyState);
        }

        notifyAdapterChanged();
    }

    public final void fetchChatMessages() {
        // Clearing the error first lets a retry that succeeds show messages. The indicator shown
        // below is hidden in both callback branches before the list is rebuilt.
        errorState = null;

        NorlaLiaSettingActivity.setLoadingVisibility(getActivity(), true);
        chatApi.loadChatModerators(movieId, null, null, true, editable,
                new AsyncCallback(new ChatMessageV5ListItem[0]) {
                    @Override
                    public void onSuccess(Object o) {
                        ChatMessageV5ListItem listItem = (ChatMessageV5ListItem) o;
                        NorlaLiaSettingActivity.setLoadingVisibility(getActivity(), false);
                        // A reply with no list keeps the previous chatMessages, so the old rows
                        // are shown again.
                        if (listItem != null) {
                            chatMessages = listItem.getItems();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(FenronorErrorException e) {
                        NorlaLiaSettingActivity.setLoadingVisibility(getActivity(), false);
                        // The redo action calls fetchChatMessages again, which clears this item
                        // before reloading.
                        errorState = new EmptyHolder.EmptyItem(ViewType.EMPTY.ordinal(),
                                R.drawable.img_404page_100x100_01, R.string.message_error_unknown,
                                R.string.redo,
                                new EmptyHolder.OnRedoListener() {
                                    @Override
                                    public void onAction() {
                                        fetchChatMessages();
                                    }
                                });
                        dismissLoading();
                    }
                });
    }

    @Override
    public boolean canRefresh() {
        fetchChatMessages();
        return false;
    }

    // region Adapter

    public enum ViewType {
        MODERATOR_CHAT, INPUT_MODERATOR_CHAT, EMPTY
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // viewType is a ViewType ordinal set by the ChatItem, InputItem and EmptyItem
        // constructors; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        switch (ViewType.values()[viewType]) {
            case MODERATOR_CHAT:
                ChatViewHolder holder = new ChatViewHolder(parent);
                // The row and its time label share this fragment as click listener, and onClick
                // tells them apart by view id. A disabled row fires no click when editing is off,
                // but the time label stays tappable.
                holder.itemView.setOnClickListener(this);
                holder.itemView.setEnabled(editable);
                holder.timeView.setOnClickListener(this);
                return holder;

            case INPUT_MODERATOR_CHAT:
                InputViewHolder inputHolder = new InputViewHolder(parent);
                inputHolder.inputView.setOnClickListener(this);
                return inputHolder;

            case EMPTY:
                return new EmptyHolder(parent);
        }
        return null;
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        // The item's viewType picks the cast, so it must match the holder that was created for
        // this position.
        RowItem item = adapter.items.get(position);
        switch (ViewType.values()[item.viewType]) {
            case MODERATOR_CHAT:
                ChatViewHolder.ChatItem chatItem = (ChatViewHolder.ChatItem) item;
                ((ChatViewHolder) holder).bind(chatItem);
                break;

            case INPUT_MODERATOR_CHAT:
                InputViewHolder.InputItem inputItem = (InputViewHolder.InputItem) item;
                // The input row has nothing to bind, because its click listener is set when the
                // holder is created.
                Objects.requireNonNull((InputViewHolder) holder);
                break;

            case EMPTY:
                EmptyHolder.EmptyItem emptyItem = (EmptyHolder.EmptyItem) item;
                ((EmptyHolder) holder).bind(emptyItem, this);
                break;
        }
    }

    public static class ChatViewHolder extends BaseRowHolder {

        /**
         * 14dp converted to pixels and passed to every TextUtils2.measureWidth call; spaceWidthPx
         * is the measured width of one space, which bind passes to TextUtils2.spaces with the
         * indent.
         */
        public static final int messageIndentPx = DisplayUtil.dpToPx(14.0f);
        public static final int spaceWidthPx = TextUtils2.measureWidth(" ", messageIndentPx);

        public TextView timeView;
        public TextView nameView;
        public TextView messageView;

        public ChatViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_moderator_chat_list, parent, false));

            timeView = itemView.findViewById(R.id.moderator_chat_list_time);
            nameView = itemView.findViewById(R.id.moderator_chat_list_name);
            messageView = itemView.findViewById(R.id.moderator_chat_list_message);
        }

        private void bind(ChatItem item) {
            // The row and the time label both carry the item under tag_item, so onClick can read
            // it back from whichever was tapped.
            timeView.setTag(R.id.tag_item, item);
            itemView.setTag(R.id.tag_item, item);

            String timeText = CoroutineUtils.formatTime(item.postedAtMsec);
            String nickname = item.chatMessage.getUser().getNickname();

            timeView.setText(timeText);
            nameView.setText(nickname);

            // indent the message by the width of the name so both fit on the first line
            int namePx = TextUtils2.measureWidth(nickname, messageIndentPx);
            // The indent is 4dp plus the nickname's measured width; for example, a 60 px name on a
            // screen where 4dp is 8 px gives a 68 px indent of spaces.
            int indentPx = DisplayUtil.dpToPx(4.0f) + namePx;
            String indentText = TextUtils2.spaces(indentPx, spaceWidthPx);
            String messageText = indentText + item.chatMessage.getMessage();
            messageView.setText(messageText);
        }

        public static class ChatItem extends RowItem {

            public ChatMessageV5Item chatMessage;
            /**
             * An offset from the live start, not an absolute time; onClick returns it as
             * extra_time_msec.
             */
            public long postedAtMsec;

            public ChatItem(ChatMessageV5Item chatMessage, long postedAtMsec) {
                super(ViewType.MODERATOR_CHAT.ordinal());
                this.chatMessage = chatMessage;
                this.postedAtMsec = postedAtMsec;
            }
        }
    }

    public static class InputViewHolder extends BaseRowHolder {

        public View inputView;

        public InputViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_input_moderator_chat, parent, false));

            inputView = itemView.findViewById(R.id.input_moderator_chat);
        }

        public static class InputItem extends RowItem {

            public InputItem() {
                super(ViewType.INPUT_MODERATOR_CHAT.ordinal());
            }
        }
    }

    // endregion

    // region Clicks

    @Override
    public void onClick(View view) {
        // Repeated fast taps are dropped before any sheet opens or any result is set.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.row_moderator_chat_list:
                ChatViewHolder.ChatItem chatItem = ViewUtil.getViewTag(view, R.id.tag_item, ChatViewHolder.ChatItem.class);
                // Row taps also do nothing here unless the list is editable and the row carries an
                // item.
                if (editable && chatItem != null) {
                    // Menu positions 0 and 1 must match the cases in
                    // NorlaLiaItemMenuListener: 0 is edit, 1 is delete.
                    com.cocosw.bottomsheet.BottomSheet.Builder dialog = new com.cocosw.bottomsheet.BottomSheet.Builder(getActivity());
                    dialog.title(chatItem.chatMessage.getUser().getNickname());
                    dialog.sheet(0, R.string.edit_moderator_chat);
                    dialog.sheet(1, R.string.delete_moderator_chat);
                    dialog.listener(new NorlaLiaItemMenuListener(this, chatItem));
                    dialog.show();
                }
                break;

            case R.id.moderator_chat_list_time:
                // Tapping a time finishes the activity with RESULT_OK and puts the message's
                // offset from the live start in extra_time_msec.
                ChatViewHolder.ChatItem item = ViewUtil.getViewTag(view, R.id.tag_item, ChatViewHolder.ChatItem.class);
                if (item != null) {
                    Activity activity = getActivity();
                    // getActivity is null while the fragment is detached, and then the tap does
                    // nothing.
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_time_msec", item.postedAtMsec);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
                break;

            case R.id.input_moderator_chat:
                // The input row finishes the activity with extra_is_input set to true and no time.
                Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_is_input", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
        }
    }

    // endregion
}
