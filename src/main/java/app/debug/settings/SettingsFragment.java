/*
 * Debug settings screen with four fixed rows: the API log, an end key string, a member type and a
 * payment status. The last two rows show their current value from ApiLogStore as a subtitle. The
 * rows are made once in onCreate and re-added by dismissLoading, which onCreateView and both list
 * dialogs call, so a changed value shows at once. onClick dispatches taps by the Integer under
 * tag_type: one opens another debug screen, one edits ApiLogStore.endKey in a text dialog, and two
 * pick premiumType or paymentStatus from a list.
 */
package app.debug.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.account.ViewUtil;
import app.debug.apilog.ApiLogStore;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.TextRowHolder;
import app.chat.viewholder.TextRowHolder.TextRow;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.debug.DebugActivity;

public class SettingsFragment extends BaseRecyclerFragment implements View.OnClickListener {
    public TextRow apiLogItem;
    public TextRow endKeyItem;
    public TextRow premiumItem;
    public TextRow paymentItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setRefreshEnabled(false);
        dismissLoading();
        return view;
    }

    @Override
    public void dismissLoading() {
        removeLoadingView();
        // Clearing before re-adding means each call leaves exactly these four rows in this order.
        // The subtitles are recomputed from the store every time.
        adapter.items.clear();
        // The rows are created in onCreate, which runs before onCreateView, so they are non-null
        // the first time this runs.
        adapter.items.add(apiLogItem);
        adapter.items.add(endKeyItem);
        premiumItem.subtitle = ApiLogStore.getMemberTypeName(ApiLogStore.getInstance().premiumType);
        adapter.items.add(premiumItem);
        paymentItem.subtitle = ApiLogStore.getPaymentStatusName(ApiLogStore.getInstance().paymentStatus);
        adapter.items.add(paymentItem);
        notifyAdapterChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument, 0 to 3, differs per row and matches the case values onClick
        // switches on. Only the first two rows are given a drawable.
        apiLogItem = new TextRow(SettingsItemType.TEXT.ordinal(), 0, 0, R.drawable.bu_nextpage_go_01, "APIログ");
        endKeyItem = new TextRow(SettingsItemType.TEXT.ordinal(), 1, 0, R.drawable.bu_nextpage_go_01, "ライブ終了テスト");
        premiumItem = new TextRow(SettingsItemType.TEXT.ordinal(), 2, 0, 0, "Premium Check");
        paymentItem = new TextRow(SettingsItemType.TEXT.ordinal(), 3, 0, 0, "Premium Payment Status");
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (SettingsItemType.values()[viewType]) {
            case TEXT:
                TextRowHolder holder = new TextRowHolder(parent);
                // Every text row's click goes to this fragment's onClick.
                holder.itemView.setOnClickListener(this);
                return holder;
        }
        return null;
    }

    @Override
    public void bindViewHolder(BaseRowHolder baseRowHolder, int position) {
        RowItem rowItem = adapter.items.get(position);
        switch (SettingsItemType.values()[rowItem.viewType]) {
            case TEXT:
                TextRow item = (TextRow) rowItem;
                TextRowHolder holder = (TextRowHolder) baseRowHolder;
                holder.text.setTag(item.type);
                holder.bindTextRow(item);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (ViewUtil.isRapidClick(v)) return;
        if (v.getId() == R.id.row_text) {
            final Object tag = v.getTag(R.id.tag_type);
            // Taps on a view without an Integer under tag_type are ignored, as are values outside
            // 0 to 3, which no case handles.
            if (tag == null || !(tag instanceof Integer)) return;
            final int type = (int) tag;
            switch (type) {
                case 0:
                    DebugActivity.start(getActivity(), 1, null);
                    break;
                case 1:
                    // The field starts with the current endKey. Only the positive button writes it
                    // back, so closing the dialog any other way leaves the key unchanged.
                    final EditText editText = new EditText(AppContext.context);
                    editText.setHint("ここで設定したメッセージをチャットで送るとライブ終了になります");
                    editText.setText(ApiLogStore.getInstance().endKey);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("ライブ終了キー設定");
                    builder.setView(editText).setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApiLogStore.getInstance().endKey = editText.getEditableText().toString();
                                }
                            });
                    builder.create().show();
                    break;
                case 2:
                    // Labels are added in code order 0 to 3, so a list position equals the member
                    // type code. Index 0 shows the default "OFF" label, and picking the third
                    // entry gives which = 2, which stores premiumType 2.
                    ArrayList<String> premiumTypes = new ArrayList<String>();
                    premiumTypes.add(ApiLogStore.getMemberTypeName(0));
                    premiumTypes.add(ApiLogStore.getMemberTypeName(1));
                    premiumTypes.add(ApiLogStore.getMemberTypeName(2));
                    premiumTypes.add(ApiLogStore.getMemberTypeName(3));

                    CoroutineUtils.showListDialog(getActivity(), 0, premiumTypes.toArray(new String[0]),
                            ApiLogStore.getInstance().premiumType,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApiLogStore.getInstance().premiumType = which;
                                    // Rebuilding the rows updates the subtitle to the new label
                                    // before the dialog closes.
                                    SettingsFragment.this.dismissLoading();
                                    dialog.dismiss();
                                }
                            });
                    break;
                case 3:
                    // The same scheme applies with five labels for codes 0 to 4, where 0 again
                    // shows "OFF". Picking the last entry stores paymentStatus 4.
                    ArrayList<String> payTypes = new ArrayList<String>();
                    payTypes.add(ApiLogStore.getPaymentStatusName(0));
                    payTypes.add(ApiLogStore.getPaymentStatusName(1));
                    payTypes.add(ApiLogStore.getPaymentStatusName(2));
                    payTypes.add(ApiLogStore.getPaymentStatusName(3));
                    payTypes.add(ApiLogStore.getPaymentStatusName(4));
                    CoroutineUtils.showListDialog(getActivity(), 0, payTypes.toArray(new String[0]),
                            ApiLogStore.getInstance().paymentStatus,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApiLogStore.getInstance().paymentStatus = which;
                                    SettingsFragment.this.dismissLoading();
                                    dialog.dismiss();
                                }
                            }   );
                    break;
            }
        }
    }

    /**
     * There is only one row kind, so every row uses TextRowHolder and only viewType 0 is valid in
     * the two switches above.
     */
    public enum SettingsItemType {TEXT}
}
