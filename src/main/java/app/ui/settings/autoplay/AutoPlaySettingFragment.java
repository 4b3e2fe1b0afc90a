/*
 * Shows a non-swipeable list with one description row and two check rows, off and on, that switch
 * the auto-play setting. onCreate builds the three rows and sets their checks from VideoPrefs.
 * dismissLoading refills the adapter and redraws; it runs from onCreateView and after each
 * accepted click. A click reads the row's integer tag and applies it at once through applySetting,
 * or first requests overlay permission and applies it in the dialog listener. ItemType ordinals
 * double as adapter view types.
 */
package app.ui.settings.autoplay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.account.DeviceUtils;
import app.account.ViewUtil;
import app.chat.viewholder.CheckListHolder;
import app.chat.viewholder.CheckListHolder.CheckListItem;
import app.chat.viewholder.MultiLineTextRowHolder;
import app.chat.viewholder.MultiLineTextRowHolder.MultiLineTextRow;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.navigation.LegacyBaseActivity;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.legacy.observer.AppContext;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class AutoPlaySettingFragment extends BaseRecyclerFragment implements View.OnClickListener {

    public static AutoPlaySettingFragment newInstance() {
        return new AutoPlaySettingFragment();
    }

    public static final int DEFAULT_SETTING = 0;
    public MultiLineTextRow textItem;
    public CheckListItem offOption;
    public CheckListItem onOption;

    /**
     * Rebuilds the whole list rather than patching it, so positions always follow the order text,
     * off, on. onCreate must have built the rows first, or nulls would be added.
     */
    @Override
    public void dismissLoading() {
        removeLoadingView();
        adapter.items.clear();
        adapter.items.add(textItem);
        adapter.items.add(offOption);
        adapter.items.add(onOption);
        notifyAdapterChanged();
    }

    public enum ItemType {
        TEXT,
        CHECKER
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // viewType holds an ItemType ordinal, so any other value throws
        // ArrayIndexOutOfBoundsException.
        switch (ItemType.values()[item.viewType]) {
            case TEXT:
                MultiLineTextRow textItem = (MultiLineTextRow) item;
                //noinspection ConstantConditions
                ((MultiLineTextRowHolder) holder).textLine.setText(textItem.text);
                break;
            case CHECKER:
                CheckListItem checkItem = (CheckListItem) item;
                //noinspection ConstantConditions
                ((CheckListHolder) holder).bind(checkItem);
                break;
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (ItemType.values()[viewType]) {
            case TEXT:
                return new MultiLineTextRowHolder(parent);

            case CHECKER:
                // Only check rows get this fragment as click listener; the text row takes no
                // clicks.
                CheckListHolder holder = new CheckListHolder(parent);
                holder.itemView.setOnClickListener(this);
                return holder;
        }
        // Reached only if the switch matched no case, because every ItemType case returns.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Taps inside ViewUtil's rapid-click window are dropped, and so is the refresh at the end.
        if (ViewUtil.isRapidClick(v)) return;

        if (v.getId() == R.id.row_checklist) {
            // The tag carries the value given to the row in onCreate: 0 for off, 1 for on. A null
            // result skips the change.
            final Integer settingValue = ViewUtil.getViewTag(v, R.id.tag_type, Integer.class);
            if (settingValue != null) {
                // Choosing off, having no host activity, or already holding overlay permission
                // applies the value at once. For example, tapping on (1) without overlay
                // permission falls through to the dialog path.
                if (settingValue == 0 || (getBaseActivity() == null || DeviceUtils.canDrawOverlay())) {
                    applySetting(settingValue);
                } else {
                    // Applies the chosen value and redraws only when the permission dialog's
                    // button fires.
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applySetting(settingValue);
                            dismissLoading();
                        }
                    };
                    LegacyBaseActivity activity = getBaseActivity();
                    // Read again after the check above; if it is null now, no request is made and
                    // the setting stays as it was.
                    if (activity != null) {
                        activity.requestOverlayPermission(listener);
                    }
                }
            }
        }

        // Runs right away. When the dialog path is taken, the checks still show the old state
        // until the listener applies it and redraws.
        dismissLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument is the value stored in each row's tag and read back in onClick.
        offOption = new CheckListItem(ItemType.CHECKER.ordinal(), 0, R.string.popup_auto_play_off);
        onOption = new CheckListItem(ItemType.CHECKER.ordinal(), 1, R.string.popup_auto_play_on);
        // The two leading newlines add space above the description text.
        String s = new StringBuilder("\n\n")
                .append(AppContext.getString(R.string.popup_auto_play_setting_description))
                .toString();
        textItem = new MultiLineTextRow(ItemType.TEXT.ordinal(), s);
        // Sets the checks before any view exists, so the first dismissLoading already shows the
        // stored state.
        updateCheckState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the list as soon as the base view exists, since no data is loaded here.
        dismissLoading();
        return view;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Maps 1 to legacy mode on and any other value to off, stores it in VideoPrefs' preferences,
     * then recomputes the checks.
     */
    public final void applySetting(int value) {
        boolean legacyMode = value == 1;
        VideoPrefs.preferences.getValue().setLegacyMode(legacyMode);
        updateCheckState();
    }

    /**
     * Both checks are cleared first so that exactly one ends up set.
     */
    public final void updateCheckState() {
        offOption.checked = false;
        onOption.checked = false;

        // The checked row follows VideoPrefs.isShowComments(): true checks the on row, false
        // checks the off row.
        if (VideoPrefs.isShowComments()) {
            onOption.checked = true;
        } else {
            offOption.checked = true;
        }
    }
}
