/*
 * Shows the user's banned words as a list and lets them add, copy or remove words through the view
 * app's banned_word API. bannedWords holds the fetched words and is the source for the word rows.
 * Each successful load, add or delete changes it and then calls dismissLoading, which clears the
 * adapter rows and rebuilds them as header, input, count, then one row per word or the empty row.
 * RowType ordinals serve as the view types, so createViewHolder and bindViewHolder map them back
 * through RowType.values(). onCreate sets up the state that onCreateView then uses to either show
 * kept words or start a load.
 */
package app.norlalia;

import android.content.ClipData;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ResourceUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.api.controller.FragmentPresenter;
import app.callback.AsyncCallback;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.share.kit.ClipboardHelper;
import app.dialog.ListItemDialog;
import app.endpoints.ServiceUrls;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;
import app.ui.video.overlay.PremiumAppealView;
import app.ui.widget.states.MaxLengthFilter;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BannedWordItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BannedWordListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

public class NgWordSettingFragment extends BaseRecyclerFragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Created in onCreate, and used to queue the list, add and delete requests.
     */
    public FragmentPresenter apiClient;
    /**
     * Both header rows use the HEADER view type, and countItem's text is recomputed from
     * bannedWords on every dismissLoading.
     */
    public TitleHeaderHolder.TitleHeaderItem headerItem;
    public TitleHeaderHolder.TitleHeaderItem countItem;
    public EmptyHolder.EmptyItem emptyItem;
    /**
     * A single row object is kept across rebuilds, so its error text and clear flag survive until
     * the next bind reads them.
     */
    public NgWordInputHolder.NgWordInputRow inputItem;
    /**
     * Its size drives the count label and the free-tier limit of 25 checked before an add.
     */
    public ArrayList<BannedWordItem> bannedWords;

    /**
     * The ordinals are stored as RowItem view types, so reordering these constants changes which
     * holder each row gets.
     */
    public enum RowType {
        HEADER,
        EMPTY,
        NG_WORD_INPUT,
        NG_WORD_LIST
    }

    @Override
    public boolean canRefresh() {
        // The list is replaced only by a successful reload, so a failed one keeps the words shown.
        loadBannedWords();

        return false;
    }

    /**
     * Rebuilds every row from scratch, so callers only change bannedWords or inputItem and then
     * call this. With 3 words the adapter holds 6 rows: header, input, count and three word rows.
     * With no words it holds 4 rows, ending in the empty row.
     */
    @Override
    public void dismissLoading() {
        this.removeLoadingView();
        this.adapter.items.clear();
        {
            this.adapter.items.add(this.headerItem);
            this.adapter.items.add(this.inputItem);
            
            // The label is recomputed here because the word count or the premium state may have
            // changed since the last rebuild.
            this.countItem.text = buildCountLabel();
            this.adapter.items.add(this.countItem);
            
            if (this.bannedWords.size() > 0) {
                for (BannedWordItem word : this.bannedWords) {
                    this.adapter.items.add(new NgWordListHolder.NgWordListRow(word));
                }
            } else {
                this.adapter.items.add(this.emptyItem);
            }
        }
        this.notifyAdapterChanged();
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        // The row's viewType ordinal selects the cast for both row and holder. This only holds
        // because createViewHolder builds holders from the same ordinals.
        RowItem item = this.adapter.items.get(position);

        switch (RowType.values()[item.viewType]) {
            case HEADER:
                TitleHeaderHolder.TitleHeaderItem thi = (TitleHeaderHolder.TitleHeaderItem) item;
                ((TitleHeaderHolder) holder).bind(thi);
                break;

            case EMPTY:
                EmptyHolder.EmptyItem emptyItem = (EmptyHolder.EmptyItem) item;
                ((EmptyHolder) holder).bind(emptyItem, this);
                break;

            case NG_WORD_INPUT:
                NgWordInputHolder.NgWordInputRow inputRow = (NgWordInputHolder.NgWordInputRow) item;
                NgWordInputHolder inputHolder = (NgWordInputHolder) holder;
                // The flag is reset here so the box is emptied only on the first bind after a
                // successful add, and not on later rebinds.
                if (inputRow.clearRequested) {
                    inputRow.clearRequested = false;
                    inputRow.text = null;
                    inputHolder.inputEdit.setText("");
                }
                // The error line is hidden whenever inputRow.text is null or empty, which is the
                // case after a clear or when a new add starts.
                inputHolder.errorText.setVisibility(TextUtils.isEmpty(inputRow.text) ? View.GONE : View.VISIBLE);
                inputHolder.errorText.setText(inputRow.text);
                break;

            case NG_WORD_LIST:
                NgWordListHolder.NgWordListRow listRow = (NgWordListHolder.NgWordListRow) item;
                NgWordListHolder listHolder = (NgWordListHolder) holder;
                // onClick reads this tag to find the tapped word, because the holder keeps no
                // other link to its row.
                listHolder.itemView.setTag(R.id.tag_item, listRow.item); // for click event
                listHolder.wordText.setText(listRow.item.getBannedWord());
                break;
        }
    }

    /**
     * viewType value should be defined in {@link RowType}
     */
    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        BaseRowHolder holder = null;

        switch (RowType.values()[viewType]) {
            case HEADER:
                holder = new TitleHeaderHolder(parent);
                break;

            case EMPTY:
                holder = new EmptyHolder(parent);
                break;

            case NG_WORD_INPUT:
                holder = new NgWordInputHolder(parent);
                ((NgWordInputHolder) holder).inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Validation runs only for the Done or Next keyboard actions. Returning
                        // false leaves the default action handling in place.
                        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                            // Words shorter than 2 characters get an error on the input row and a
                            // rebuild to show it. No request is sent for them.
                            if (v.length() < 2) {
                                inputItem.text = ResourceUtil.getString(R.string.error_message_ngword_length);
                                dismissLoading();
                            } else if (!ImageUtil.isPremium() && bannedWords.size() >= 25) {
                                // show the premium appeal sheet instead of adding the word
                                FragmentActivity activity = getActivity();
                                // Reached only for non-premium users who already have 25 or more
                                // words. The sheet is built only when the host is an
                                // NgWordSettingActivity; otherwise the action does nothing.
                                if (activity != null && activity instanceof NgWordSettingActivity) {
                                    NgWordSettingActivity settingActivity = (NgWordSettingActivity) activity;
                                    AppCompatDialog dialog = settingActivity.premiumAppealDialog;
                                    // A sheet that is still open is dismissed and dropped first,
                                    // so at most one appeal sheet exists at a time.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        settingActivity.premiumAppealDialog = null;
                                    }
                                    settingActivity.premiumAppealDialog = new BottomSheetDialog(settingActivity,
                                            R.style.MaxHeightBottomSheetDialogTheme);
                                    PremiumAppealView appealView = new PremiumAppealView(settingActivity);
                                    appealView.setTitle(R.string.premium_appeal_popup_ngword);
                                    settingActivity.premiumAppealDialog.setContentView(appealView);
                                    settingActivity.premiumAppealDialog.setOnDismissListener(
                                            new NgWordDismissListener(settingActivity));
                                    settingActivity.premiumAppealDialog.show();
                                }
                            } else {
                                // The word is sent as typed. Its length is already capped at 100
                                // by the input filter.
                                String word = v.getEditableText().toString();
                                NgWordSettingActivity.setLoadingVisibility(NgWordSettingFragment.this, true);
                                // Clearing the old error now means the next rebuild hides it,
                                // unless the add fails and sets a new message.
                                inputItem.text = null;
                                String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/banned_word/add");
                                HashMap<String, String> params = new HashMap<>();
                                params.put("banned_word", word);
                                // On success the callback prepends the returned word and requests
                                // a clear. On failure it stores the error message.
                                apiClient.enqueue(apiClient.createParamsRequest(2, url, params, new BannedWordAddCallback(NgWordSettingFragment.this)));
                            }
                        }
                        return false;
                    }
                });
                break;

            case NG_WORD_LIST:
                holder = new NgWordListHolder(parent);
                // The fragment is the one listener for every word row, and it recovers the word
                // from the tag set in bindViewHolder.
                holder.itemView.setOnClickListener(this);
                break;
        }

        return holder;
    }

    @Override
    public void onClick(View v) {
        // Taps that isRapidClick flags are ignored before any dialog is built.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.row_ngword_list:
                // A null tag means no dialog opens.
                final BannedWordItem item = ViewUtil.getViewTag(v, R.id.tag_item, BannedWordItem.class);
                if (item != null) {
                    ListItemDialog dialog = new ListItemDialog(getActivity());
                    // The ids given here are the values the listener receives as which: 0 copies
                    // the word and 1 deletes it.
                    dialog.addItem(0, R.string.copy);
                    dialog.addItem(1, R.string.remove_ngword);
                    dialog.title = item.getBannedWord();
                    dialog.listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            switch (which) {
                                case 0:
                                    String text = item.getBannedWord();
                                    if (text != null) {
                                        ClipData data = ClipData.newPlainText(null, text);
                                        if (data != null) {
                                            ClipboardHelper.clipboardManager.setPrimaryClip(data);
                                        }
                                    }
                                    break;

                                case 1:
                                    // The word's numeric id is sent as a string param. The word
                                    // row stays until the callback removes it on success.
                                    NgWordSettingActivity.setLoadingVisibility(NgWordSettingFragment.this, true);
                                    long bannedWordId = item.getBannedWordId();
                                    String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/banned_word/del");
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("banned_word_id", String.valueOf(bannedWordId));
                                    apiClient.enqueue(apiClient.createParamsRequest(2, url, params,
                                            new BannedWordDeleteCallback(NgWordSettingFragment.this, new BannedWordItem[0], item)));
                                    break;
                            }
                        }
                    };
                    dialog.show();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters here: bannedWords must exist before countItem is built, because
        // buildCountLabel reads its size, which is 0 at this point.
        this.apiClient = new FragmentPresenter(this);
        this.bannedWords = new ArrayList<>();

        /**
         * init layout items
         */
        this.headerItem = new TitleHeaderHolder.TitleHeaderItem(RowType.HEADER.ordinal(), R.string.new_ngword);
        this.countItem = new TitleHeaderHolder.TitleHeaderItem(RowType.HEADER.ordinal(), this.buildCountLabel());
        this.emptyItem = new EmptyHolder.EmptyItem(RowType.EMPTY.ordinal(), 0, R.string.message_empty_ngword);
        this.inputItem = new NgWordInputHolder.NgWordInputRow();

        this.bannedWords.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // remove loading view
        this.removeLoadingView();

        // Words kept from an earlier view are shown at once. An empty list triggers a fetch, so a
        // user with no words fetches again each time the view is created.
        if (this.bannedWords.size() > 0) {
            this.dismissLoading();
        } else {
            this.loadBannedWords();
        }

        return view;
    }

    /**
     * Appends the R.string.registers label through appendIdName, then count/limit. For example, 3
     * words end in "3/25" for a free user and in "3/250" for a premium user.
     */
    public final String buildCountLabel() {
        StringBuilder sb = new StringBuilder();
        {
            StringHelper.appendIdName(R.string.registers, sb, "  ");
            sb.append(this.bannedWords.size());
            sb.append("/");
            if (ImageUtil.isPremium()) {
                sb.append(String.valueOf(250));
            } else {
                sb.append(String.valueOf(25));
            }
        }
        return sb.toString();
    }

    public final void loadBannedWords () {
        NgWordSettingActivity.setLoadingVisibility(NgWordSettingFragment.this, true);

        // Shows the loading indicator and fetches the full list. A successful response replaces
        // bannedWords wholesale, and the rows are rebuilt.
        apiClient.enqueue(apiClient.createRequest(1, StringHelper.appendTwo(new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/banned_word/list"), new AsyncCallback(new BannedWordListItem[0]) {
            @Override
            public void onSuccess(Object obj) {
                BannedWordListItem response = (BannedWordListItem) obj;
                NgWordSettingActivity.setLoadingVisibility(NgWordSettingFragment.this, false);
                // A null response keeps the old words, but the rows are still rebuilt.
                if (response != null) {
                    bannedWords.clear();

                    // A non-null response must carry a non-null list, since it is iterated without
                    // a check.
                    for (BannedWordItem item : response.getBannedWordList()) {
                        bannedWords.add(item);
                    }
                }

                dismissLoading();
            }

            @Override
            public void onError(FenronorErrorException e) {
                // Only the indicator is hidden here, so the rows shown before the load stay in
                // place.
                NgWordSettingActivity.setLoadingVisibility(NgWordSettingFragment.this, false);
            }
        }));
    }

    /**
     * Holds the input row's views. The edit box is capped at 100 characters by the filter, and its
     * counter follows each change through InputCountWatcher.
     */
    public static class NgWordInputHolder extends BaseRowHolder {
        public EditText inputEdit;
        public TextView countText, errorText;

        public NgWordInputHolder(ViewGroup parent) {
            super(
                    StringHelper.inflateView(parent, R.layout.row_ngword_input, parent, false)
            );
            this.inputEdit = (EditText) this.itemView.findViewById(R.id.ngword_input_edit_text);
            this.countText = (TextView) this.itemView.findViewById(R.id.ngword_input_count);
            this.errorText = (TextView) this.itemView.findViewById(R.id.ngword_input_error);
            // The counter is set once at creation because the watcher fires only on later edits,
            // so an empty box shows "0/100".
            this.countText.setText(this.countLabel());
            this.inputEdit.setFilters(new InputFilter[]{new MaxLengthFilter(100)});
            this.inputEdit.addTextChangedListener(new InputCountWatcher(this));
        }

        public final String countLabel() {
            // Gives the current text length over the fixed 100 cap, matching the MaxLengthFilter
            // limit set in the constructor.
            return this.inputEdit.getEditableText().length() + "/" + 100;
        }

        /**
         * text carries the error message shown under the box, and clearRequested asks the next
         * bind to empty the box.
         */
        public static class NgWordInputRow extends RowItem {
            public String text;
            public boolean clearRequested;
            public NgWordInputRow() {
                super(RowType.NG_WORD_INPUT.ordinal());
            }
        }
    }

    public static class NgWordListHolder extends BaseRowHolder {
        public TextView wordText;

        public NgWordListHolder(ViewGroup parent) {
            super(
                    StringHelper.inflateView(parent, R.layout.row_ngword_list, parent, false)
            );
            this.wordText = (TextView) this.itemView.findViewById(R.id.ngword_list_text);
        }

        /**
         * Wraps one BannedWordItem. A new row is made for each word on every rebuild, while the
         * item itself is the one held in bannedWords.
         */
        public static class NgWordListRow extends RowItem {
            public BannedWordItem item;
            public NgWordListRow(BannedWordItem item) {
                super(RowType.NG_WORD_LIST.ordinal());
                this.item = item;
            }
        }
    }
}
