/*
 * Builds a fixed list of setting rows each time the view is created, and forwards each tapped
 * row's code to SettingActivity, which decides what to open. The screen order differs from the
 * code order: the three playback entries come first, then mobile and notifications, then the
 * account entries.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * The list of the settings screen. Each entry carries the item code SettingActivity.openSettingItem
 * opens (0 autoplay, 1 mobile, 2 notifications, 3 mail reconfirmation, 4 blacklist, 5 logout,
 * 6 pop-up autoplay, 7 background play, 8 password, 9 mail address); the account entries are
 * listed only while logged in.
 */
public class SettingRootFragment extends BaseRecyclerFragment {

    /** One entry: its label and item code. */
    public static class SettingRow extends RowItem {
        public final int titleRes;
        /**
         * This is the code passed to openSettingItem. The order of rows on screen does not follow
         * it.
         */
        public final int type;

        public SettingRow(int titleRes, int type) {
            super(0);
            this.titleRes = titleRes;
            this.type = type;
        }
    }

    public static class SettingHolder extends BaseRowHolder {
        public final TextView title;

        public SettingHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            title = (TextView) itemView;
            // Uses 16dp on every side, converted with the screen density and truncated to whole
            // pixels, for example 32 px at density 2.0.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static SettingRootFragment newInstance() {
        return new SettingRootFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is cleared first so that building it again does not duplicate rows.
        adapter.items.clear();
        adapter.items.add(new SettingRow(R.string.setting_autoplay, 0));
        adapter.items.add(new SettingRow(R.string.popup_auto_play_setting, 6));
        adapter.items.add(new SettingRow(R.string.background_play_setting, 7));
        adapter.items.add(new SettingRow(R.string.setting_mobile, 1));
        adapter.items.add(new SettingRow(R.string.setting_notification, 2));
        // Login is checked only here. The account entries therefore appear or disappear when the
        // view is created again, not when the login state changes while the list is shown.
        if (AccountStore.isLoggedIn()) {
            adapter.items.add(new SettingRow(R.string.black_list_setting, 4));
            adapter.items.add(new SettingRow(R.string.reset_password, 8));
            adapter.items.add(new SettingRow(R.string.re_registration_email_address, 9));
            adapter.items.add(new SettingRow(R.string.reconfirm_mail, 3));
            adapter.items.add(new SettingRow(R.string.logout, 5));
        }
        // The list is built locally, so loading is finished at once without any request.
        finishLoading();
        notifyAdapterChanged();
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        return new SettingHolder(parent);
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        final SettingRow row = (SettingRow) adapter.items.get(position);
        SettingHolder settingHolder = (SettingHolder) holder;
        // setText is given a resource id, so the label follows the app's current locale.
        settingHolder.title.setText(row.titleRes);
        settingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the host activity is SettingActivity.
                if (getActivity() instanceof SettingActivity) {
                    ((SettingActivity) getActivity()).openSettingItem(row.type);
                }
            }
        });
    }
}
