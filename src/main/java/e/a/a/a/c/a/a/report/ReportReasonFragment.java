/*
 * Builds the report form as a four-row list: a type header, a reason row, a second header and a
 * multiline text input. onCreate makes the rows and fills the reason code-to-label map from the
 * report type argument, and dismissLoading lays the rows into the adapter, so onCreate has to run
 * first. Tapping the reason row opens a single-choice dialog; the picked code is stored, the list
 * is rebuilt and the activity's submit button is updated. The chosen code and the typed text
 * survive recreation through the saved instance state.
 */
package e.a.a.a.c.a.a.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.chat.viewholder.EditTextHolder;
import app.chat.viewholder.TextRowHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.account.ViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.report.ReportActivity;

import androidx.fragment.app.FragmentActivity;

/**
 * 通報データの登録画面
 */
public class ReportReasonFragment extends BaseRecyclerFragment implements View.OnClickListener {

    /**
     * Reason code of the current choice; 0 means nothing chosen, and any other value is a key of
     * reasonLabels.
     */
    public int selectedReason;
    /**
     * Insertion order is the dialog order, so a dialog index maps to a code by position: in the
     * movie list index 0 is code 1 and index 12 is code 99.
     */
    public LinkedHashMap<Integer, String> reasonLabels;
    public TitleHeaderHolder.TitleHeaderItem headerItem;
    public TitleHeaderHolder.TitleHeaderItem reasonItem;
    public EditTextHolder.EditTextItem editTextItem;
    public TextRowHolder.TextRow reasonTextItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = super.onCreateView(inflater, container, savedInstanceState);

        // 通報リストを作成
        dismissLoading();

        return result;
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);

        // The row's view type is a ReasonViewType ordinal; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException, and the holder must be the matching type for the casts.
        switch (ReasonViewType.values()[item.viewType]) {
            case HEADER: {
                final TitleHeaderHolder.TitleHeaderItem titleHeaderItem = (TitleHeaderHolder.TitleHeaderItem) item;
                ((TitleHeaderHolder) holder).bind(titleHeaderItem);
                break;
            }

            case TEXT: {
                final TextRowHolder.TextRow row = (TextRowHolder.TextRow) item;
                ((TextRowHolder) holder).bindTextRow(row);
                break;
            }

            case EDIT_TEXT: {
                final EditTextHolder.EditTextItem editTextItem = (EditTextHolder.EditTextItem) item;
                ((EditTextHolder) holder).bind(editTextItem);
                break;
            }
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // Only text and input rows get this fragment as click listener; header rows are not
        // clickable through it.
        switch (ReasonViewType.values()[viewType]) {
            case HEADER: {
                return new TitleHeaderHolder(parent);
            }

            case TEXT: {
                final TextRowHolder textRowHolder = new TextRowHolder(parent);
                textRowHolder.itemView.setOnClickListener(this);
                return textRowHolder;
            }

            case EDIT_TEXT: {
                final EditTextHolder editTextHolder = new EditTextHolder(parent);
                editTextHolder.itemView.setOnClickListener(this);
                return editTextHolder;
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtil judges too rapid are dropped.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.row_text: {
                // Stays 0 when no reason is chosen, so the dialog then preselects the first label.
                int selectedIndex = 0;
                final ArrayList<String> items = new ArrayList<>();

                int i = 0;
                // Walks the map in insertion order to build the labels and find the index of the
                // current code; for the comment list with code 99 chosen, the index is 4.
                for (Map.Entry<Integer, String> entry : reasonLabels.entrySet()) {
                    int key = entry.getKey();
                    String value = entry.getValue();

                    if (selectedReason == key) {
                        selectedIndex = i;
                    }

                    items.add(value);
                    i++;
                }

                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 選択した理由をセット
                        selectedReason = (new ArrayList<>(reasonLabels.keySet())).get(which);
                        // Rebuilds the rows so the reason row shows the new label.
                        dismissLoading();

                        // 送信ボタン
                        FragmentActivity activity = getActivity();
                        if (activity != null && activity instanceof ReportActivity) {
                            ReportActivity reportActivity = (ReportActivity) activity;
                            TextView submitButton = reportActivity.submitText;
                            if (submitButton != null) {
                                // The button is marked selected when the activity's reportFragment
                                // has a nonzero reason; this is skipped when the host is not a
                                // ReportActivity or has no submit text.
                                submitButton.setSelected(reportActivity.reportFragment.selectedReason != 0);
                            }
                        }

                        dialog.dismiss();
                    }
                };

                CoroutineUtils.showSingleChoiceDialog(getActivity(), R.string.report_reason_select, items.toArray(new String[0]), selectedIndex, listener);

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // セクション1（通報の種別）
        headerItem = new TitleHeaderHolder.TitleHeaderItem(ReasonViewType.HEADER.ordinal(), R.string.report_reason_type);

        // セクション2（通報理由）
        reasonItem = new TitleHeaderHolder.TitleHeaderItem(ReasonViewType.HEADER.ordinal(), R.string.report_reason);
        // Its text is replaced each time dismissLoading runs.
        reasonTextItem = new TextRowHolder.TextRow(ReasonViewType.TEXT.ordinal(), 0, 0, 0, R.string.report_reason_select);
        reasonTextItem.backgroundRes = R.color.item;
        editTextItem = EditTextHolder.EditTextItem.createMultilineInput(ReasonViewType.EDIT_TEXT.ordinal(), 0, 0, 0, null);

        selectedReason = 0;
        reasonLabels = new LinkedHashMap<>();

        // getArguments must be non-null; a missing key reads as 0 and so gives the movie list.
        int reportType = getArguments().getInt("extra_report_type");
        // Type 0 lists movie reasons 1 to 12, and any other type comment reasons 1 to 4; both end
        // with 99.
        if (reportType == 0) {
            // 動画の通報
            reasonLabels.put(1, AppContext.getString(R.string.report_reason_movie_1));
            reasonLabels.put(2, AppContext.getString(R.string.report_reason_movie_2));
            reasonLabels.put(3, AppContext.getString(R.string.report_reason_movie_3));
            reasonLabels.put(4, AppContext.getString(R.string.report_reason_movie_4));
            reasonLabels.put(5, AppContext.getString(R.string.report_reason_movie_5));
            reasonLabels.put(6, AppContext.getString(R.string.report_reason_movie_6));
            reasonLabels.put(7, AppContext.getString(R.string.report_reason_movie_7));
            reasonLabels.put(8, AppContext.getString(R.string.report_reason_movie_8));
            reasonLabels.put(9, AppContext.getString(R.string.report_reason_movie_9));
            reasonLabels.put(10, AppContext.getString(R.string.report_reason_movie_10));
            reasonLabels.put(11, AppContext.getString(R.string.report_reason_movie_11));
            reasonLabels.put(12, AppContext.getString(R.string.report_reason_movie_12));
            reasonLabels.put(99, AppContext.getString(R.string.report_reason_99));
        } else {
            // コメントの通報
            reasonLabels.put(1, AppContext.getString(R.string.report_reason_comment_1));
            reasonLabels.put(2, AppContext.getString(R.string.report_reason_comment_2));
            reasonLabels.put(3, AppContext.getString(R.string.report_reason_comment_3));
            reasonLabels.put(4, AppContext.getString(R.string.report_reason_comment_4));
            reasonLabels.put(99, AppContext.getString(R.string.report_reason_99));
        }

        // 状態復元
        if (savedInstanceState != null) {
            // Restores the code and typed text; for code 0 the label lookup gives null, which
            // dismissLoading replaces with the prompt.
            selectedReason = savedInstanceState.getInt("key_reason_type");
            reasonTextItem.text = reasonLabels.get(selectedReason);
            editTextItem.text = savedInstanceState.getString("key_reason");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // 状態保存
        outState.putInt("key_reason_type", selectedReason);
        outState.putString("key_reason", editTextItem.text);
    }

    @Override
    public void dismissLoading() {
        // 画面を作成
        removeLoadingView();

        // Clearing first keeps repeat calls from stacking duplicate rows; the order below fixes
        // positions 0 to 3.
        adapter.items.clear();

        final RowAdapter adapter = this.adapter;

        // 通報の種別を選択
        adapter.items.add(headerItem);
        // Code 0 shows the select prompt, and any other code shows its label.
        reasonTextItem.text = (selectedReason == 0)
                ? AppContext.getString(R.string.report_reason_select)
                : reasonLabels.get(selectedReason);
        adapter.items.add(reasonTextItem);

        // 通報理由を記入
        adapter.items.add(reasonItem);
        adapter.items.add(editTextItem);

        notifyAdapterChanged();
    }

    @Override
    public boolean isSwipeEnabled() {
        // Swipe is turned off for this screen.
        return false;
    }

    /**
     * Rows store these ordinals as view types, and bindViewHolder and createViewHolder map them
     * back with values().
     */
    public enum ReasonViewType {
        HEADER, TEXT, EDIT_TEXT,
    }
}
