/*
 * Shows a non-swipeable list with one multi-line description row and three check rows that choose
 * the stored video quality. onCreate builds the rows with tag values 0, 1 and 2 and checks the one
 * that matches VideoPrefs.getVideoQuality(). dismissLoading refills the adapter and redraws; it
 * runs from onCreateView and after each accepted click. A click sets the three check flags by hand
 * and writes the matching BitrateLevel, so the flags and the preference change together.
 */
package app.ui.settings.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.account.ViewUtil;
import app.chat.viewholder.CheckListHolder;
import app.chat.viewholder.CheckListHolder.CheckListItem;
import app.chat.viewholder.MultiLineTextRowHolder;
import app.chat.viewholder.MultiLineTextRowHolder.MultiLineTextRow;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.settings.ad.BitrateLevel;
import app.legacy.observer.AppContext;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class MobileSettingFragment extends BaseRecyclerFragment implements View.OnClickListener {

    public static MobileSettingFragment newInstance() {
        return new MobileSettingFragment();
    }

    public MultiLineTextRow textItem;
    public CheckListItem lowOption;
    public CheckListItem middleOption;
    public CheckListItem highOption;

    /**
     * Clears and re-adds all four rows in the order text, low, middle, high, so positions always
     * match; the rows must already exist from onCreate.
     */
    @Override
    public void dismissLoading() {
        removeLoadingView();
        adapter.items.clear();
        adapter.items.add(textItem);
        adapter.items.add(lowOption);
        adapter.items.add(middleOption);
        adapter.items.add(highOption);
        notifyAdapterChanged();
    }

    public enum ItemType{
        TEXT,
        CHECKER
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // item.viewType is an ItemType ordinal set in onCreate; any other value would throw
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
                CheckListHolder holder = new CheckListHolder(parent);
                // Only check rows report their clicks to this fragment.
                holder.itemView.setOnClickListener(this);
                return holder;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap returns before the refresh, leaving the list untouched.
        if (ViewUtil.isRapidClick(v)) return;

        if (v.getId() == R.id.row_checklist) {
            Object type = v.getTag(R.id.tag_type);
            // A missing or non-Integer tag leaves the flags and the preference unchanged, though
            // the list is still redrawn below.
            if (type != null && type instanceof Integer) {
                int t = (int) type;
                // Each case sets one flag and clears the other two, so exactly one row is checked;
                // a value outside 0 to 2 changes nothing. Tag 0 (lowOption, labelled
                // mobile_setting_high) stores BitrateLevel.HIGH, tag 1 stores MIDDLE, and tag 2
                // (highOption) stores LOW.
                switch (t) {
                    case 0:
                        lowOption.checked = true;
                        middleOption.checked = false;
                        highOption.checked = false;
                        VideoPrefs.setVideoQuality(BitrateLevel.HIGH);
                        break;
                    case 1:
                        lowOption.checked = false;
                        middleOption.checked = true;
                        highOption.checked = false;
                        VideoPrefs.setVideoQuality(BitrateLevel.MIDDLE);
                        break;
                    case 2:
                        lowOption.checked = false;
                        middleOption.checked = false;
                        highOption.checked = true;
                        VideoPrefs.setVideoQuality(BitrateLevel.LOW);
                        break;
                }
            }
        }
        // Runs for every click that was not rapid, so the check marks redraw from the flags just
        // set.
        dismissLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tags 0, 1 and 2 given here are the cases matched in onClick, and each label pairs with
        // the same BitrateLevel that is stored there.
        lowOption = new CheckListItem(ItemType.CHECKER.ordinal(), 0, R.string.mobile_setting_high);
        middleOption = new CheckListItem(ItemType.CHECKER.ordinal(), 1, R.string.mobile_setting_middle);
        highOption = new CheckListItem(ItemType.CHECKER.ordinal(), 2, R.string.mobile_setting_low);
        // Joins the six description strings with blank lines between groups; the two leading
        // newlines add space above the first.
        String s = new StringBuilder("\n\n")
                .append(AppContext.getString(R.string.mobile_setting_description1)).append("\n\n\n")
                .append(AppContext.getString(R.string.mobile_setting_description2)).append("\n")
                .append(AppContext.getString(R.string.mobile_setting_description3)).append("\n")
                .append(AppContext.getString(R.string.mobile_setting_description4)).append("\n")
                .append(AppContext.getString(R.string.mobile_setting_description5)).append("\n\n")
                .append(AppContext.getString(R.string.mobile_setting_description6))
                .toString();
        textItem = new MultiLineTextRow(ItemType.TEXT.ordinal(), s);

        // Only the row matching the stored level is flagged, using the same pairing as onClick;
        // for example, a stored HIGH checks lowOption. A level matching none of these cases sets
        // no flag.
        switch (VideoPrefs.getVideoQuality()) {
            case HIGH:
                lowOption.checked = true;
                break;
            case MIDDLE:
                middleOption.checked = true;
                break;
            case LOW:
                highOption.checked = true;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the list as soon as the base view exists, since nothing is loaded here.
        dismissLoading();
        return view;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

}
